// Stand-in for Minecraft's Slot (class_1735): its max counts.
package net.minecraft;

public class class_1735 {
	public int method_7675() {
		return 99;
	}

	public int method_7676(class_1799 stack) {
		return Math.min(method_7675(), stack.method_7914());
	}
}
