// Stand-in: BlockState
package net.minecraft;

public record class_2680(boolean solid, boolean liquid) {
	public static final class_2680 STONE = new class_2680(true, false), WATER = new class_2680(false, true),
			AIR = new class_2680(false, false);

	/**
	 * Ignores world and pos here; the shape depends only on solid.
	 */
	public class_265 method_26220(class_1937 world, class_2338 pos) { return new class_265(!solid); }
}
