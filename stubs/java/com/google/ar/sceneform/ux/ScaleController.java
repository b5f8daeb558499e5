// Stand-in for Sceneform's com.google.ar.sceneform.ux.ScaleController: the pinch scale limits.
package com.google.ar.sceneform.ux;

public class ScaleController extends BaseTransformationController {
    private float minScale = 0.75f;
    private float maxScale = 1.75f;

    /**
     * Pinches never reach this controller, so unlike Sceneform these limits are stored but never
     * applied to the node's scale.
     */
    public ScaleController(BaseTransformableNode transformableNode, PinchGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    public float getMaxScale() {
        return maxScale;
    }

    public void setMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }
}
