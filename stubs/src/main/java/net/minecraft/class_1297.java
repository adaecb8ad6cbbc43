// Stand-in: Entity
package net.minecraft;

import java.util.*;

public class class_1297 {
	public final class_1937 world;
	public int id;
	public final UUID uuid = UUID.randomUUID();
	public final Set<String> tags = new HashSet<>();
	public final List<class_3222> trackedBy = new ArrayList<>();
	public class_5819 random;
	public double x, y, z;
	public float yaw;
	public class_243 velocity = new class_243(0, 0, 0);
	public boolean field_5976, sneaking, removed;

	public class_1297(class_1937 world) {
		this.world = world;
		id = ++world.lastId;
		random = new class_5819(world.random.nextLong());
	}

	public int method_5628() { return id; }
	public UUID method_5667() { return uuid; }
	public Set<String> method_5752() { return tags; }
	/**
	 * No cap here; Minecraft refuses a tag once 1024 are held.
	 */
	public boolean method_5780(String tag) { return tags.add(tag); }
	public double method_23317() { return x; }
	public double method_23318() { return y; }
	public double method_23321() { return z; }
	public float method_36454() { return yaw; }
	public void method_36456(float yaw) { this.yaw = yaw; }
	/**
	 * Both are ignored, even for living entities, which store them in Minecraft.
	 */
	public void method_5636(float yaw) {}
	public void method_5847(float yaw) {}
	public class_243 method_18798() { return velocity; }
	public void method_18800(double x, double y, double z) { velocity = new class_243(x, y, z); }
	public class_1937 method_37908() { return world; }
	public class_5819 method_59922() { return random; }
	public boolean method_5805() { return !removed; }
	public boolean method_5715() { return sneaking; }
	public class_8109 method_48923() { return new class_8109(); }
	/**
	 * Computed from the block below, not a stored flag as in Minecraft.
	 */
	public boolean method_24828() { return world.solid(x, y - 1, z); }
	public class_238 method_5829() { return new class_238(new class_243(x - 0.3, y, z - 0.3), new class_243(x + 0.3, y + 2.9, z + 0.3)); }

	public double method_5707(class_243 to) {
		return Math.pow(x - to.field_1352, 2) + Math.pow(y - to.field_1351, 2) + Math.pow(z - to.field_1350, 2);
	}

	public void setPos(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void move() {
		field_5976 = world.solid(x + velocity.field_1352, y, z + velocity.field_1350);
		if (!field_5976 && method_5805()) setPos(x + velocity.field_1352, y, z + velocity.field_1350);
	}
}
