// The start: does the game's part with the stand-ins and prints what a backpack does without and with the upgrade.
package game;

import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;
import com.tiviacz.travelersbackpack.inventory.menu.slot.SlotItemHandler;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.loader.Loader;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_7923;

public class Start {
	public static void main(String[] args) throws Exception {
		Loader.runMainEntrypoints();
		List<class_1799> stacks = new ArrayList<>();
		for (String arg : args) {
			try {
				String[] parts = arg.split(":", 2);
				int maxCount = parts.length > 1 ? Integer.parseInt(parts[1]) : 64;
				stacks.add(new class_1799(new class_1792(new class_1792.class_1793().method_7889(maxCount)), Integer.parseInt(parts[0])));
			} catch (NumberFormatException e) {
				System.out.println("Skipped " + arg + ": not a number");
			}
		}
		BackpackWrapper backpack = new BackpackWrapper(stacks.size());
		System.out.println("Without the upgrade:");
		insert(backpack, stacks);

		class_1792 upgrade = class_7923.field_41178.method_10223(class_2960.method_60655("tb_capacity", "capacity_upgrade"));
		backpack.getUpgradeManager().getUpgradesHandler().setStackInSlot(0, new class_1799(upgrade, 1));
		backpack.getUpgradeManager().getUpgrades().forEach((slot, installed) ->
				System.out.println("Upgrade slot " + slot + ": " + installed.getClass().getName() + ", tab: " + installed.hasTab()));
		for (int i = 0; i < stacks.size(); i++) {
			backpack.getStorage().setStackInSlot(i, class_1799.field_8037);
		}
		System.out.println("With the upgrade:");
		insert(backpack, stacks);
	}

	private static void insert(BackpackWrapper backpack, List<class_1799> stacks) {
		ItemStackHandler storage = backpack.getStorage();
		for (int i = 0; i < stacks.size(); i++) {
			class_1799 stack = stacks.get(i);
			storage.insertItem(i, stack);
			class_332 context = new class_332();
			context.method_51432(new class_327(), storage.getStackInSlot(i), 0, 0, null);
			System.out.printf("slot %d, %d of max count %d: handler limit %d, menu slot limit %d, stored %d, saved %d, drawn %s%n",
					i, stack.method_7947(), stack.method_7914(), storage.getStackLimit(i, stack), new SlotItemHandler(storage, i).method_7676(stack),
					storage.getStackInSlot(i).method_7947(), backpack.getSaved(i), context.drawn);
		}
	}
}
