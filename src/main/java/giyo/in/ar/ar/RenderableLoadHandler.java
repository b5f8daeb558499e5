/*
 * Works as a Function step for a loaded ModelRenderable: it passes the renderable to the
 * ModelLoader's onRenderableLoaded and returns the same object unchanged.
 */
package giyo.in.ar.ar;

import com.google.ar.sceneform.rendering.ModelRenderable;

import java.util.function.Function;

public final class RenderableLoadHandler implements Function<ModelRenderable, ModelRenderable> {
  public final ModelLoader loader;

  public RenderableLoadHandler(ModelLoader modelLoader) {
    this.loader = modelLoader;
  }

  @Override
  public final ModelRenderable apply(ModelRenderable renderable) {
    this.loader.onRenderableLoaded(renderable);
    return renderable;
  }
}
