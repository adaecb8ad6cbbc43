// Stand-in: LivingEntityRenderer; draws the features only
package net.minecraft;

import java.util.*;

public abstract class class_922<T extends class_1309, M extends class_583<T>> implements class_3883<T, M> {
	protected M field_4737;
	private final List<class_3887<T, M>> features = new ArrayList<>();

	protected class_922(M model) { field_4737 = model; }

	public M method_4038() { return field_4737; }
	public final boolean method_4046(class_3887<T, M> feature) { return features.add(feature); }
	public static int method_23622(class_1309 entity, float whiteOverlayProgress) { return 0; }

	public void render(T entity, class_4587 matrices, class_4597 buffers, int light) {
		float age = entity.world.time;
		// Zero angles and world time as age; Minecraft derives these per entity and also draws the
		// model.
		field_4737.method_2819(entity, 0, 0, age, 0, 0);
		features.forEach(feature -> feature.method_4199(matrices, buffers, light, entity, 0, 0, 0, age, 0, 0));
	}
}
