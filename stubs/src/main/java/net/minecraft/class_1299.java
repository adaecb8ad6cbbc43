// Stand-in: EntityType
package net.minecraft;

public class class_1299<T extends class_1297> {
	public static final class_1299<class_1560> field_6091 = new class_1299<>();
}
