// Stand-in: BipedEntityModel
package net.minecraft;

public class class_572<T extends class_1309> extends class_583<T> {
	public final class_630 field_3398, field_3394;

	public class_572(class_630 root) {
		field_3398 = root.method_32086("head");
		field_3394 = root.method_32086("hat");
	}

	public class_630 method_2838() { return field_3398; }

	/**
	 * Empty here; Minecraft poses the head, body and limbs.
	 */
	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {}
}
