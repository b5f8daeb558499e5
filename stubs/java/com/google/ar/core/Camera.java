// Stand-in for ARCore's com.google.ar.core.Camera: the device camera's pose in one frame.
package com.google.ar.core;

public class Camera {
    /** Vertical field of view of the fake camera; Sceneform's Camera stand-in uses the same value. */
    static final float VERTICAL_FOV_DEGREES = 60f;

    private final Pose pose;

    Camera(Pose pose) {
        this.pose = pose;
    }

    public Pose getPose() {
        return pose;
    }

    public Pose getDisplayOrientedPose() {
        return pose;
    }

    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }
}
