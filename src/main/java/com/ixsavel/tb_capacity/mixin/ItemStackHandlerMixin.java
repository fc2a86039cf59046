/*
 * Raises the limits ItemStackHandler reports when its owning backpack holds a capacity upgrade.
 * Each result goes through tb_capacity$getMultipliedLimit, which reaches the owning
 * BackpackWrapper through the handler's this$0 enclosing-instance field, scans the upgrades
 * handler for the capacity item and multiplies. Handlers not enclosed by a BackpackWrapper, or any
 * lookup failure, leave the limit unchanged.
 */
package com.ixsavel.tb_capacity.mixin;

import com.ixsavel.tb_capacity.TBCapacityAddon;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(ItemStackHandler.class)
public class ItemStackHandlerMixin {

    private static final Map<Class<?>, Field> FIELD_CACHE = new ConcurrentHashMap<>();

    @ModifyReturnValue(method = "getSlotLimit", at = @At("RETURN"), remap = false)
    private int tb_capacity$modifySlotLimit(int originalLimit) {
        return tb_capacity$getMultipliedLimit(this, originalLimit);
    }

    /**
     * require = 0 lets loading continue if the handler has no getStackLimit to inject into.
     */
    @ModifyReturnValue(method = "getStackLimit", at = @At("RETURN"), remap = false, require = 0)
    private int tb_capacity$modifyStackLimit(int originalLimit) {
        return tb_capacity$getMultipliedLimit(this, originalLimit);
    }

    private int tb_capacity$getMultipliedLimit(Object handlerInstance, int originalLimit) {
        // Limits of 0 or 1 are returned as they are, so one-item slots stay at one.
        if (originalLimit <= 1) return originalLimit;

        BackpackWrapper wrapper = tb_capacity$findBackpackWrapper(handlerInstance);
        if (wrapper != null) {
            UpgradeManager upgradeManager = wrapper.getUpgradeManager();
            if (upgradeManager != null) {
                ItemStackHandler upgradesHandler = upgradeManager.getUpgradesHandler();
                // Returns at the first capacity item found, so two installed upgrades still give
                // ×4, not ×16.
                for (int i = 0; i < upgradesHandler.getSlots(); i++) {
                    if (upgradesHandler.getStackInSlot(i).method_31574(TBCapacityAddon.CAPACITY_UPGRADE)) {
                        // Multiplying as long avoids int overflow: 64 × 4 = 256, while
                        // 1,000,000,000 × 4 = 4,000,000,000 is clamped to 2,147,483,647.
                        long newLimit = (long) originalLimit * TBCapacityAddon.CAPACITY_UPGRADE.getMultiplier();
                        return (int) Math.min(newLimit, Integer.MAX_VALUE);
                    }
                }
            }
        }
        return originalLimit;
    }

    private BackpackWrapper tb_capacity$findBackpackWrapper(Object instance) {
        if (instance == null) return null;
        Class<?> clazz = instance.getClass();

        try {
            // Cached per runtime class; the search climbs superclasses because this$0 may be
            // declared on a parent. computeIfAbsent stores nothing for a null result, so classes
            // without the field are searched again on every call.
            Field field = FIELD_CACHE.computeIfAbsent(clazz, c -> {
                Class<?> current = c;
                while (current != null && current != Object.class) {
                    try {
                        Field f = current.getDeclaredField("this$0");
                        f.setAccessible(true);
                        return f;
                    } catch (NoSuchFieldException e) {
                        current = current.getSuperclass();
                    }
                }
                return null;
            });

            if (field == null) return null;
            Object outer = field.get(instance);
            if (outer instanceof BackpackWrapper wrapper) {
                return wrapper;
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
