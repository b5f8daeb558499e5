/*
 * Builds a Sceneform node that the user can drag, pinch and twist. The constructor wires a
 * translation, a scale and a rotation controller to the matching gesture recognizers of the shared
 * TransformationSystem and registers each one with the base node. The getters expose these
 * controllers so callers can tune them.
 */
package giyo.in.ar.ar;

import com.google.ar.core.Plane;
import com.google.ar.sceneform.ux.BaseTransformableNode;
import com.google.ar.sceneform.ux.RotationController;
import com.google.ar.sceneform.ux.ScaleController;
import com.google.ar.sceneform.ux.TransformationSystem;

import java.util.EnumSet;

public class TransformableNode extends BaseTransformableNode {
  private final RotationController rotationController;
  private final ScaleController scaleController;

  private final TranslationController translationController;
  public TransformableNode(TransformationSystem transformationSystem) {
    super(transformationSystem);
    translationController = new TranslationController(this, transformationSystem.getDragRecognizer());
    // Dragging is limited to horizontal planes, both upward and downward facing, so vertical
    // planes are not used as drag targets.
    translationController.setAllowedPlaneTypes(EnumSet.of(Plane.Type.HORIZONTAL_UPWARD_FACING, Plane.Type.HORIZONTAL_DOWNWARD_FACING));
    addTransformationController(translationController);
    scaleController = new ScaleController(this, transformationSystem.getPinchRecognizer());
    addTransformationController(scaleController);
    rotationController = new RotationController(this, transformationSystem.getTwistRecognizer());
    addTransformationController(rotationController);
  }

  public RotationController getRotationController() {
    return rotationController;
  }

  public ScaleController getScaleController() {
    return scaleController;
  }

  public TranslationController getTranslationController() {
    return translationController;
  }


}
