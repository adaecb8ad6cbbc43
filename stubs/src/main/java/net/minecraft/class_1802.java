// Stand-in: Items
package net.minecraft;

public class class_1802 {
	public static final class_1792 field_8868 = new class_1792("minecraft:shears"),
			field_8634 = new class_1792("minecraft:ender_pearl"), field_8056 = new class_1792("minecraft:end_rod");
}
