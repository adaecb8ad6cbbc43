// Stand-in: EntityModelLoader
package net.minecraft;

import java.util.Map;

public record class_5599(Map<class_5601, class_5607> layers) {
	/**
	 * A missing layer gives a NullPointerException here, unlike the game's
	 * IllegalArgumentException.
	 */
	public class_630 method_32072(class_5601 layer) { return layers.get(layer).method_32109(); }
}
