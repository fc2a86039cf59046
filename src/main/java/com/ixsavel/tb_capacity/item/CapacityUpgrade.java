/*
 * A backpack upgrade with no behaviour of its own: it has no tab, slots or containers, and its
 * removal hooks are empty, so installing it only puts its item stack into the upgrade manager's
 * upgrades handler. The larger limits come from the slot mixins, which scan that handler for the
 * capacity item rather than consulting this object.
 */
package com.ixsavel.tb_capacity.item;

import com.mojang.datafixers.util.Pair;
import com.tiviacz.travelersbackpack.client.screens.BackpackScreen;
import com.tiviacz.travelersbackpack.client.screens.widgets.WidgetBase;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.menu.BackpackBaseMenu;
import com.tiviacz.travelersbackpack.inventory.upgrades.Point;
import com.tiviacz.travelersbackpack.inventory.upgrades.UpgradeBase;

import java.util.Collections;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1657;
import net.minecraft.class_1735;
import net.minecraft.class_1799;

public class CapacityUpgrade extends UpgradeBase<CapacityUpgrade> {
    public CapacityUpgrade(UpgradeManager upgradeManager, int slotIndex, Point tabSize) {
        super(upgradeManager, slotIndex, tabSize);
    }

    /**
     * Without a tab, the tab size handed to the superclass (0, 0 when built by
     * CapacityUpgradeItem) has no visible use here.
     */
    @Override public boolean hasTab() { return false; }
    @Override public void onUpgradeRemoved(class_1799 stack) { }
    @Override public void onUpgradeRemoved(class_1799 stack, class_1657 player) { }
    @Override public void remove() { }

    /**
     * No extra slots are added to the menu, so numberOfSlots and slotIndex are ignored.
     */
    @Override public List<? extends class_1735> getUpgradeSlots(BackpackBaseMenu menu, BackpackWrapper wrapper, int numberOfSlots, int slotIndex) { return Collections.emptyList(); }
    @Override public List<Pair<Integer, Integer>> getUpgradeSlotsPosition(int numberOfSlots, int slotIndex) { return Collections.emptyList(); }
    @Override public void initializeContainers(BackpackBaseMenu menu, BackpackWrapper backpack) { }

    /**
     * An anonymous WidgetBase with zero width and height at (x, y) is returned instead of null, so
     * callers always get an object, just one with no size.
     */
    @Environment(EnvType.CLIENT) @Override public WidgetBase createWidget(BackpackScreen screen, int x, int y) { return new WidgetBase(screen, new Point(x, y), 0, 0) {}; }
}
