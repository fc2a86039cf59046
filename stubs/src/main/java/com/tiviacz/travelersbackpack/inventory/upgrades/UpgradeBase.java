// Stand-in for the backpack mod's UpgradeBase: what an installed upgrade must answer.
package com.tiviacz.travelersbackpack.inventory.upgrades;

import com.mojang.datafixers.util.Pair;
import com.tiviacz.travelersbackpack.client.screens.BackpackScreen;
import com.tiviacz.travelersbackpack.client.screens.widgets.WidgetBase;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.menu.BackpackBaseMenu;

import java.util.List;

import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public abstract class UpgradeBase<T extends UpgradeBase<T>> {
	/**
	 * This constructor keeps none of its arguments, whereas the library's upgrade base stores
	 * them.
	 */
	public UpgradeBase(UpgradeManager upgradeManager, int slotIndex, Point tabSize) {
	}

	public abstract boolean hasTab();

	public abstract void onUpgradeRemoved(class_1799 stack);

	public abstract void onUpgradeRemoved(class_1799 stack, class_1657 player);

	public abstract void remove();

	public abstract List<? extends class_1735> getUpgradeSlots(BackpackBaseMenu menu, BackpackWrapper wrapper, int numberOfSlots, int slotIndex);

	public abstract List<Pair<Integer, Integer>> getUpgradeSlotsPosition(int numberOfSlots, int slotIndex);

	public abstract void initializeContainers(BackpackBaseMenu menu, BackpackWrapper backpack);

	public abstract WidgetBase createWidget(BackpackScreen screen, int x, int y);
}
