/*
 * Client setup that registers the renderer and the eye layer, handles incoming ShearedPayload
 * messages and listens to every played sound. A payload's entity id is looked up in the current
 * world, and EnderMod.BALLS_CUT_TAG is added when that entity is a class_1560. Sounds whose id
 * matches field_14713's are attached to the nearest class_1560 near the sound that
 * ScreamState.isSheared accepts, by way of ScreamState.addScream.
 */
package com.example.endermod.client;

import com.example.endermod.EnderMod;
import com.example.endermod.ShearedPayload;

import java.util.Comparator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityModelLayerRegistry;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.class_1113;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1560;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_3417;

public class EnderModClient implements ClientModInitializer {

    @Override
    public void onInitializeClient() {
        EntityRendererRegistry.register(class_1299.field_6091, ScreamingEndermanRenderer::new);
        // This registration is what lets the BulgingEyesLayer constructor find its "eye" part.
        EntityModelLayerRegistry.registerModelLayer(BulgingEyesLayer.LAYER, BulgingEyesLayer::createLayer);

        ClientPlayNetworking.registerGlobalReceiver(
                ShearedPayload.TYPE,
                (payload, context) -> {
                    class_310 client = context.client();

                    // Payloads that arrive while no world is loaded are dropped, not queued.
                    if (client.field_1687 == null) {
                        return;
                    }

                    class_1297 entity = client.field_1687.method_8469(payload.entityId());

                    // An unknown id, or an entity of another type, is ignored.
                    if (entity instanceof class_1560 enderman) {
                        enderman.method_5780(
                                EnderMod.BALLS_CUT_TAG
                        );
                    }
                }
        );

        // The listener is registered once at client start and passes on only the sound, dropping
        // soundSet and range.
        ClientLifecycleEvents.CLIENT_STARTED.register(client -> client.method_1483()
                .method_4878((sound, soundSet, range) -> onPlaySound(sound)));
    }

    public static void onPlaySound(class_1113 sound) {
        // Only sounds whose id equals field_14713's go further; every other sound returns at once.
        if (!class_3417.field_14713.method_14833()
                .equals(sound.method_4775())) {
            return;
        }

        if (class_310.method_1551().field_1687 == null) {
            return;
        }

        // The sound's own coordinates are the search centre. The box is a zero-size box at pos
        // grown by 2.0 on every side, a 4 by 4 by 4 cube. Only entities that ScreamState.isSheared
        // accepts are kept, and the one with the smallest method_5707 to pos gets the scream. When
        // nothing matches, nothing is recorded.
        class_243 pos = new class_243(
                sound.method_4784(),
                sound.method_4779(),
                sound.method_4778()
        );

        // Attach the scream to the nearest sheared enderman
        class_310.method_1551().field_1687
                .method_8390(
                        class_1560.class,
                        new class_238(pos, pos).method_1014(2.0),
                        ScreamState::isSheared
                )
                .stream()
                .min(Comparator.comparingDouble(entity -> entity.method_5707(pos)))
                .ifPresent(entity -> ScreamState.addScream(entity, sound));
    }
}
