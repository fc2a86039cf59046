// Stand-in for Minecraft's MatrixStack (class_4587): translations and scales only.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Deque;

public class class_4587 {
	private final Deque<float[]> saved = new ArrayDeque<>();
	// x, y, z scale, then x, y, z translation
	float[] top = {1, 1, 1, 0, 0, 0};

	public void method_22903() {
		saved.push(top.clone());
	}

	public void method_22909() {
		top = saved.pop();
	}

	public void method_46416(float x, float y, float z) {
		top[3] += top[0] * x;
		top[4] += top[1] * y;
		top[5] += top[2] * z;
	}

	public void method_22905(float x, float y, float z) {
		top[0] *= x;
		top[1] *= y;
		top[2] *= z;
	}
}
