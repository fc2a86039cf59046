// Stand-in for the backpack mod's UpgradeItem: an item that makes an upgrade.
package com.tiviacz.travelersbackpack.item.upgrades;

import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.upgrades.UpgradeBase;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.apache.commons.lang3.function.TriFunction;

public abstract class UpgradeItem extends class_1792 {
	public UpgradeItem(class_1792.class_1793 settings, String tooltip) {
		super(settings);
	}

	public abstract Class<? extends UpgradeBase<?>> getUpgradeClass();

	public abstract TriFunction<UpgradeManager, Integer, class_1799, Optional<? extends UpgradeBase<?>>> getUpgrade();
}
