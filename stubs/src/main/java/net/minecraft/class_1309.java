// Stand-in: LivingEntity
package net.minecraft;

public class class_1309 extends class_1297 {
	public float health;
	private final float maxHealth;
	public class_1799 mainHand = new class_1799(null);

	public class_1309(class_1937 world, float maxHealth) {
		super(world);
		this.maxHealth = health = maxHealth;
	}

	public float method_6032() { return health; }
	public float method_6063() { return maxHealth; }
	public class_1799 method_5998(class_1268 hand) { return hand == class_1268.field_5808 ? mainHand : new class_1799(null); }
	public static class_1304 method_56079(class_1268 hand) { return hand == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171; }

	public boolean method_5805() { return super.method_5805() && health > 0; }

	public boolean method_5643(class_1282 source, float amount) {
		// Always takes the full amount and returns true, without Minecraft's invulnerability or
		// armor checks.
		health = Math.max(0, health - amount);
		return true;
	}

	public boolean method_6082(double x, double y, double z, boolean particles) {
		while (!world.solid(x, y - 1, z)) y--;
		if (world.solid(x, y, z)) return false;
		setPos(x, Math.floor(y), z);
		return true;
	}
}
