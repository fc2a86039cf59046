/*
 * Applies the same capacity multiplier at slot level, to the results of SlotItemHandler's
 * method_7675 and method_7676. Each result goes through tb_capacity$applyMultiplier, which takes
 * the slot's ItemStackHandler, reaches its BackpackWrapper via the this$0 enclosing-instance
 * field, and multiplies by 4 when the upgrades handler holds the capacity item. The reflective
 * lookup repeats the one in ItemStackHandlerMixin but keeps its own cache.
 */
package com.ixsavel.tb_capacity.mixin;

import com.ixsavel.tb_capacity.TBCapacityAddon;
import com.llamalad7.mixinextras.injector.ModifyReturnValue;
import com.tiviacz.travelersbackpack.inventory.BackpackWrapper;
import com.tiviacz.travelersbackpack.inventory.UpgradeManager;
import com.tiviacz.travelersbackpack.inventory.handler.ItemStackHandler;
import com.tiviacz.travelersbackpack.inventory.menu.slot.SlotItemHandler;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(SlotItemHandler.class)
public class SlotItemHandlerMixin {

    /**
     * Keyed by the handler's runtime class, not the slot's, since the lookup runs on the handler.
     */
    private static final Map<Class<?>, Field> FIELD_CACHE = new ConcurrentHashMap<>();

    @ModifyReturnValue(method = "method_7675()I", at = @At("RETURN"))
    private int tb_capacity$modifySlotMaxItemCount(int originalLimit) {
        return tb_capacity$applyMultiplier(this, originalLimit);
    }

    /**
     * require = 0 keeps loading from failing if this slot class has no such method to inject.
     */
    @ModifyReturnValue(method = "method_7676(Lnet/minecraft/class_1799;)I", at = @At("RETURN"), require = 0)
    private int tb_capacity$modifyStackMaxItemCount(int originalLimit, class_1799 stack) {
        // A stack for which method_7960 is false and method_7914 returns 1 keeps the original
        // limit, even in an upgraded backpack.
        if (!stack.method_7960() && stack.method_7914() == 1) {
            return originalLimit;
        }
        return tb_capacity$applyMultiplier(this, originalLimit);
    }

    private int tb_capacity$applyMultiplier(Object slotInstance, int originalLimit) {
        if (originalLimit <= 1) return originalLimit;

        // At runtime the mixin instance is the SlotItemHandler itself, so the cast holds.
        SlotItemHandler slot = (SlotItemHandler) slotInstance;
        ItemStackHandler handler = slot.getItemHandler();

        if (handler != null) {
            BackpackWrapper wrapper = tb_capacity$findBackpackWrapper(handler);
            if (wrapper != null) {
                UpgradeManager upgradeManager = wrapper.getUpgradeManager();
                if (upgradeManager != null) {
                    ItemStackHandler upgradesHandler = upgradeManager.getUpgradesHandler();
                    // Only the first match counts, and the factor is read from the shared
                    // CAPACITY_UPGRADE instance rather than from the stack found.
                    for (int i = 0; i < upgradesHandler.getSlots(); i++) {
                        if (upgradesHandler.getStackInSlot(i).method_31574(TBCapacityAddon.CAPACITY_UPGRADE)) {
                            long newLimit = (long) originalLimit * TBCapacityAddon.CAPACITY_UPGRADE.getMultiplier();
                            // The long product is clamped: 600,000,000 × 4 = 2,400,000,000 becomes
                            // 2,147,483,647.
                            return (int) Math.min(newLimit, Integer.MAX_VALUE);
                        }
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
