// Stand-in for Minecraft's ItemStack (class_1799): an item and a count.
package net.minecraft;

public class class_1799 {
	public static final class_1799 field_8037 = new class_1799(new class_1792(new class_1792.class_1793()), 0);
	private final class_1792 item;
	private final int count;

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public boolean method_7960() {
		return item == null || count <= 0;
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7914() {
		return item.maxCount;
	}

	public int method_7947() {
		return count;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	/**
	 * Item and count only; Minecraft's copyWithCount also copies components.
	 */
	public class_1799 method_46651(int count) {
		return new class_1799(item, count);
	}
}
