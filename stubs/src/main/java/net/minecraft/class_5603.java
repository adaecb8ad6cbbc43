// Stand-in: ModelTransform
package net.minecraft;

/**
 * Pivot only; Minecraft's ModelTransform also has pitch, yaw and roll.
 */
public record class_5603(float pivotX, float pivotY, float pivotZ) {
	public static final class_5603 field_27701 = new class_5603(0, 0, 0);
}
