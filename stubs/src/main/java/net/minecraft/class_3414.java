// Stand-in: SoundEvent
package net.minecraft;

public record class_3414(class_2960 id) {
	class_3414(String path) { this(class_2960.method_60655("minecraft", path)); }

	public class_2960 method_14833() { return id; }
}
