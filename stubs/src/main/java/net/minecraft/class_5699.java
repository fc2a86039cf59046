// Stand-in for Minecraft's Codecs (class_5699): the ranged int codec.
package net.minecraft;

import com.mojang.serialization.Codec;

public class class_5699 {
	public static Codec<Integer> method_48766(int min, int max) {
		return value -> {
			if (value < min || value > max) {
				throw new IllegalStateException("Value must be within range [" + min + ";" + max + "]: " + value);
			}
			return value;
		};
	}
}
