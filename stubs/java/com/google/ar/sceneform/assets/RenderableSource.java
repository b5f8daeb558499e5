// Stand-in for Sceneform's com.google.ar.sceneform.assets.RenderableSource: a glTF/GLB model file
// and how to load it. The stand-in keeps scale and recentring as given (models carry no geometry).
package com.google.ar.sceneform.assets;

import android.content.Context;
import android.net.Uri;

public class RenderableSource {
    public enum SourceType { GLTF2, GLB }

    public enum RecenterMode { NONE, CENTER, ROOT }

    private final Uri uri;
    private final SourceType sourceType;
    private final float scale;
    private final RecenterMode recenterMode;

    private RenderableSource(Builder builder) {
        uri = builder.uri;
        sourceType = builder.sourceType;
        scale = builder.scale;
        recenterMode = builder.recenterMode;
    }

    public static Builder builder() {
        return new Builder();
    }

    public Uri getUri() {
        return uri;
    }

    public static final class Builder {
        private Uri uri;
        private SourceType sourceType;
        private float scale = 1f;
        private RecenterMode recenterMode = RecenterMode.NONE;

        private Builder() {
        }

        /**
         * The context is dropped in this stub; Sceneform keeps it to load the file when the
         * renderable is built.
         */
        public Builder setSource(Context context, Uri uri, SourceType sourceType) {
            this.uri = uri;
            this.sourceType = sourceType;
            return this;
        }

        public Builder setScale(float scale) {
            this.scale = scale;
            return this;
        }

        public Builder setRecenterMode(RecenterMode recenterMode) {
            this.recenterMode = recenterMode;
            return this;
        }

        public RenderableSource build() {
            return new RenderableSource(this);
        }
    }
}
