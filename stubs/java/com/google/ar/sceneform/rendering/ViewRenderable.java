// Stand-in for Sceneform's com.google.ar.sceneform.rendering.ViewRenderable: an Android view shown
// in the scene. build() inflates (or takes) the view and completes in a main-looper post.
package com.google.ar.sceneform.rendering;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;

import java.util.Collections;
import java.util.concurrent.CompletableFuture;

public class ViewRenderable extends Renderable {
    private final View view;

    private ViewRenderable(View view) {
        super(Collections.singletonList(null));
        this.view = view;
    }

    public static Builder builder() {
        return new Builder();
    }

    public View getView() {
        return view;
    }

    /**
     * Sceneform's builder also sets how the view is sized and aligned in the scene; here those
     * settings do not exist.
     */
    public static final class Builder {
        private Context context;
        private View view;
        private int layoutResId;

        private Builder() {
        }

        public Builder setView(Context context, View view) {
            this.context = context;
            this.view = view;
            return this;
        }

        public Builder setView(Context context, int layoutResId) {
            this.context = context;
            this.layoutResId = layoutResId;
            return this;
        }

        public CompletableFuture<ViewRenderable> build() {
            CompletableFuture<ViewRenderable> future = new CompletableFuture<>();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            try {
                View shown = view != null ? view : LayoutInflater.from(context).inflate(layoutResId, null);
                mainHandler.post(() -> future.complete(new ViewRenderable(shown)));
            } catch (RuntimeException e) {
                mainHandler.post(() -> future.completeExceptionally(e));
            }
            return future;
        }
    }
}
