// Stand-in: MathHelper
package net.minecraft;

public class class_3532 {
	/**
	 * Exact sine here; the game uses a lookup table.
	 */
	public static float method_15374(float radians) { return (float) Math.sin(radians); }

	public static float method_15393(float degrees) { return degrees - 360 * (float) Math.floor((degrees + 180) / 360); }

	public static float method_15388(float from, float to, float step) {
		return from + Math.max(-step, Math.min(step, method_15393(to - from)));
	}
}
