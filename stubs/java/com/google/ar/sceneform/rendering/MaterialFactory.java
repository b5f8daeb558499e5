// Stand-in for Sceneform's com.google.ar.sceneform.rendering.MaterialFactory: materials made from a
// colour or a texture, returned as already-completed futures.
package com.google.ar.sceneform.rendering;

import android.content.Context;

import java.util.concurrent.CompletableFuture;

public final class MaterialFactory {
    public static final String MATERIAL_COLOR = "color";
    public static final String MATERIAL_TEXTURE = "texture";

    private MaterialFactory() {
    }

    public static CompletableFuture<Material> makeOpaqueWithColor(Context context, Color color) {
        Material material = new Material();
        material.setFloat4(MATERIAL_COLOR, color);
        // Completes at once and ignores the context, unlike Sceneform, which loads the material
        // asynchronously.
        return CompletableFuture.completedFuture(material);
    }

    public static CompletableFuture<Material> makeOpaqueWithTexture(Context context, Texture texture) {
        Material material = new Material();
        material.setTexture(MATERIAL_TEXTURE, texture);
        return CompletableFuture.completedFuture(material);
    }
}
