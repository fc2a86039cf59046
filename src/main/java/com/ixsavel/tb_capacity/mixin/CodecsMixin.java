/*
 * Widens one integer bound of class_5699's method_48766 so values above that bound are accepted.
 */
package com.ixsavel.tb_capacity.mixin;

import net.minecraft.class_5699;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(class_5699.class)
public class CodecsMixin {

    /**
     * ordinal = 1 selects the second int parameter at HEAD; only exactly 99 becomes
     * Integer.MAX_VALUE, any other bound passes through.
     */
    @ModifyVariable(method = "method_48766(II)Lcom/mojang/serialization/Codec;", at = @At("HEAD"), ordinal = 1)
    private static int tb_capacity$expandRangedIntMax(int max) {
        if (max == 99) {
            return Integer.MAX_VALUE;
        }
        return max;
    }
}
