// Stand-in: EndermanEntityRenderer
package net.minecraft;

public class class_894 extends class_922<class_1560, class_566<class_1560>> {
	/**
	 * No eyes or held-block features are added, unlike Minecraft.
	 */
	public class_894(class_5617.class_5618 context) { super(new class_566<>(context.method_32167(class_5602.field_27560))); }

	public void render(class_1560 entity, class_4587 matrices, class_4597 buffers, int light) {
		field_4737.field_3370 = entity.method_5968() != null;
		super.render(entity, matrices, buffers, light);
	}
}
