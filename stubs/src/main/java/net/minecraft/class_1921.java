// Stand-in: RenderLayer
package net.minecraft;

public record class_1921(class_2960 texture) {
	public static class_1921 method_23578(class_2960 texture) {
		// Throws for a missing texture; Minecraft doesn't check.
		if (class_1921.class.getResource("/assets/" + texture.namespace() + "/" + texture.path()) == null)
			throw new IllegalArgumentException("Missing texture " + texture);
		return new class_1921(texture);
	}
}
