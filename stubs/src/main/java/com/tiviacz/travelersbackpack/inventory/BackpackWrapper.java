// Stand-in for the backpack mod's BackpackWrapper: its storage, its upgrades, and the counts it saves.
package com.tiviacz.travelersbackpack.inventory;

import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;

import net.minecraft.class_1799;
import net.minecraft.class_5699;

public class BackpackWrapper {
	private final int[] saved;
	private final UpgradeManager upgradeManager = new UpgradeManager(this);
	private final ItemStackHandler storage;

	public BackpackWrapper(int storageSlots) {
		saved = new int[storageSlots];
		storage = new ItemStackHandler(storageSlots) {
			@Override
			protected void onContentsChanged(int slot) {
				BackpackWrapper.this.save(slot, getStackInSlot(slot));
			}
		};
	}

	private void save(int slot, class_1799 stack) {
		saved[slot] = stack.method_7960() ? 0 : class_5699.method_48766(1, 99).encode(stack.method_7947());
	}

	public int getSaved(int slot) {
		return saved[slot];
	}

	public ItemStackHandler getStorage() {
		return storage;
	}

	public UpgradeManager getUpgradeManager() {
		return upgradeManager;
	}
}
