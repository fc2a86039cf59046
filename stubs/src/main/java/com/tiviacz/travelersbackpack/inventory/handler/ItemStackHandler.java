// Stand-in for the backpack mod's ItemStackHandler: slots of item stacks.
package com.tiviacz.travelersbackpack.inventory.handler;

import java.util.Arrays;

import net.minecraft.class_1799;

public class ItemStackHandler {
	private final class_1799[] stacks;

	public ItemStackHandler(int size) {
		stacks = new class_1799[size];
		Arrays.fill(stacks, class_1799.field_8037);
	}

	public int getSlots() {
		return stacks.length;
	}

	public class_1799 getStackInSlot(int slot) {
		return stacks[slot];
	}

	public void setStackInSlot(int slot, class_1799 stack) {
		stacks[slot] = stack;
		onContentsChanged(slot);
	}

	/**
	 * Unlike the library's handler, this takes no simulate flag and matches a stack to the slot by
	 * item alone, ignoring components.
	 */
	public class_1799 insertItem(int slot, class_1799 stack) {
		class_1799 current = stacks[slot];
		int moved = Math.min(getStackLimit(slot, stack) - current.method_7947(), stack.method_7947());
		if (moved <= 0 || !current.method_7960() && !current.method_31574(stack.method_7909())) {
			return stack;
		}
		setStackInSlot(slot, stack.method_46651(current.method_7947() + moved));
		return stack.method_46651(stack.method_7947() - moved);
	}

	public int getSlotLimit(int slot) {
		return 64;
	}

	public int getStackLimit(int slot, class_1799 stack) {
		return Math.min(getSlotLimit(slot), stack.method_7914());
	}

	protected void onContentsChanged(int slot) {
	}
}
