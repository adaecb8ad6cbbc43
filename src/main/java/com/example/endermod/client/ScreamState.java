/*
 * Stores each client enderman's latest scream time and turns the ticks since then into a fading
 * strength from 0 to 1; isSheared only forwards to EnderMod.
 */
package com.example.endermod.client;

import com.example.endermod.EnderMod;

import java.util.WeakHashMap;

import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1560;

// When each enderman last screamed, by its world's time; weak keys, like BLEED_TIMER.
public class ScreamState {
    private static final WeakHashMap<class_1560, Long> LAST_SCREAM = new WeakHashMap<>();

    public static boolean isSheared(class_1297 entity) {
        return EnderMod.isSheared(entity);
    }

    /**
     * The sound is not read; a repeat scream just restarts the fade at 1.
     */
    public static void addScream(class_1560 enderman, class_1113 sound) {
        LAST_SCREAM.put(enderman, enderman.method_37908().method_8510());
    }

    // 1 at a scream, falling to 0 over 20 ticks; 0 for one that never screamed
    public static float get(class_1560 enderman) {
        Long screamedAt = LAST_SCREAM.get(enderman);
        // Screamed at time 100: at 105 this gives 1 - 5/20 = 0.75, and from 120 on it gives 0.
        return screamedAt == null ? 0.0F
                : Math.max(0.0F, 1.0F - (enderman.method_37908().method_8510() - screamedAt) / 20.0F);
    }
}
