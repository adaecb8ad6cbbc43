/*
 * Enderman model that sets field_3370 while ScreamState.get is above 0, then leaves the posing to
 * class_566.
 */
package com.example.endermod.client;

import net.minecraft.class_1560;
import net.minecraft.class_566;
import net.minecraft.class_630;

public class ScreamingEndermanModel extends class_566<class_1560> {

    public ScreamingEndermanModel(class_630 root) {
        super(root);
    }

    @Override
    public void method_2819(class_1560 enderman, float limbAngle, float limbDistance, float animationProgress,
                            float headYaw, float headPitch) {
        // The renderer sets the angry pose first; a scream opens the mouth the same way.
        if (ScreamState.get(enderman) > 0.0F) {
            // This is only ever set to true; once the scream fades, the value the renderer set
            // beforehand is kept.
            this.field_3370 = true;
        }
        super.method_2819(enderman, limbAngle, limbDistance, animationProgress, headYaw, headPitch);
    }
}
