// Stand-in for Minecraft's DrawContext (class_332): records the texts drawn instead of rendering them.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public record Text(String text, float x, float y, float scale) {
	}

	public final List<Text> drawn = new ArrayList<>();
	private final class_4587 matrices = new class_4587();

	public class_4587 method_51448() {
		return matrices;
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		float[] m = matrices.top;
		drawn.add(new Text(text, m[3] + m[0] * x, m[4] + m[1] * y, m[0]));
		return x + renderer.method_1727(text);
	}

	/**
	 * Records only the count text, while Minecraft's drawItemInSlot also draws the durability bar
	 * and cooldown overlay.
	 */
	public void method_51432(class_327 renderer, class_1799 stack, int x, int y, String text) {
		if (stack.method_7960() || stack.method_7947() == 1 && text == null) {
			return;
		}
		String count = text == null ? String.valueOf(stack.method_7947()) : text;
		method_51433(renderer, count, x + 17 - renderer.method_1727(count), y + 9, 0xFFFFFF, true);
	}
}
