package giyo.in.ar.ar;

import android.content.Context;
import android.net.Uri;

import com.google.ar.sceneform.rendering.ModelRenderable;

import java.lang.ref.WeakReference;
import java.util.concurrent.CompletableFuture;

/**
 * Helper class for loading model definitions. Uses a WeakReference to the caller's callbacks so it is
 * less likely to leak the activity.
 */
public class ModelLoader {
  private static final String TAG = ModelLoader.class.getSimpleName();

  /** Interface for the caller's callbacks. Forwards renderables to an app specific callback. */
  public interface ModelLoaderCallbacks {
    void setRenderable(ModelRenderable modelRenderable);

    void onLoadException(Throwable throwable);
  }

  /**
   * The callbacks can be collected while a load runs, so each handler checks for null and then
   * drops the result silently.
   */
  private final WeakReference<ModelLoaderCallbacks> owner;

  public ModelLoader(ModelLoaderCallbacks owner) {
    this.owner = new WeakReference<>(owner);
  }

  /**
   * Returning null lets the exceptionally stage complete normally with null instead of rethrowing.
   */
  ModelRenderable handleLoadException(Throwable throwable) {
    ModelLoaderCallbacks callbacks = owner.get();
    if (callbacks != null) {
      callbacks.onLoadException(throwable);
    }

    return null;
  }

  /**
   * Returns the renderable unchanged, so the future still completes with it even when no owner is
   * left.
   */
  ModelRenderable onRenderableLoaded(ModelRenderable renderable) {
    ModelLoaderCallbacks callbacks = owner.get();
    if (callbacks != null) {
      callbacks.setRenderable(renderable);
    }
    return renderable;
  }

  /** Starts loading a 3D model and updates the future. */
  private CompletableFuture<ModelRenderable> future = null;
  public boolean loadModel(Context context, int resourceId) {

    CompletableFuture<ModelRenderable> renderableFuture =
        ModelRenderable.builder()
            .setSource(context, resourceId)
            .build()
            .thenApply(new RenderableLoadHandler(this))
            .exceptionally(this::handleLoadException);
    // A previous load is replaced, not cancelled, so it still reports through the callbacks.
    future = renderableFuture;

    // Loading is asynchronous. True only means the request was started; failures arrive through
    // onLoadException.
    return renderableFuture != null;
  }

  public boolean loadModel(Context context, Uri uri) {
    CompletableFuture<ModelRenderable> renderableFuture =
        ModelRenderable.builder()
            .setSource(context, uri)
            .build()
            .thenApply(new RenderableLoadHandler(this))
            .exceptionally(this::handleLoadException);
    future = renderableFuture;

    return renderableFuture != null;
  }
}
