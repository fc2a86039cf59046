// Stand-in for the backpack mod's BackpackBaseMenu, used here only as a type.
package com.tiviacz.travelersbackpack.inventory.menu;

public class BackpackBaseMenu {
}
