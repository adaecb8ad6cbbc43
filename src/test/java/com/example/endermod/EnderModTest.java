/*
 * Drives the mod through a scripted Game that holds a server world and a client world. Helpers
 * spawn endermen with fixed float rolls, shear them by text command and fetch their client copies.
 * Game.run returns the log of sounds, results and messages, which the tests match exactly or by
 * prefix.
 */
package com.example.endermod;

import static com.example.endermod.EnderMod.BALLS_CUT_TAG;
import static com.example.endermod.EnderMod.isSheared;
import static org.junit.jupiter.api.Assertions.*;

import com.example.endermod.client.*;

import java.util.List;
import java.util.Set;

import net.fabricmc.fabric.api.client.rendering.v1.*;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.*;
import org.junit.jupiter.api.Test;
import standin.Game;

class EnderModTest {
	Game game;

	EnderModTest() throws Exception { game = new Game(0); }

	/** Its rolls all give roll: under 0.3 it escapes, 0.5 runs straight. */
	class_1560 enderman(double x, double z, float roll, String... tags) {
		class_1560 enderman = game.spawn(x, 0, z, 0, Set.of(tags));
		enderman.random = new class_5819(0) { public float method_43057() { return roll; } };
		return enderman;
	}

	/**
	 * Both holding shears and sneaking are needed; shearIsRefused shows what happens without them.
	 */
	String shear(class_1560 enderman) { return game.run("hold shears", "sneak on", "use " + enderman.id); }

	/**
	 * Roll 0.5 is not under 0.3, so the enderman stays and is sheared, which starts the player's
	 * cooldown.
	 */
	class_1560 shorn() {
		class_1560 enderman = enderman(0, 5, 0.5f);
		shear(enderman);
		return enderman;
	}

	class_1560 onClient(class_1297 enderman) { return (class_1560) game.clientLevel.method_8469(enderman.id); }

	void play(class_3414 sound, double x, double z) {
		class_310.method_1551().method_1483().method_4873(new class_1113(sound.method_14833(), x, 0, z, 1, 1));
	}

	@Test
	void startRegistersEachHandler() {
		class_1560 loaded = enderman(0, 5, 0.5f, BALLS_CUT_TAG);
		game.run("tick 1");
		// Tagged before it loads, the enderman bleeds at once: one tick moves it past z 5.25 and
		// marks its client copy.
		assertTrue(loaded.z > 5.25 && isSheared(onClient(loaded)));
	}

	@Test
	void sneakingPlayerShearsAnEnderman() {
		class_1560 enderman = enderman(0, 5, 0.5f);
		assertEquals("sound minecraft:entity.ender_dragon.hurt volume 1.00 pitch 1.50\nSUCCESS\ndropped 2 Enderman Balls at 0.0 1.0 5.0\n",
				shear(enderman));
		assertTrue(game.player.mainHand.damage >= 10 && game.player.mainHand.damage <= 20 && isSheared(onClient(enderman)));
		// Shearing adds exactly two tags: the sheared tag and one naming the shearer's UUID.
		assertEquals(Set.of(BALLS_CUT_TAG, "endermod.shearer:" + game.player.uuid), enderman.tags);
		assertTrue(enderman.field_6201.goals.isEmpty() && enderman.field_6185.goals.isEmpty());
	}

	@Test
	void shearIsRefused() {
		class_1560 enderman = enderman(0, 5, 0.5f);
		String use = "use " + enderman.id;
		// A bare hand, using the player and using an already sheared enderman all pass silently;
		// only shears without sneaking add the hint message.
		assertEquals("PASS\nPASS\nmessage: Sneak to shear the enderman\nPASS\nPASS\n", game.run(use, "hold shears", use, "sneak on",
				"use " + game.player.id, "use " + enderman(0, 8, 0.5f, BALLS_CUT_TAG).id));
		assertEquals(class_1269.field_5811, UseEntityCallback.EVENT.invoker().interact(game.player, game.level, class_1268.field_5808,
				enderman, new class_3966()));
	}

	@Test
	void cooldownCountsWholeSecondsUp() {
		shorn();
		String use = "use " + enderman(3, 5, 0.5f).id;
		assertEquals("FAIL\nmessage: Your shears need a rest: 60 s left\n", game.run(use));
		// The cooldown is 1200 ticks; after 1181, 19 remain, which rounds up to 1 s rather than 0.
		assertTrue(game.run("tick 1181", use).endsWith("1 s left\n"));
		// 19 more ticks reach 1200, and the shear goes through.
		assertTrue(game.run("tick 19", use).contains("SUCCESS"));
	}

	@Test
	void escapedEndermanRalliesOthersAndSpendsTheCooldown() {
		// Roll 0.1 is under 0.3, so this one escapes; busy already has a target and sheared is
		// tagged, so neither of them should join.
		class_1560 enderman = enderman(0, 5, 0.1f), idle = enderman(5, 5, 0.5f), busy = enderman(-5, 5, 0.5f);
		class_1560 sheared = enderman(0, 9, 0.5f, BALLS_CUT_TAG);
		busy.method_5980(idle);
		assertTrue(shear(enderman).matches("sound minecraft:entity.enderman.teleport .*\nsound minecraft:entity.enderman.stare .*\n"
				+ "SUCCESS\nmessage: The enderman escaped!\n"));
		// The escaper and idle turn on the player, busy keeps its target, and the shears are still
		// damaged.
		assertTrue(enderman.method_5968() == game.player && idle.method_5968() == game.player && busy.method_5968() == idle
				&& sheared.method_5968() == null && !isSheared(enderman) && game.player.mainHand.damage >= 10);
		assertTrue(game.run("use " + idle.id).startsWith("FAIL"));
	}

	@Test
	void bleedingEndermanRunsScreamsRalliesAndDies() {
		class_1560 near = enderman(3, 5, 0.5f), enderman = shorn();
		enderman.method_5980(game.player);
		assertTrue(game.run("tick 20").startsWith("sound minecraft:entity.enderman.scream volume 1.50"));
		// Bleeding takes 1 health per 20 ticks, so 40 drops to 39.
		assertEquals(39, enderman.health);
		// It runs along +z at 0.3 blocks a tick: 5 + 20 × 0.3 = 11.
		assertEquals(11, enderman.z, 1e-9);
		assertTrue(enderman.method_5968() == null && near.method_5968() == game.player);
		near.method_5980(null);
		game.player.spectator = true;
		game.run("tick 20");
		assertTrue(enderman.health == 38 && near.method_5968() == null);
		game.player.spectator = false;
		game.level.entities.remove(game.player);
		game.run("tick 40");
		assertNull(near.method_5968());
		enderman.health = 0;
		assertFalse(game.run("tick 40").contains("scream"));
	}

	@Test
	void bleedingEndermanTurnsBackFromDangerAhead() {
		// Ahead of the first three endermen lie water, a wall and a three-deep drop; the fourth
		// faces a drop only two deep.
		game.run("block 0 0 1 water", "block 9 0 1 stone", "block 18 -1 1 air", "block 18 -2 1 air", "block 18 -3 1 air",
				"block 27 -1 1 air", "block 27 -2 1 air");
		List<class_1560> endermen = List.of(enderman(0, 0, 0.5f, BALLS_CUT_TAG), enderman(9, 0, 0.5f, BALLS_CUT_TAG),
				enderman(18, 0, 0.5f, BALLS_CUT_TAG), enderman(27, 0, 0.5f, BALLS_CUT_TAG));
		game.run("tick 6");
		assertEquals(List.of(true, true, true, false), endermen.stream().map(enderman -> enderman.yaw != 0).toList());
	}

	@Test
	void reloadedEndermanBleedsAgainAlongItsFacing() {
		class_1560 enderman = shorn();
		// Yaw 90 points along -x, so after the reload one tick must move it below x -0.25.
		enderman.yaw = 90;
		class_1560 reloaded = game.reload(enderman);
		game.run("tick 1");
		assertTrue(reloaded.x < -0.25 && isSheared(onClient(reloaded)));
	}

	@Test
	void lateTrackerLearnsOfTheShear() {
		class_1560 enderman = shorn();
		game.clientLevel.entities.clear();
		// After the client forgets the enderman, a fresh tracking start must send the sheared
		// state again.
		game.track(enderman);
		assertTrue(isSheared(onClient(enderman)));
	}

	@Test
	void clientStartRegistersRendererAndEyeLayer() {
		assertTrue(EntityModelLayerRegistry.LAYERS.containsKey(BulgingEyesLayer.LAYER) && EntityRendererRegistry.RENDERERS.containsKey(class_1299.field_6091));
	}

	@Test
	void shearedPayloadMarksOnlyItsClientEnderman() {
		class_1560 enderman = onClient(enderman(0, 5, 0.5f));
		class_310.method_1551().field_1687 = null;
		ServerPlayNetworking.send(game.player, new ShearedPayload(enderman.id));
		assertFalse(isSheared(enderman));
		class_310.method_1551().field_1687 = game.clientLevel;
		// An id with no client entity is ignored without error.
		ServerPlayNetworking.send(game.player, new ShearedPayload(999));
		ServerPlayNetworking.send(game.player, new ShearedPayload(enderman.id));
		assertTrue(isSheared(enderman));
	}

	@Test
	void screamGoesToTheNearestShearedEndermanWithinTwoBlocks() {
		class_1560 near = onClient(enderman(0, 5, 0.5f, BALLS_CUT_TAG)), far = onClient(enderman(1.5, 5, 0.5f, BALLS_CUT_TAG));
		class_1560 unsheared = onClient(enderman(0, 5.2, 0.5f));
		// Stare is not a scream, and a scream at z 8 is 3 blocks from near, beyond the two-block
		// reach.
		play(class_3417.field_14967, 0, 5);
		play(class_3417.field_14713, 0, 8);
		assertEquals(0, ScreamState.get(near));
		// At z 5.2 the unsheared one is skipped; near is 0.2 away and far about 1.51, so near gets
		// the scream.
		play(class_3417.field_14713, 0, 5.2);
		class_310.method_1551().field_1687 = null;
		// With no client world this scream is ignored, so far stays at 0.
		play(class_3417.field_14713, 1.5, 5);
		assertEquals(1, ScreamState.get(near));
		assertEquals(0, ScreamState.get(far) + ScreamState.get(unsheared));
	}

	@Test
	void eyesBulgeOnShearedEndermenAndGrowWithTheScream() {
		class_1560 enderman = enderman(0, 5, 0.5f);
		String render = "render " + enderman.id;
		assertEquals("mouth closed\nno eyes drawn\n", game.run(render));
		shear(enderman);
		// Right after shearing it is calm; one tick of bleeding later it has screamed, and the
		// mouth is open.
		String calm = game.run(render), loud = game.run("tick 1", render);
		assertTrue(calm.startsWith("mouth closed\neyes ") && loud.contains("mouth open"));
		assertTrue(depth(loud) > 2 * depth(calm));
	}

	double depth(String render) { return Double.parseDouble(render.split("eyes ")[1].split("[ \n]")[2]); }
}
