// Stand-in for Sceneform's com.google.ar.sceneform.ux.TranslationController: which plane types a
// drag may move the node onto.
package com.google.ar.sceneform.ux;

import com.google.ar.core.Plane;

import java.util.EnumSet;

/**
 * Keeps the allowed plane types, but unlike Sceneform never moves the node on a drag.
 */
public class TranslationController extends BaseTransformationController {
    private EnumSet<Plane.Type> allowedPlaneTypes = EnumSet.allOf(Plane.Type.class);

    public TranslationController(BaseTransformableNode transformableNode, DragGestureRecognizer gestureRecognizer) {
        super(transformableNode, gestureRecognizer);
    }

    public EnumSet<Plane.Type> getAllowedPlaneTypes() {
        return allowedPlaneTypes;
    }

    public void setAllowedPlaneTypes(EnumSet<Plane.Type> allowedPlaneTypes) {
        this.allowedPlaneTypes = allowedPlaneTypes;
    }
}
