// Stand-in for the backpack mod's BackpackScreen, used here only as a type.
package com.tiviacz.travelersbackpack.client.screens;

public class BackpackScreen {
}
