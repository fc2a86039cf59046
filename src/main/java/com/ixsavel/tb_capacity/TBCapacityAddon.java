/*
 * Builds the one capacity upgrade item, with a multiplier of 4 and its tooltip key, and registers
 * it at initialization; the mixins compare backpack upgrade stacks against CAPACITY_UPGRADE and
 * read its multiplier.
 */
package com.ixsavel.tb_capacity;

import com.ixsavel.tb_capacity.item.CapacityUpgradeItem;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TBCapacityAddon implements ModInitializer {
	public static final String MOD_ID = "tb_capacity";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Static, so the mixins can reach it directly and it exists before onInitialize registers it.
	 */
	public static final CapacityUpgradeItem CAPACITY_UPGRADE = new CapacityUpgradeItem(
			new class_1792.class_1793().method_7889(1),
			"item.tb_capacity.capacity_upgrade.tooltip",
			4
	);

	@Override
	public void onInitialize() {
		LOGGER.info("¡Inicializando Traveler's Backpack Capacity Addon!");
		class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(MOD_ID, "capacity_upgrade"), CAPACITY_UPGRADE);
	}
}
