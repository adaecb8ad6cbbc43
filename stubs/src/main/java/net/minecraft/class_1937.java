// Stand-in: World; stone below y = 0, unless set
package net.minecraft;

import java.util.*;
import java.util.function.Predicate;

public class class_1937 {
	final Random random;
	int lastId;
	private final boolean client;
	public long time;
	public final List<class_1297> entities = new ArrayList<>();
	public final Map<class_2338, class_2680> blocks = new HashMap<>();

	public class_1937(boolean client, long seed) {
		this.client = client;
		random = new Random(seed);
	}

	public boolean method_8608() { return client; }
	public long method_8510() { return time; }
	public boolean method_8649(class_1297 entity) { return entities.add(entity); }
	public class_2680 method_8320(class_2338 pos) { return blocks.getOrDefault(pos, pos.y() < 0 ? class_2680.STONE : class_2680.AIR); }
	public class_3610 method_8316(class_2338 pos) { return new class_3610(!method_8320(pos).liquid()); }
	boolean solid(double x, double y, double z) { return method_8320(class_2338.method_49637(x, y, z)).solid(); }
	public class_1297 method_8469(int id) { return entities.stream().filter(e -> e.id == id).findFirst().orElse(null); }
	public class_1657 method_18470(UUID uuid) { return (class_1657) entities.stream().filter(e -> e instanceof class_1657 && e.uuid.equals(uuid)).findAny().orElse(null); }

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		return entities.stream().filter(type::isInstance).map(type::cast)
				.filter(e -> e.method_5829().intersects(box) && predicate.test(e)).toList();
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		// Plays on the client sound manager for any world and ignores except; Minecraft's server
		// world sends it to nearby players other than except.
		class_310.method_1551().method_1483().method_4873(new class_1113(sound.id(), x, y, z, volume, pitch));
	}
}
