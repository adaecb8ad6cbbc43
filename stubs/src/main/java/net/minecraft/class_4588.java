// Stand-in: VertexConsumer
package net.minecraft;

public interface class_4588 {
	void vertex(float x, float y, float z);
}
