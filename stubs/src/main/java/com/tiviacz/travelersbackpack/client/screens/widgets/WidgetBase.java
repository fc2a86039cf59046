// Stand-in for the backpack mod's WidgetBase, a widget on the backpack screen.
package com.tiviacz.travelersbackpack.client.screens.widgets;

import com.tiviacz.travelersbackpack.client.screens.BackpackScreen;
import com.tiviacz.travelersbackpack.inventory.upgrades.Point;

public abstract class WidgetBase {
	public WidgetBase(BackpackScreen screen, Point pos, int width, int height) {
	}
}
