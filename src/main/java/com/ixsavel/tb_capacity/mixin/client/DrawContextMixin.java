package com.ixsavel.tb_capacity.mixin.client;

import net.minecraft.class_1799;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_4587;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_332.class)
public class DrawContextMixin {

    /**
     * This runs before the original body. It cancels that body and draws the count itself whenever
     * the count exceeds 99 or override text is supplied.
     */
    @Inject(
            method = "method_51432(Lnet/minecraft/class_327;Lnet/minecraft/class_1799;IILjava/lang/String;)V",
            at = @At("HEAD"),
            cancellable = true
    )
    private void tb_capacity$renderLargeStackCounts(class_327 textRenderer, class_1799 stack, int x, int y, String stackCountText, CallbackInfo ci) {
        if (stack.method_7960()) {
            return;
        }

        int count = stack.method_7947();
        // Counts up to 99 with no override text are left to the original method.
        if (count <= 99 && stackCountText == null) {
            return;
        }

        ci.cancel();

        class_332 context = (class_332) (Object) this;
        class_4587 matrices = context.method_51448();
        matrices.method_22903();

        // The override text wins over the numeric count.
        String text = stackCountText == null ? String.valueOf(count) : stackCountText;

        matrices.method_46416(x + 16, y + 16, 200.0F);
        float scale = 0.75F;
        // Counts above 9999 use a 0.5 scale instead of 0.75.
        if (count > 9999) {
            scale = 0.5F;
        }
        matrices.method_22905(scale, scale, 1.0f);

        // The width is negated so the text ends at the translated anchor.
        int width = -textRenderer.method_1727(text);
        context.method_51433(textRenderer, text, width, -textRenderer.field_2000 + 2, 0xFFFFFF, true);

        matrices.method_22909();
    }
}
