// Stand-in for the backpack mod's UpgradeManager: builds the upgrades from the items in its upgrade slots.
package com.tiviacz.travelersbackpack.inventory;

import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;
import com.tiviacz.travelersbackpack.inventory.upgrades.UpgradeBase;
import com.tiviacz.travelersbackpack.item.upgrades.UpgradeItem;

import java.util.HashMap;
import java.util.Map;

public class UpgradeManager {
	private final Map<Integer, UpgradeBase<?>> upgrades = new HashMap<>();
	private final ItemStackHandler upgradesHandler = new ItemStackHandler(2) {
		@Override
		protected void onContentsChanged(int slot) {
			upgrades.remove(slot);
			if (getStackInSlot(slot).method_7909() instanceof UpgradeItem item) {
				item.getUpgrade().apply(UpgradeManager.this, slot, getStackInSlot(slot)).ifPresent(upgrade -> upgrades.put(slot, upgrade));
			}
		}
	};

	/**
	 * The wrapper argument is dropped here, whereas the library's upgrade manager keeps it.
	 */
	public UpgradeManager(BackpackWrapper wrapper) {
	}

	public ItemStackHandler getUpgradesHandler() {
		return upgradesHandler;
	}

	public Map<Integer, UpgradeBase<?>> getUpgrades() {
		return upgrades;
	}
}
