// Stand-in: SoundEvents
package net.minecraft;

public class class_3417 {
	public static final class_3414 field_15086 = new class_3414("entity.ender_dragon.hurt"),
			field_14879 = new class_3414("entity.enderman.teleport"), field_14967 = new class_3414("entity.enderman.stare"),
			field_14713 = new class_3414("entity.enderman.scream");
}
