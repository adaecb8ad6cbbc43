/*
 * Renderer that replaces its model with a ScreamingEndermanModel built from the field_27560 baked
 * layer and adds BulgingEyesLayer on top.
 */
package com.example.endermod.client;

import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_894;

public class ScreamingEndermanRenderer extends class_894 {

    public ScreamingEndermanRenderer(class_5617.class_5618 context) {
        super(context);

        // This runs after super, so it overwrites the model set by the parent constructor, and
        // before the layer is added.
        this.field_4737 = new ScreamingEndermanModel(
                context.method_32167(class_5602.field_27560)
        );

        this.method_4046(
                new BulgingEyesLayer(
                        this,
                        context.method_32170()
                )
        );
    }
}
