// Stand-in: EndermanEntityModel
package net.minecraft;

public class class_566<T extends class_1309> extends class_572<T> {
	public boolean field_3370;

	public class_566(class_630 root) { super(root); }

	public void method_2819(T entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
		super.method_2819(entity, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
		// Only the head moves here; Minecraft also poses arms and legs.
		field_3398.field_3656 = field_3394.field_3656 - (field_3370 ? 5 : 0);
	}
}
