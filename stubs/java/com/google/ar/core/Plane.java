// Stand-in for ARCore's com.google.ar.core.Plane: a flat rectangle the fake device has detected.
package com.google.ar.core;

public class Plane implements Trackable {
    public enum Type {
        HORIZONTAL_UPWARD_FACING,
        HORIZONTAL_DOWNWARD_FACING,
        VERTICAL
    }

    private final Session session;
    private final Type type;
    private final Pose centerPose; // unrotated: the plane's normal is world +Y
    private final float extentX;
    private final float extentZ;

    Plane(Session session, Type type, Pose centerPose, float extentX, float extentZ) {
        this.session = session;
        this.type = type;
        this.centerPose = centerPose;
        this.extentX = extentX;
        this.extentZ = extentZ;
    }

    public Type getType() {
        return type;
    }

    public Pose getCenterPose() {
        return centerPose;
    }

    @Override
    public TrackingState getTrackingState() {
        return TrackingState.TRACKING;
    }

    /** True when the pose, projected onto the plane, lies inside its rectangle. */
    public boolean isPoseInPolygon(Pose pose) {
        return Math.abs(pose.tx() - centerPose.tx()) <= extentX / 2f
                && Math.abs(pose.tz() - centerPose.tz()) <= extentZ / 2f;
    }

    @Override
    public Anchor createAnchor(Pose pose) {
        return session.createAnchor(pose);
    }
}
