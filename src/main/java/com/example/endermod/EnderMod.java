/*
 * Lets a sneaking player with shears work on an enderman at most once a minute. The enderman then
 * either teleports away and turns nearby endermen on the player, or is marked sheared through
 * entity tags and starts a per-tick bleeding routine. The sheared flag and the shearer's UUID live
 * in the entity's tags, so ENTITY_LOAD can read them back and rebuild the runtime BleedState,
 * which sits in a weak map keyed by the entity. Each server tick walks that map: run() steers a
 * wandering flee, a scream on an HP-scaled cooldown rallies other endermen against the shearer,
 * and 1 damage lands every 20 ticks. Tracking players get a ShearedPayload when shearing happens
 * and whenever they start tracking a sheared enderman.
 */
package com.example.endermod;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.UseEntityCallback;
import net.fabricmc.fabric.api.networking.v1.EntityTrackingEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1560;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3532;
import net.minecraft.class_5819;
import net.minecraft.class_9334;

public class EnderMod implements ModInitializer {
	public static final String MODID = "endermod";
	/**
	 * Sheared flag read by isSheared; alarmEndermen also skips endermen carrying it, so only
	 * unsheared ones are rallied.
	 */
	public static final String BALLS_CUT_TAG = MODID + ".balls_cut";
	// Статус "уже подстрижен" и обидчик хранятся в тегах самой сущности.
	private static final String SHEARER_TAG_PREFIX = MODID + ".shearer:";
	/**
	 * Identifier that ShearedPayload.TYPE is built from.
	 */
	public static final class_2960 SHEARED_PACKET = class_2960.method_60655(MODID, "sheared");

	/**
	 * Horizontal speed that run() writes into the velocity every tick.
	 */
	private static final double RUN_SPEED = 0.3;
	/**
	 * Yaw step limit per tick, so a 180 degree detour takes 8 ticks (180 / 25 = 7.2, rounded up).
	 */
	private static final float MAX_TURN_PER_TICK = 25;
	/**
	 * Rolled after the cooldown is recorded and durability is spent, so an escape still costs
	 * both.
	 */
	private static final float ESCAPE_CHANCE = 0.3f;
	/**
	 * 1200 ticks, counted per player UUID against the world time.
	 */
	private static final long SHEAR_COOLDOWN_TICKS = 60L * 20L; // 1 минута
	// рандомная выпадаемость энд-рода. 1 шанс на N и всё
	private static final float END_ROD_CHANCE = 0.05f;
	private static final double REVENGE_RADIUS = 32.0;

	/**
	 * Weak keys let an enderman that is no longer referenced drop out; dead ones are also removed
	 * in onServerTick.
	 */
	private static final WeakHashMap<class_1560, BleedState> BLEED_TIMER = new WeakHashMap<>();
	/**
	 * Written only when a shear passes the cooldown check, whether the enderman then escapes or
	 * not.
	 */
	private static final Map<UUID, Long> LAST_SHEAR = new HashMap<>();

	/**
	 * Runtime flee and bleed state for one enderman, rebuilt from tags on load rather than stored.
	 */
	private static class BleedState {
		int damageTimer; // счётчик до следующего (урона) = 20 тиков
		int screamCooldown; // тиков до следующего крика
		float yaw, targetYaw;
		/**
		 * Starts at 0, so the first run() call picks a random heading at once.
		 */
		int turnTimer;
		/**
		 * Ticks during which obstacle checks are skipped after a detour, so the enderman doesn't
		 * flip back every tick.
		 */
		int avoidCooldown;
		/**
		 * Both yaws start equal so there is no initial turn; the zeroed timers make the first tick
		 * scream and the first damage land on the 20th tick.
		 */
		BleedState(float yaw) {
			this.yaw = yaw;
			this.targetYaw = yaw;
		}
	}


	@Override
	public void onInitialize() {
		// Must run before any sendSheared call, or the payload type is unknown.
		PayloadTypeRegistry.playS2C().register(ShearedPayload.TYPE, ShearedPayload.CODEC);
		UseEntityCallback.EVENT.register((player, level, hand, entity, hitResult) -> {
			// Fabric fires this callback with and without a hit result for one click; only the
			// call without one continues, so a shear is applied once.
			if (hitResult != null || level.method_8608()) return class_1269.field_5811;
			return onShearEnderman(player, level, hand, entity);
		});
		ServerTickEvents.END_SERVER_TICK.register(server -> onServerTick());
		// Восстанавливаем кровотечение у подстриженных эндерменов после их загрузки
		ServerEntityEvents.ENTITY_LOAD.register((entity, level) -> {
			if (entity instanceof class_1560 enderman) {
				// The containsKey guard keeps existing timers when an already mapped enderman
				// loads again.
				if (isSheared(enderman) && !BLEED_TIMER.containsKey(enderman)) {
					// The shearer may be absent here, so the flee heading comes from the
					// enderman's own yaw.
					startBleeding(enderman, enderman.method_36454());
				}
			}
		});
		// Пересинхронизируем статус при входе игрока в радиус
		EntityTrackingEvents.START_TRACKING.register((entity, player) -> {
			if (entity instanceof class_1560 enderman && isSheared(enderman)) sendSheared(player, enderman);
		});
	}


	public static boolean isSheared(class_1297 entity) {
		return entity.method_5752().contains(BALLS_CUT_TAG);
	}
	// UUID игрока, который подстриг
	private static UUID getShearer(class_1297 entity) {
		for (String tag : entity.method_5752()) {
			if (tag.startsWith(SHEARER_TAG_PREFIX)) {
				try {
					return UUID.fromString(tag.substring(SHEARER_TAG_PREFIX.length()));
				} catch (IllegalArgumentException ignored) {
					return null;
				}
			}
		}
		return null;
	}
	// Пакет статуса в 1 игрока
	private static void sendSheared(class_3222 player, class_1560 enderman) {
		ServerPlayNetworking.send(player, new ShearedPayload(enderman.method_5628()));
	}


	/**
	 * Checks run in a fixed order: not an enderman or already sheared, not shears, not sneaking
	 * (shows a hint), then the cooldown. Each of these returns before anything is changed.
	 */
	private static class_1269 onShearEnderman(class_1657 player, class_1937 level, class_1268 hand, class_1297 target) {
		if (!(target instanceof class_1560 enderman) || isSheared(enderman)) return class_1269.field_5811;

		class_1799 shears = player.method_5998(hand);
		if (shears.method_7909() != class_1802.field_8868) return class_1269.field_5811;
		if (!player.method_5715()) {
			player.method_7353(class_2561.method_43471("message.endermod.sneak"), true);
			return class_1269.field_5811;
		}

		// часто стучать не получится
		Long last = LAST_SHEAR.get(player.method_5667());
		// No record means no cooldown; a negative difference (world time went backwards) also
		// skips it.
		long sinceLast = last == null ? Long.MAX_VALUE : level.method_8510() - last;
		if (sinceLast >= 0 && sinceLast < SHEAR_COOLDOWN_TICKS) {
			// Rounds up to whole seconds, e.g. sinceLast 1190 gives (10 + 19) / 20 = 1, and
			// sinceLast 0 gives 60.
			long secondsLeft = (SHEAR_COOLDOWN_TICKS - sinceLast + 19) / 20;
			player.method_7353(class_2561.method_43469("message.endermod.cooldown", secondsLeft), true);
			return class_1269.field_5814;
		}
		LAST_SHEAR.put(player.method_5667(), level.method_8510());

		// Durability cost of 10 to 20, since method_43048(11) yields 0 to 10.
		shears.method_7970(10 + enderman.method_59922().method_43048(11), player, class_1309.method_56079(hand));

		// шанс сбежать
		if (enderman.method_59922().method_43057() < ESCAPE_CHANCE) { fightBack(enderman, player); return class_1269.field_5812; }

		// Two items given a custom name component.
		class_1799 balls = new class_1799(class_1802.field_8634, 2);
		balls.method_57379(class_9334.field_50239, class_2561.method_43471("item.endermod.enderman_balls"));
		level.method_8649(new class_1542(level, enderman.method_23317(), enderman.method_23318() + 1, enderman.method_23321(), balls));
		// подарочек
		if (enderman.method_59922().method_43057() < END_ROD_CHANCE) {
			level.method_8649(new class_1542(level, enderman.method_23317(), enderman.method_23318() + 1, enderman.method_23321(), new class_1799(class_1802.field_8056)));
		}
		// Both tags are set before startBleeding so that a reload or scream can recover them.
		enderman.method_5780(BALLS_CUT_TAG);
		// запоминаем того, кто подстриг, чтобы остальные мстили ему
		enderman.method_5780(SHEARER_TAG_PREFIX + player.method_5667());
		// The player's yaw points away from the player when they face the enderman, so the flee
		// starts in that direction.
		startBleeding(enderman, player.method_36454());

		// Notifies everyone already tracking; later trackers are covered by START_TRACKING.
		for (class_3222 tracking : PlayerLookup.tracking(enderman)) sendSheared(tracking, enderman);

		if (level instanceof class_3218 sl) {
			sl.method_14199(class_2398.field_11251, enderman.method_23317(), enderman.method_23318() + 1, enderman.method_23321(),
					20, 0.3, 0.5, 0.3, 0.05);
			sl.method_14199(class_2398.field_11207, enderman.method_23317(), enderman.method_23318() + 1, enderman.method_23321(),
					10, 0.3, 0.5, 0.3, 0.1);
		}

		level.method_43128(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
				class_3417.field_15086, class_3419.field_15248, 1.0f, 1.5f);

		return class_1269.field_5812;
	}


	/**
	 * Makes up to 16 random teleport tries within ±8 blocks horizontally and −4 to +4 vertically;
	 * the sound at the old spot plays only on success.
	 */
	private static void fightBack(class_1560 enderman, class_1657 player) {
		double oldX = enderman.method_23317();
		double oldY = enderman.method_23318();
		double oldZ = enderman.method_23321();
		for (int i = 0; i < 16; i++) {
			double x = oldX + (enderman.method_59922().method_43058() - 0.5) * 16.0;
			double y = oldY + (enderman.method_59922().method_43048(9) - 4);
			double z = oldZ + (enderman.method_59922().method_43058() - 0.5) * 16.0;
			if (enderman.method_6082(x, y, z, true)) {
				enderman.method_37908().method_43128(null, oldX, oldY, oldZ,
						class_3417.field_14879, class_3419.field_15251, 1.0f, 1.0f);
				break;
			}
		}
		// эндермен нападает на обидчика
		enderman.method_5980(player);
		enderman.method_37908().method_43128(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
				class_3417.field_14967, class_3419.field_15251, 2.5f, 1.0f);
		if (enderman.method_37908() instanceof class_3218 sl) {
			alarmEndermen(sl, enderman, player);
		}
		player.method_7353(class_2561.method_43471("message.endermod.escaped"), true);
	}


	// крик натравливает соседних эндерменов на обидчика
	private static void angerNearbyEndermen(class_3218 level, class_1560 screamer) {
		UUID shearerId = getShearer(screamer);
		// Endermen sheared without a valid shearer tag scream without rallying anyone.
		if (shearerId == null) return;
		class_1657 shearer = level.method_18470(shearerId);
		if (shearer != null) alarmEndermen(level, screamer, shearer);
	}

	// найти ближайших мобов в радиусе которые не подстрижены
	private static void alarmEndermen(class_3218 level, class_1560 source, class_1657 player) {
		// Returns early unless the player is alive and both method_7337 and method_7325 are false.
		if (!player.method_5805() || player.method_7337() || player.method_7325()) return;
		for (class_1560 other : level.method_8390(class_1560.class, source.method_5829().method_1014(REVENGE_RADIUS),
				o -> o != source && !isSheared(o))) {
			// Only endermen with no current target are redirected, so existing fights are kept.
			if (other.method_5968() == null) other.method_5980(player);
		}
	}

	// снимаем все цели ИИ и запускаем кровотечение
	private static void startBleeding(class_1560 enderman, float runYaw) {
		// Every goal in both selectors is dropped and never restored, so movement from here on
		// comes only from run().
		enderman.field_6201.method_35113(goal -> true);
		enderman.field_6185.method_35113(goal -> true);
		enderman.method_5980(null);
		BLEED_TIMER.put(enderman, new BleedState(runYaw));
	}

	private static void onServerTick() {
		Iterator<Map.Entry<class_1560, BleedState>> it = BLEED_TIMER.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<class_1560, BleedState> e = it.next();
			class_1560 enderman = e.getKey();
			BleedState state = e.getValue();

			// Dead endermen leave the map here, which also ends their bleeding.
			if (enderman == null || !enderman.method_5805()) { it.remove(); continue; }

			class_1937 level = enderman.method_37908();
			run(enderman, state);

//			чим выше hp, тем реже визг.
			if (state.screamCooldown <= 0) {
				// 0 at full health, 1 at none; e.g. 20 of 40 HP gives 0.5, so volume 2.0 and pitch
				// 1.2 ± 0.1.
				float panic = 1.0f - enderman.method_6032() / enderman.method_6063();
				float pitch = 1.0f + panic * 0.4f + (enderman.method_59922().method_43057() - 0.5f) * 0.2f;
				level.method_43128(null, enderman.method_23317(), enderman.method_23318(), enderman.method_23321(),
						class_3417.field_14713, class_3419.field_15251, 1.5f + panic, pitch);
				int minCooldown = Math.round(20 - 15 * panic); // 20 -> 5 тиков
				int maxCooldown = Math.round(35 - 25 * panic); // 35 -> 10 тиков
				// With panic 0.5: min round(12.5) = 13, max round(22.5) = 23, so the next scream
				// comes in 13 to 23 ticks.
				state.screamCooldown = minCooldown + enderman.method_59922().method_43048(maxCooldown - minCooldown + 1);
				if (level instanceof class_3218 sl) {
					// Each scream re-rallies endermen against the shearer.
					angerNearbyEndermen(sl, enderman);
				}
			} else {
				state.screamCooldown--;
			}

			if (level instanceof class_3218 sl) {
				sl.method_14199(class_2398.field_11216, enderman.method_23317(), enderman.method_23318() + 0.5, enderman.method_23321(),
						6, 0.15, -0.4, 0.15, 0.01);
				sl.method_14199(class_2398.field_11215, enderman.method_23317(), enderman.method_23318() + 0.5, enderman.method_23321(),
						4, 0.12, -0.3, 0.12, 0.01);
			}

			// The counter counts 0 to 19 before firing, so damage lands every 20th tick.
			if (state.damageTimer >= 19) {
				// 1 урон
				enderman.method_5643(enderman.method_48923().method_48830(), 1.0f);
				state.damageTimer = 0;
			} else {
				state.damageTimer++;
			}
//чтоб не накидывался
			enderman.method_5942().method_6340();
			// Cleared every tick, so any target set in between lasts at most until the next tick.
			enderman.method_5980(null);
		}
	}


	private static void run(class_1560 enderman, BleedState state) {
		class_5819 random = enderman.method_59922();
		if (--state.turnTimer <= 0) {
			// The new target lies within ±120 degrees of the current yaw.
			state.targetYaw = state.yaw + (random.method_43057() - 0.5f) * 240.0f;
			// Holds that heading for 10 to 30 ticks.
			state.turnTimer = 10 + random.method_43048(21);
		}
		if (state.avoidCooldown > 0) {
			state.avoidCooldown--;
		} else if (enderman.field_5976 || (enderman.method_24828() && isDangerAhead(enderman, state.yaw))) {
			// крюк на 180 влево-вправо
			state.targetYaw = state.yaw + 180.0f + (random.method_43057() - 0.5f) * 120.0f;
			state.turnTimer = 15 + random.method_43048(16);
			state.avoidCooldown = 8;
		}
		// Turns toward targetYaw by at most MAX_TURN_PER_TICK, then normalizes the angle.
		state.yaw = class_3532.method_15393(class_3532.method_15388(state.yaw, state.targetYaw, MAX_TURN_PER_TICK));
		double rad = Math.toRadians(state.yaw);
		// Yaw 0 moves along +Z and yaw 90 along −X (x = −0.3, z ≈ 0); vertical velocity is kept so
		// gravity and jumps still work.
		enderman.method_18800(-Math.sin(rad) * RUN_SPEED, enderman.method_18798().field_1351, Math.cos(rad) * RUN_SPEED);
		enderman.method_36456(state.yaw);
		enderman.method_5636(state.yaw);
		enderman.method_5847(state.yaw);
	}

//	проверка - вперёди жидкость или обрыв
	private static boolean isDangerAhead(class_1560 enderman, float yaw) {
		class_1937 level = enderman.method_37908();
		double rad = Math.toRadians(yaw);
		class_2338 ahead = class_2338.method_49637(enderman.method_23317() - Math.sin(rad) * 1.5, enderman.method_23318(), enderman.method_23321() + Math.cos(rad) * 1.5);
		if (!level.method_8316(ahead).method_15769() || !level.method_8316(ahead.method_10074()).method_15769()) return true;
		// если вперёди перепад больше 3 блоков — считаем обрывом
		for (int i = 1; i <= 3; i++) {
			class_2338 below = ahead.method_10087(i);
			if (!level.method_8320(below).method_26220(level, below).method_1110()) return false;
		}
		return true;
	}
}
