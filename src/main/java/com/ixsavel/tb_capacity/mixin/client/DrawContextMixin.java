/*
 * Takes over class_332's count-text call in method_51432 for large counts or override text,
 * drawing it scaled and right-aligned at (x + 16, y + 16).
 */
package com.ixsavel.tb_capacity.mixin.client;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import com.llamalad7.mixinextras.injector.WrapWithCondition;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;

@Mixin(class_332.class)
public class DrawContextMixin {

    /**
     * This wraps the original count drawing. It skips that call and draws the count itself whenever
     * the count exceeds 99 or override text is supplied; the rest of the original body still runs.
     */
    @WrapWithCondition(
            method = "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V",
            at = @At(value = "INVOKE", target = "Lnet/minecraft/class_332;method_51433(Lnet/minecraft/class_327;Ljava/lang/String;IIIZ)I")
    )
    private boolean tb_capacity$renderLargeStackCounts(class_332 context, class_327 renderer, String countText, int countX, int countY, int color, boolean shadow,
            class_327 textRenderer, class_1799 stack, int x, int y, String stackCountText) {
        // Returning true lets the wrapped call run unchanged, here for stacks where method_7960 is
        // true and below for counts up to 99 without override text.
        if (stack.method_7960()) {
            return true;
        }

        int count = stack.method_7947();
        if (count <= 99 && stackCountText == null) {
            return true;
        }

        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        String text = stackCountText == null ? String.valueOf(count) : stackCountText;

        matrices.method_46416(x + 16, y + 16, 200.0F);
        float scale = 0.75F;
        // Counts of 10,000 and above drop to half scale: 500 draws at 0.75, 12000 at 0.5; override
        // text uses the same rule based on the count.
        if (count > 9999) {
            scale = 0.5F;
        }
        matrices.method_22905(scale, scale, 1.0f);

        // A negative x starts the text its own width left of the translated origin, so its right
        // edge lands at x + 16 at either scale.
        int width = -textRenderer.method_1727(text);
        context.method_51433(textRenderer, text, width, -textRenderer.field_2000 + 2, 0xFFFFFF, true);

        matrices.method_22909();
        // false skips the wrapped call so the count is not drawn twice.
        return false;
    }
}
