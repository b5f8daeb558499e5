// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseTransformationController: a gesture-driven
// change to a node, which can be switched off.
package com.google.ar.sceneform.ux;

public abstract class BaseTransformationController {
    private final BaseTransformableNode transformableNode;
    private boolean enabled = true;

    public BaseTransformationController(BaseTransformableNode transformableNode,
                                        BaseGestureRecognizer gestureRecognizer) {
        this.transformableNode = transformableNode;
    }

    public BaseTransformableNode getTransformableNode() {
        return transformableNode;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
