// Stand-in: RotationAxis
package net.minecraft;

import org.joml.Quaternionf;

public interface class_7833 {
	class_7833 field_40714 = radians -> new Quaternionf().rotationX(radians), field_40716 = radians -> new Quaternionf().rotationY(radians);

	Quaternionf rotation(float radians);
}
