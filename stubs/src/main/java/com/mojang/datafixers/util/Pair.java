// Stand-in for DataFixerUpper's Pair, used here only as a type.
package com.mojang.datafixers.util;

public class Pair<F, S> {
}
