// Stand-in for ARCore's com.google.ar.core.Frame: one camera update of the fake device.
package com.google.ar.core;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class Frame {
    private final long timestamp;
    private final Camera camera;
    private final List<Plane> planes;
    private final int viewWidth;
    private final int viewHeight;

    Frame(long timestamp, Camera camera, List<Plane> planes, int viewWidth, int viewHeight) {
        this.timestamp = timestamp;
        this.camera = camera;
        this.planes = planes;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Camera getCamera() {
        return camera;
    }

    /** The floor plane, once found, is reported as updated in every frame. */
    public <T extends Trackable> Collection<T> getUpdatedTrackables(Class<T> type) {
        List<T> result = new ArrayList<>();
        for (Plane plane : planes) {
            if (type.isInstance(plane)) {
                result.add(type.cast(plane));
            }
        }
        return result;
    }

    /** Anchors of the fake device never move, so none is reported as updated. */
    public Collection<Anchor> getUpdatedAnchors() {
        return Collections.emptyList();
    }

    public List<HitResult> hitTest(MotionEvent motionEvent) {
        return hitTest(motionEvent.getX(), motionEvent.getY());
    }

    /**
     * Casts a ray from the camera through the screen point (pixels of the view) and returns the
     * hit on each plane it meets inside the plane's rectangle.
     */
    public List<HitResult> hitTest(float xPx, float yPx) {
        List<HitResult> hits = new ArrayList<>();
        if (viewWidth <= 0 || viewHeight <= 0) {
            return hits;
        }
        float focal = (viewHeight / 2f) / (float) Math.tan(Math.toRadians(Camera.VERTICAL_FOV_DEGREES / 2));
        Pose pose = camera.getPose();
        float[] dir = pose.rotateVector(new float[]{
                (xPx - viewWidth / 2f) / focal, -(yPx - viewHeight / 2f) / focal, -1f});
        for (Plane plane : planes) {
            float planeY = plane.getCenterPose().ty();
            if (dir[1] >= 0 || planeY >= pose.ty()) {
                continue; // the ray does not point down to the floor
            }
            float t = (planeY - pose.ty()) / dir[1];
            Pose hitPose = Pose.makeTranslation(pose.tx() + t * dir[0], planeY, pose.tz() + t * dir[2]);
            if (plane.isPoseInPolygon(hitPose)) {
                float distance = t * (float) Math.sqrt(dir[0] * dir[0] + dir[1] * dir[1] + dir[2] * dir[2]);
                hits.add(new HitResult(hitPose, distance, plane));
            }
        }
        return hits;
    }
}
