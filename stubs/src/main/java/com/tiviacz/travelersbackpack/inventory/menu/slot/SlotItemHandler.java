// Stand-in for the backpack mod's SlotItemHandler: a menu slot over one slot of a handler.
package com.tiviacz.travelersbackpack.inventory.menu.slot;

import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;

import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class SlotItemHandler extends class_1735 {
	private final ItemStackHandler itemHandler;

	public SlotItemHandler(ItemStackHandler itemHandler, int index) {
		this.itemHandler = itemHandler;
	}

	public ItemStackHandler getItemHandler() {
		return itemHandler;
	}

	@Override
	public int method_7675() {
		return super.method_7675();
	}

	@Override
	public int method_7676(class_1799 stack) {
		return super.method_7676(stack);
	}
}
