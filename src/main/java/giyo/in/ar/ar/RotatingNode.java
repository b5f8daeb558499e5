package giyo.in.ar.ar;

import com.google.ar.sceneform.FrameTime;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

/**
 * A node that turns about its up axis, 90 degrees a second times the speed multiplier.
 */
public class RotatingNode extends Node {
    private static final float DEGREES_PER_SECOND = 90f;

    private final RotateSettings rotateSettings = new RotateSettings();

    @Override
    public void onUpdate(FrameTime frameTime) {
        float degrees = DEGREES_PER_SECOND * rotateSettings.getRotationSpeedMultiplier() * frameTime.getDeltaSeconds();
        setLocalRotation(Quaternion.multiply(getLocalRotation(), Quaternion.axisAngle(Vector3.up(), degrees)));
    }
}
