/*
 * Checks the capacity upgrade: item registration, install and removal, a fourfold limit in a
 * backpack's storage and menu slot, saving of counts above 99, and the scale and place of drawn
 * count text. Helpers make stacks by count and max count, one-slot backpacks with the upgrade item
 * in the first n upgrade slots, and the texts that one draw call records.
 */
package com.ixsavel.tb_capacity;

import static org.junit.jupiter.api.Assertions.*;

import com.ixsavel.tb_capacity.item.CapacityUpgrade;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;
import com.tiviacz.travelersbackpack.inventory.menu.slot.SlotItemHandler;
import com.tiviacz.travelersbackpack.inventory.upgrades.UpgradeBase;

import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.*;

import org.junit.jupiter.api.Test;

class TBCapacityAddonTest {
	/**
	 * 300 exceeds every limit tested, so inserts stop at the limit: 256 stored, 44 returned.
	 */
	private static final class_1799 STACK = stack(300, 64);

	private static class_1799 stack(int count, int maxCount) {
		return new class_1799(new class_1792(new class_1792.class_1793().method_7889(maxCount)), count);
	}

	private static BackpackWrapper backpack(int upgrades) {
		BackpackWrapper backpack = new BackpackWrapper(1);
		for (int i = 0; i < upgrades; i++) {
			// Each setStackInSlot fires the upgrade handler's change callback, which builds the
			// upgrade; upgrades may be at most 2, the handler's slot count.
			backpack.getUpgradeManager().getUpgradesHandler().setStackInSlot(i, new class_1799(TBCapacityAddon.CAPACITY_UPGRADE, 1));
		}
		return backpack;
	}

	private static List<class_332.Text> draw(class_1799 stack, String text) {
		class_332 context = new class_332();
		// Without scaling, text goes to x + 17 - width, y + 9: "99" is 12 wide, so a draw at (10,
		// 20) gives (15, 29).
		context.method_51432(new class_327(), stack, 10, 20, text);
		return context.drawn;
	}

	@Test
	void startRegistersTheItem() throws Exception {
		Loader.runMainEntrypoints();
		assertSame(TBCapacityAddon.CAPACITY_UPGRADE, class_7923.field_41178.method_10223(class_2960.method_60655("tb_capacity", "capacity_upgrade")));
	}

	@Test
	void installingGivesAnUpgradeWithoutTab() {
		BackpackWrapper backpack = backpack(1);
		UpgradeBase<?> upgrade = backpack.getUpgradeManager().getUpgrades().get(0);
		assertTrue(upgrade instanceof CapacityUpgrade && !upgrade.hasTab());
		backpack.getUpgradeManager().getUpgradesHandler().setStackInSlot(0, class_1799.field_8037);
		assertTrue(backpack.getUpgradeManager().getUpgrades().isEmpty());
	}

	@Test
	void storageTakesFourTimesAsMany() {
		ItemStackHandler storage = backpack(1).getStorage();
		assertEquals(44, storage.insertItem(0, STACK).method_7947());
		assertEquals(256, storage.getStackInSlot(0).method_7947());
	}

	@Test
	void menuSlotAllowsFourTimesAsMany() {
		assertEquals(256, new SlotItemHandler(backpack(1).getStorage(), 0).method_7676(STACK));
	}

	@Test
	void savingKeepsCountsAbove99() {
		BackpackWrapper backpack = backpack(1);
		backpack.getStorage().insertItem(0, STACK);
		// Saving runs the count through a [1;99] ranged codec, so 256 fails there unless that
		// range is widened.
		assertEquals(256, backpack.getSaved(0));
	}

	@Test
	void drawingShrinksCountsAbove99() {
		// With scale 0.75, the 18-wide "256" lands at x = 26 - 13.5 = 12.5, y = 30.75.
		assertEquals(List.of(new class_332.Text("256", 26 - 18 * 0.75F, 30.75F, 0.75F)), draw(stack(256, 64), null));
	}

	@Test
	void limits() {
		assertEquals(64, backpack(0).getStorage().getStackLimit(0, STACK));
		ItemStackHandler storage = backpack(1).getStorage();
		class_1799 single = stack(5, 1);
		// A max count of 1 stays 1 in both the handler and the menu slot, not 4.
		assertEquals(1, storage.getStackLimit(0, single));
		assertEquals(1, new SlotItemHandler(storage, 0).method_7676(single));
		assertEquals(256, new SlotItemHandler(storage, 0).method_7676(class_1799.field_8037));
		// A second upgrade does not raise the limit again.
		assertEquals(256, backpack(2).getStorage().getStackLimit(0, STACK));
		assertEquals(64, new ItemStackHandler(1).getStackLimit(0, STACK));
	}

	@Test
	void codecKeepsOtherMaxima() {
		// A ranged codec other than [1;99] must keep its check: [1;50] still rejects 51.
		assertThrows(IllegalStateException.class, () -> class_5699.method_48766(1, 50).encode(51));
	}

	@Test
	void drawing() {
		assertEquals(0.5F, draw(stack(10000, 64), null).get(0).scale());
		assertEquals(List.of(new class_332.Text("x", 26 - 6 * 0.75F, 30.75F, 0.75F)), draw(stack(5, 64), "x"));
		assertEquals(List.of(new class_332.Text("99", 15, 29, 1)), draw(stack(99, 64), null));
		assertEquals(List.of(), draw(class_1799.field_8037, null));
	}
}
