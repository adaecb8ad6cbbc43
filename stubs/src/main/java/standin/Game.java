// Host stand-in: Fabric Loader and Minecraft. It starts the mod from fabric.mod.json once a JVM, then plays
// a world with one player, and the client's copy of it, from commands.
package standin;

import com.example.endermod.EnderMod;
import com.google.gson.*;
import java.io.*;
import java.util.*;
import net.fabricmc.api.*;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.event.lifecycle.v1.*;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.minecraft.*;
import net.minecraft.server.MinecraftServer;
import org.joml.Vector3f;

public class Game {
	private static class_310 client;
	private static Game current;
	public final class_3218 level;
	public final class_638 clientLevel;
	public final class_3222 player;
	private final StringBuilder out = new StringBuilder();
	private final Set<class_1297> shown = new HashSet<>();

	public Game(long seed) throws ReflectiveOperationException {
		if (client == null) start();
		// Old entities are only flagged removed and no ENTITY_UNLOAD fires, whereas Fabric fires
		// it when a world unloads.
		if (current != null) current.level.entities.forEach(e -> e.removed = true); // the old world unloads
		current = this;
		level = new class_3218(seed);
		client.field_1687 = clientLevel = new class_638(seed);
		player = new class_3222(level);
		level.method_8649(player);
	}

	private static void start() throws ReflectiveOperationException {
		JsonObject entrypoints = JsonParser.parseReader(new InputStreamReader(Game.class.getResourceAsStream("/fabric.mod.json")))
				.getAsJsonObject().getAsJsonObject("entrypoints");
		for (JsonElement main : entrypoints.getAsJsonArray("main")) ((ModInitializer) create(main)).onInitialize();
		client = new class_310();
		for (JsonElement entry : entrypoints.getAsJsonArray("client")) ((ClientModInitializer) create(entry)).onInitializeClient();
		client.soundManager = new class_1144();
		client.soundManager.method_4878((s, set, range) -> current.print("sound %s volume %.2f pitch %.2f", s.id(), s.volume(), s.pitch()));
		ClientLifecycleEvents.CLIENT_STARTED.invoker().onClientStarted(client);
	}

	private static Object create(JsonElement name) throws ReflectiveOperationException {
		// Only string entrypoints work here; Fabric Loader also accepts objects with an adapter,
		// which fail in getAsString.
		return Class.forName(name.getAsString()).getConstructor().newInstance();
	}

	public static void main(String[] args) throws Exception {
		Game game = new Game(args.length > 0 ? Long.parseLong(args[0]) : 0);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) System.out.print("> " + line + "\n" + game.run(line));
	}

	public String run(String... lines) {
		for (String line : lines) command(line.split(" "));
		String printed = out.toString();
		out.setLength(0);
		return printed;
	}

	private void command(String[] a) {
		switch (a[0]) {
			case "enderman" -> print("enderman %d", spawn(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]), 0, Set.of()).id);
			case "hold" -> player.mainHand = new class_1799(Map.of("shears", class_1802.field_8868, "ender_pearl", class_1802.field_8634).get(a[1]));
			case "sneak" -> player.sneaking = a[1].equals("on");
			case "block" -> level.blocks.put(new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])),
					Map.of("stone", class_2680.STONE, "water", class_2680.WATER, "air", class_2680.AIR).get(a[4]));
			case "use" -> print("%s", List.of("SUCCESS", "PASS", "FAIL").get(use(level.method_8469(Integer.parseInt(a[1]))).ordinal()));
			case "tick" -> tick(Integer.parseInt(a[1]));
			case "reload" -> print("enderman %d", reload((class_1560) level.method_8469(Integer.parseInt(a[1]))).id);
			case "render" -> render((class_1560) clientLevel.method_8469(Integer.parseInt(a[1])));
		}
		player.messages.forEach(m -> print("message: %s", m));
		player.messages.clear();
		for (class_1297 e : level.entities)
			if (e instanceof class_1542 item && shown.add(item)) print("dropped %s at %.1f %.1f %.1f", item.stack, item.x, item.y, item.z);
	}

	private void print(String format, Object... args) { out.append(String.format(format, args)).append('\n'); }

	public class_1560 spawn(double x, double y, double z, float yaw, Set<String> tags) {
		class_1560 enderman = new class_1560(level);
		enderman.setPos(x, y, z);
		enderman.yaw = yaw;
		enderman.tags.addAll(tags);
		level.method_8649(enderman);
		ServerEntityEvents.ENTITY_LOAD.invoker().onLoad(enderman, level);
		track(enderman);
		return enderman;
	}

	public void track(class_1297 entity) {
		// The client copy is always an enderman and gets only id and position, unlike Minecraft's
		// spawn packet and tracked data.
		class_1560 copy = new class_1560(clientLevel);
		copy.id = entity.id;
		copy.setPos(entity.x, entity.y, entity.z);
		clientLevel.method_8649(copy);
		entity.trackedBy.add(player);
		EntityTrackingEvents.START_TRACKING.invoker().onStartTracking(entity, player);
	}

	public class_1269 use(class_1297 target) {
		class_1269 result = UseEntityCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, target, new class_3966());
		return result != class_1269.field_5811 ? result : UseEntityCallback.EVENT.invoker().interact(player, level, class_1268.field_5808, target, null);
	}

	public void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			level.time = ++clientLevel.time;
			// Fires before entities move and with a new server each tick, while Minecraft ticks
			// worlds first and passes one server.
			ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(new MinecraftServer());
			for (class_1297 e : level.entities) {
				e.move();
				Optional.ofNullable(clientLevel.method_8469(e.id)).ifPresent(copy -> copy.setPos(e.x, e.y, e.z));
			}
		}
		for (class_1297 e : level.entities)
			if (e instanceof class_1560 m) print("enderman %d health %.1f at %.2f %.2f %.2f yaw %.1f target %s sheared %b, on the client %b", m.id,
					m.health, m.x, m.y, m.z, m.yaw, m.method_5968() == null ? "none" : m.method_5968().id, EnderMod.isSheared(m),
					EnderMod.isSheared(clientLevel.method_8469(m.id)));
	}

	public class_1560 reload(class_1560 old) {
		// No ENTITY_UNLOAD or STOP_TRACKING fires, and only position, yaw and tags carry over,
		// while Minecraft's save and load keeps the entity's saved data.
		old.removed = true;
		level.entities.remove(old);
		clientLevel.entities.remove(clientLevel.method_8469(old.id));
		return spawn(old.x, old.y, old.z, old.yaw, old.tags);
	}

	public void render(class_1560 enderman) {
		Map<class_5601, class_5607> layers = new HashMap<>();
		EntityModelLayerRegistry.LAYERS.forEach((layer, model) -> layers.put(layer, model.get()));
		class_5609 model = new class_5609();
		model.method_32111().method_32117("head", class_5606.method_32108(), new class_5603(0, -13, 0));
		model.method_32111().method_32117("hat", class_5606.method_32108(), new class_5603(0, -13, 0));
		layers.put(class_5602.field_27560, class_5607.method_32110(model, 64, 32));
		var renderer = (class_922<class_1560, ?>) EntityRendererRegistry.RENDERERS.get(class_1299.field_6091).create(new class_5617.class_5618(new class_5599(layers)));
		Vector3f min = new Vector3f(Float.MAX_VALUE), max = new Vector3f(-Float.MAX_VALUE);
		renderer.render(enderman, new class_4587(), layer -> (x, y, z) -> {
			min.min(new Vector3f(x, y, z));
			max.max(new Vector3f(x, y, z));
		}, 0xF000F0);
		print("mouth %s", ((class_566<?>) renderer.method_4038()).field_3370 ? "open" : "closed");
		Vector3f size = max.sub(min);
		print(size.x < 0 ? "no eyes drawn" : "eyes %.3f %.3f %.3f", size.x, size.y, size.z);
	}
}
