// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Texture: a decoded bitmap and its
// sampler. build() returns an already-completed future: callers block on get() on the main thread.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.concurrent.CompletableFuture;

public class Texture {
    private final Bitmap bitmap;
    private final Sampler sampler;

    private Texture(Bitmap bitmap, Sampler sampler) {
        this.bitmap = bitmap;
        this.sampler = sampler;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Sampler getSampler() {
        return sampler;
    }

    public static final class Builder {
        private Bitmap bitmap;
        private Context context;
        private Uri uri;
        private Sampler sampler = Sampler.builder().build();

        private Builder() {
        }

        public Builder setSource(Bitmap bitmap) {
            this.bitmap = bitmap;
            return this;
        }

        public Builder setSource(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
            return this;
        }

        public Builder setSampler(Sampler sampler) {
            this.sampler = sampler;
            return this;
        }

        public CompletableFuture<Texture> build() {
            CompletableFuture<Texture> future = new CompletableFuture<>();
            try {
                Bitmap source = bitmap;
                if (source == null && uri != null) {
                    // The image is decoded on the calling thread, unlike Sceneform, which loads
                    // texture sources in the background.
                    try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                        source = BitmapFactory.decodeStream(in);
                    }
                }
                if (source == null) {
                    throw new IllegalArgumentException("No texture image could be read");
                }
                future.complete(new Texture(source, sampler));
            } catch (Exception e) {
                future.completeExceptionally(e);
            }
            return future;
        }
    }

    public static class Sampler {
        public enum MagFilter { NEAREST, LINEAR }

        /**
         * Only three of Sceneform's minification filters: the mipmap modes that mix nearest and
         * linear sampling are not offered.
         */
        public enum MinFilter { NEAREST, LINEAR, LINEAR_MIPMAP_LINEAR }

        public enum WrapMode { CLAMP_TO_EDGE, REPEAT, MIRRORED_REPEAT }

        private final MagFilter magFilter;
        private final MinFilter minFilter;
        private final WrapMode wrapMode;

        private Sampler(Builder builder) {
            magFilter = builder.magFilter;
            minFilter = builder.minFilter;
            wrapMode = builder.wrapMode;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static final class Builder {
            private MagFilter magFilter = MagFilter.LINEAR;
            private MinFilter minFilter = MinFilter.LINEAR_MIPMAP_LINEAR;
            private WrapMode wrapMode = WrapMode.CLAMP_TO_EDGE;

            private Builder() {
            }

            public Builder setMagFilter(MagFilter magFilter) {
                this.magFilter = magFilter;
                return this;
            }

            public Builder setMinFilter(MinFilter minFilter) {
                this.minFilter = minFilter;
                return this;
            }

            public Builder setWrapMode(WrapMode wrapMode) {
                this.wrapMode = wrapMode;
                return this;
            }

            public Sampler build() {
                return new Sampler(this);
            }
        }
    }
}
