/*
 * Item side of the capacity upgrade: it ties the item to CapacityUpgrade and holds the factor the
 * slot mixins apply.
 */
package com.ixsavel.tb_capacity.item;

import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.upgrades.Point;
import com.tiviacz.travelersbackpack.inventory.upgrades.UpgradeBase;
import com.tiviacz.travelersbackpack.item.upgrades.UpgradeItem;

import java.util.Optional;

import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.apache.commons.lang3.function.TriFunction;

public class CapacityUpgradeItem extends UpgradeItem {
    /**
     * Factor applied to slot limits while this item sits among a backpack's upgrades;
     * TBCapacityAddon sets it to 4.
     */
    private final int multiplier;

    public CapacityUpgradeItem(class_1792.class_1793 settings, String tooltip, int multiplier) {
        super(settings, tooltip);
        this.multiplier = multiplier;
    }

    @Override
    public Class<? extends UpgradeBase<?>> getUpgradeClass() {
        return CapacityUpgrade.class;
    }

    public int getMultiplier() {
        return this.multiplier;
    }

    @Override
    public TriFunction<UpgradeManager, Integer, class_1799, Optional<? extends UpgradeBase<?>>> getUpgrade() {
        // Each call builds a fresh CapacityUpgrade for the given manager and index with a zero tab
        // size, ignores the stack, and never returns an empty Optional.
        return (upgradeManager, index, stack) -> Optional.of(new CapacityUpgrade(upgradeManager, index, new Point(0, 0)));
    }
}
