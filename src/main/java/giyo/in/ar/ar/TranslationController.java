package giyo.in.ar.ar;

import com.google.ar.sceneform.ux.BaseTransformableNode;
import com.google.ar.sceneform.ux.DragGestureRecognizer;

/**
 * Moves its node over the allowed planes on drag; the app's TransformableNode uses this one.
 */
public class TranslationController extends com.google.ar.sceneform.ux.TranslationController {

  public TranslationController(BaseTransformableNode transformableNode, DragGestureRecognizer gestureRecognizer) {
    super(transformableNode, gestureRecognizer);
  }
}
