// Stand-in for Sceneform's com.google.ar.sceneform.ux.RotationController (twist to rotate).
package com.google.ar.sceneform.ux;

public class RotationController extends BaseTransformationController {
    public RotationController(BaseTransformableNode transformableNode, TwistGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }
}
