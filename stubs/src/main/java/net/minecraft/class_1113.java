// Stand-in: SoundInstance
package net.minecraft;

public record class_1113(class_2960 id, double x, double y, double z, float volume, float pitch) {
	public class_2960 method_4775() { return id; }
	public double method_4784() { return x; }
	public double method_4779() { return y; }
	public double method_4778() { return z; }
}
