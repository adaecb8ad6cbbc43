// Stand-in: Vec3d
package net.minecraft;

public class class_243 {
	public final double field_1352, field_1351, field_1350;

	public class_243(double x, double y, double z) {
		field_1352 = x;
		field_1351 = y;
		field_1350 = z;
	}

	class_243 add(double by) { return new class_243(field_1352 + by, field_1351 + by, field_1350 + by); }
	boolean atMost(class_243 other) { return field_1352 <= other.field_1352 && field_1351 <= other.field_1351 && field_1350 <= other.field_1350; }
}
