// Stand-in: ParticleTypes
package net.minecraft;

public class class_2398 {
	public static final class_2394 field_11251 = new class_2394(), field_11207 = new class_2394(),
			field_11216 = new class_2394(), field_11215 = new class_2394();
}
