// Stand-in: Box
package net.minecraft;

public record class_238(class_243 min, class_243 max) {
	public class_238 method_1014(double by) { return new class_238(min.add(-by), max.add(by)); }
	/**
	 * Touching boxes count; Minecraft's needs overlap.
	 */
	boolean intersects(class_238 other) { return min.atMost(other.max) && other.min.atMost(max); }
}
