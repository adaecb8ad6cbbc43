// Stand-in: ModelPart
package net.minecraft;

import java.util.*;
import org.joml.*;

public class class_630 {
	public float field_3657, field_3656, field_3655;
	private final List<float[]> cuboids;
	final Map<String, class_630> children = new HashMap<>();

	class_630(List<float[]> cuboids, class_5603 pivot) {
		this.cuboids = cuboids;
		field_3657 = pivot.pivotX();
		field_3656 = pivot.pivotY();
		field_3655 = pivot.pivotZ();
	}

	public class_630 method_32086(String name) { return Objects.requireNonNull(children.get(name), name); }

	public void method_22703(class_4587 matrices) {
		// Translates only; Minecraft's rotate also applies pitch, yaw and roll.
		matrices.method_46416(field_3657 / 16, field_3656 / 16, field_3655 / 16);
	}

	public void method_22698(class_4587 matrices, class_4588 vertices, int light, int overlay) {
		matrices.method_22903();
		method_22703(matrices);
		// Emits only corner positions and ignores light and overlay; Minecraft emits textured
		// quads.
		for (float[] c : cuboids) for (int i = 0; i < 8; i++) {
			Vector3f corner = matrices.peek().transformPosition(new Vector3f(
					c[0] + (i & 1) * c[3], c[1] + (i >> 1 & 1) * c[4], c[2] + (i >> 2) * c[5]).div(16));
			vertices.vertex(corner.x, corner.y, corner.z);
		}
		for (class_630 child : children.values()) child.method_22698(matrices, vertices, light, overlay);
		matrices.method_22909();
	}
}
