// Stand-in: DataComponentTypes
package net.minecraft;

public class class_9334 {
	public static final class_9331<class_2561> field_50239 = new class_9331<>();
}
