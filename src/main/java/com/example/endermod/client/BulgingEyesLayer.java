/*
 * Draws two extra eye boxes on an entity drawn by the parent renderer, but only when
 * ScreamState.isSheared reports it sheared, and makes them larger, deeper and jumpier as
 * ScreamState.get rises. createLayer defines the single 4 by 4 by 4 "eye" box that the constructor
 * looks up under LAYER, so that definition has to be registered before this layer is built. Each
 * frame moves the stack into the frame of the parent model's method_2838 part. Each eye then gets
 * its own offset, rotation and scale inside a nested method_22903/method_22909 pair.
 */
package com.example.endermod.client;

import com.example.endermod.EnderMod;

import net.minecraft.class_1560;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_3883;
import net.minecraft.class_3887;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_5601;
import net.minecraft.class_5603;
import net.minecraft.class_5606;
import net.minecraft.class_5607;
import net.minecraft.class_5609;
import net.minecraft.class_5610;
import net.minecraft.class_566;
import net.minecraft.class_630;
import net.minecraft.class_7833;
import net.minecraft.class_922;

public class BulgingEyesLayer extends class_3887<class_1560, class_566<class_1560>> {

    /**
     * The same key is used for registration in EnderModClient and for the lookup in the
     * constructor.
     */
    public static final class_5601 LAYER =
            new class_5601(class_2960.method_60655(EnderMod.MODID, "bulging_eye"), "main");

    private static final class_2960 TEXTURE =
            class_2960.method_60655(EnderMod.MODID, "textures/entity/bulging_eye.png");

    private final class_630 eye;

    public BulgingEyesLayer(class_3883<class_1560, class_566<class_1560>> parent,
                            class_5599 modelSet) {
        super(parent);

        // The child name has to match the part name added in createLayer.
        this.eye = modelSet.method_32072(LAYER).method_32086("eye");
    }

    public static class_5607 createLayer() {
        class_5609 mesh = new class_5609();
        class_5610 root = mesh.method_32111();

        // The box spans -2 to 2 on x and y and -4 to 0 on z, so it sticks out 4 units toward
        // negative z from its pivot.
        root.method_32117("eye",
                class_5606.method_32108()
                        .method_32101(0, 0)
                        .method_32097(-2.0F, -2.0F, -4.0F, 4.0F, 4.0F, 4.0F),
                class_5603.field_27701);

        // 16 by 16 is the texture size the box's UVs from offset 0,0 are mapped against.
        return class_5607.method_32110(mesh, 16, 16);
    }

    @Override
    public void method_4199(class_4587 poseStack,
                            class_4597 buffer,
                            int packedLight,
                            class_1560 enderman,
                            float limbSwing,
                            float limbSwingAmount,
                            float partialTick,
                            float ageInTicks,
                            float netHeadYaw,
                            float headPitch) {

        // Entities that are not sheared draw nothing, so the only cost for them each frame is this
        // check.
        if (!ScreamState.isSheared(enderman)) {
            return;
        }

        float scream = ScreamState.get(enderman);

        class_4588 consumer =
                buffer.getBuffer(class_1921.method_23578(TEXTURE));

        int overlay =
                class_922.method_23622(enderman, 0.0F);

        // This outer method_22903 is matched by the method_22909 at the end, so the head transform
        // applied next does not leak into later layers.
        poseStack.method_22903();

        this.method_17165().method_2838().method_22703(poseStack);

        // One eye on each side of the head, wobbling and twitching more the louder the scream
        for (int side = -1; side <= 1; side += 2) {
            // side enters each phase, so the two eyes move out of step with each other. The wobble
            // amplitude factor is 0.03 at scream 0 and 0.11 at scream 1.
            float wiggle =
                    1.0F + class_3532.method_15374(ageInTicks * 2.5F + side) * (0.03F + scream * 0.08F);
            // A scream of 0 gives 0.75 times wiggle, and a scream of 1 gives 1.15 times wiggle.
            float baseScale =
                    (0.75F + scream * 0.4F) * wiggle;
            float twitchYaw =
                    (class_3532.method_15374(ageInTicks * 1.7F + side * 1.3F)
                            + class_3532.method_15374(ageInTicks * 4.1F + side)) * 0.12F;
            float twitchPitch =
                    (class_3532.method_15374(ageInTicks * 2.3F - side)
                            + class_3532.method_15374(ageInTicks * 3.7F + side * 2.0F)) * 0.1F;

            poseStack.method_22903();

            // The x offset is 2.5/16, which is -0.15625 for side -1 and 0.15625 for side 1. y and
            // z are fixed, so both eyes sit at the same height and depth.
            poseStack.method_46416(side * 2.5F / 16.0F, -0.21875F, -0.25F);

            poseStack.method_22907(class_7833.field_40716.rotation(twitchYaw));
            poseStack.method_22907(class_7833.field_40714.rotation(twitchPitch));

            // Depth is scaled apart from baseScale: 0.45 at scream 0 and 1.2 at scream 1, so the
            // box reaches further along z as the scream grows.
            poseStack.method_22905(
                    baseScale,
                    baseScale,
                    0.45F + scream * 0.75F
            );

            eye.method_22698(poseStack, consumer, packedLight, overlay);

            // Restores the per-eye state so that the second eye starts again from the head frame,
            // not from the first eye's transform.
            poseStack.method_22909();
        }

        poseStack.method_22909();
    }
}
