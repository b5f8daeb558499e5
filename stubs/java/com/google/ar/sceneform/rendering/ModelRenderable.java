// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ModelRenderable: a model read from a
// glTF file. For .gltf (JSON) or .glb (binary, JSON chunk) files the submeshes are the mesh
// primitives in order, each named after its material, and the animations are the file's
// "animations"; any other or unreadable content gives one unnamed submesh and no animation.
// build() reads the source at once and completes the future in a main-looper post (exceptionally
// when the source cannot be opened).
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.ar.sceneform.assets.RenderableSource;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class ModelRenderable extends Renderable {
    private static final int GLB_MAGIC = 0x46546C67;      // "glTF", little-endian
    private static final int GLB_JSON_CHUNK = 0x4E4F534A; // "JSON", little-endian

    private final List<AnimationData> animations;

    private ModelRenderable(List<String> submeshNames, List<AnimationData> animations) {
        super(submeshNames);
        this.animations = animations;
    }

    private ModelRenderable(ModelRenderable other) {
        super(other);
        this.animations = other.animations;
    }

    public static Builder builder() {
        return new Builder();
    }

    public ModelRenderable makeCopy() {
        return new ModelRenderable(this);
    }

    public int getAnimationDataCount() {
        return animations.size();
    }

    public AnimationData getAnimationData(int index) {
        return animations.get(index);
    }

    public AnimationData getAnimationData(String name) {
        for (AnimationData animation : animations) {
            if (name.equals(animation.getName())) {
                return animation;
            }
        }
        return null;
    }

    static ModelRenderable fromBytes(byte[] data) {
        try {
            String json = gltfJson(data);
            if (json != null) {
                JSONObject root = new JSONObject(json);
                JSONArray materials = root.optJSONArray("materials");
                List<String> submeshNames = new ArrayList<>();
                JSONArray meshes = root.optJSONArray("meshes");
                for (int m = 0; meshes != null && m < meshes.length(); m++) {
                    JSONArray primitives = meshes.getJSONObject(m).optJSONArray("primitives");
                    for (int p = 0; primitives != null && p < primitives.length(); p++) {
                        int material = primitives.getJSONObject(p).optInt("material", -1);
                        submeshNames.add(material >= 0 && materials != null
                                ? materials.getJSONObject(material).optString("name", null) : null);
                    }
                }
                List<AnimationData> animations = new ArrayList<>();
                JSONArray animationsJson = root.optJSONArray("animations");
                for (int a = 0; animationsJson != null && a < animationsJson.length(); a++) {
                    animations.add(new AnimationData(animationsJson.getJSONObject(a).optString("name", "")));
                }
                return new ModelRenderable(submeshNames, animations);
            }
        } catch (Exception e) {
            // unreadable glTF: treated like any other model file below
        }
        // Sceneform would complete the build exceptionally for model data it cannot parse, rather
        // than giving this one-submesh renderable with no animations.
        return new ModelRenderable(Collections.singletonList(null), new ArrayList<>());
    }

    /** The glTF JSON of a .glb or .gltf file, or null when the data is neither. */
    private static String gltfJson(byte[] data) {
        ByteBuffer buffer = ByteBuffer.wrap(data).order(ByteOrder.LITTLE_ENDIAN);
        if (data.length >= 20 && buffer.getInt(0) == GLB_MAGIC) {
            int jsonLength = buffer.getInt(12);
            return buffer.getInt(16) == GLB_JSON_CHUNK
                    ? new String(data, 20, jsonLength, StandardCharsets.UTF_8) : null;
        }
        String text = new String(data, StandardCharsets.UTF_8).trim();
        return text.startsWith("{") ? text : null;
    }

    public static final class Builder {
        private Context context;
        private Uri uri;
        private int resourceId;
        private Object registryId;

        private Builder() {
        }

        public Builder setSource(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
            return this;
        }

        public Builder setSource(Context context, int resourceId) {
            this.context = context;
            this.resourceId = resourceId;
            return this;
        }

        public Builder setSource(Context context, RenderableSource source) {
            return setSource(context, source.getUri());
        }

        /** Kept only: every build reads its source again. */
        public Builder setRegistryId(Object registryId) {
            this.registryId = registryId;
            return this;
        }

        public CompletableFuture<ModelRenderable> build() {
            CompletableFuture<ModelRenderable> future = new CompletableFuture<>();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            try (InputStream in = open()) {
                // The source is read and parsed on the calling thread, unlike Sceneform, which
                // loads models in the background; only the completion waits for the main looper.
                ModelRenderable renderable = fromBytes(in.readAllBytes());
                mainHandler.post(() -> future.complete(renderable));
            } catch (IOException | RuntimeException e) {
                mainHandler.post(() -> future.completeExceptionally(e));
            }
            return future;
        }

        private InputStream open() throws IOException {
            if (uri == null) {
                return context.getResources().openRawResource(resourceId);
            }
            if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
                return new FileInputStream(uri.getPath());
            }
            return context.getContentResolver().openInputStream(uri);
        }
    }
}
