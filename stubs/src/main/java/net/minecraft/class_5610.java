// Stand-in: ModelPartData
package net.minecraft;

public record class_5610(class_630 part) {
	public class_5610 method_32117(String name, class_5606 builder, class_5603 transform) {
		class_630 child = new class_630(builder.cuboids, transform);
		part.children.put(name, child);
		return new class_5610(child);
	}
}
