// Stand-in for ARCore's com.google.ar.core.HitResult: where a screen ray met a trackable.
package com.google.ar.core;

public class HitResult {
    private final Pose hitPose;
    private final float distance;
    private final Trackable trackable;

    HitResult(Pose hitPose, float distance, Trackable trackable) {
        this.hitPose = hitPose;
        this.distance = distance;
        this.trackable = trackable;
    }

    public Pose getHitPose() {
        return hitPose;
    }

    public float getDistance() {
        return distance;
    }

    public Trackable getTrackable() {
        return trackable;
    }

    public Anchor createAnchor() {
        return trackable.createAnchor(hitPose);
    }
}
