// Stand-in for Sceneform's com.google.ar.sceneform.Camera: the scene's camera node, which follows the
// ARCore camera each frame, with the projection between world points and view pixels.
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class Camera extends Node {
    /** The same field of view as the ARCore Camera stand-in. */
    private static final float VERTICAL_FOV_DEGREES = 60f;

    private final SceneView view;

    Camera(SceneView view) {
        this.view = view;
        setName("Camera");
    }

    private float focalLengthPx() {
        return (view.viewportHeight() / 2f) / (float) Math.tan(Math.toRadians(VERTICAL_FOV_DEGREES / 2));
    }

    /** View pixel (x, y) of a world point; z is the distance in front of the camera. */
    public Vector3 worldToScreenPoint(Vector3 point) {
        Vector3 local = Quaternion.rotateVector(getWorldRotation().inverted(),
                Vector3.subtract(point, getWorldPosition()));
        float depth = -local.z;
        float f = focalLengthPx();
        return new Vector3(view.viewportWidth() / 2f + f * local.x / depth,
                view.viewportHeight() / 2f - f * local.y / depth, depth);
    }

    /** Unit direction, in world space, of the ray from the camera through view pixel (x, y). */
    Vector3 screenPointToDirection(float x, float y) {
        float f = focalLengthPx();
        Vector3 local = new Vector3((x - view.viewportWidth() / 2f) / f, -(y - view.viewportHeight() / 2f) / f, -1f);
        return Quaternion.rotateVector(getWorldRotation(), local).normalized();
    }
}
