// Stand-in for ARCore's com.google.ar.core.Session: a fake device that always tracks. Its camera
// stands at the world origin facing -Z, tilted down so that the screen centre looks at a point on
// the floor 1.5 m ahead; the floor is one horizontal plane 1 m below the camera, found on the first
// update while plane finding includes horizontal planes.
package com.google.ar.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class Session {
    private static final float FLOOR_Y = -1f;
    private static final float FLOOR_CENTER_Z = -1.5f;
    private static final float FLOOR_SIZE = 10f;
    private static final float FRAME_NANOS = 33_333_333f;

    private final Pose cameraPose;
    private final List<Plane> planes = new ArrayList<>();
    private Config config = new Config(this);
    private int viewWidth;
    private int viewHeight;
    private long timestamp;
    private boolean paused = true;

    public Session(Context context) {
        // Pitch down (a negative rotation about X) by atan(1 / 1.5).
        double halfAngle = -Math.atan2(-FLOOR_Y, -FLOOR_CENTER_Z) / 2;
        cameraPose = new Pose(new float[]{0f, 0f, 0f},
                new float[]{(float) Math.sin(halfAngle), 0f, 0f, (float) Math.cos(halfAngle)});
    }

    /** Returns a copy: changes take effect through {@link #configure}. */
    public Config getConfig() {
        return config.copy();
    }

    public void configure(Config config) {
        this.config = config.copy();
    }

    public void resume() {
        paused = false;
    }

    public void pause() {
        paused = true;
    }

    public void close() {
        paused = true;
    }

    /** Size of the view that shows the camera image, for screen-point hit tests. */
    public void setDisplayGeometry(int displayRotation, int widthPx, int heightPx) {
        viewWidth = widthPx;
        viewHeight = heightPx;
    }

    public Frame update() {
        if (paused) {
            throw new IllegalStateException("Session is paused");
        }
        timestamp += (long) FRAME_NANOS;
        Config.PlaneFindingMode mode = config.getPlaneFindingMode();
        boolean findsHorizontal = mode == Config.PlaneFindingMode.HORIZONTAL
                || mode == Config.PlaneFindingMode.HORIZONTAL_AND_VERTICAL;
        if (planes.isEmpty() && findsHorizontal) {
            planes.add(new Plane(this, Plane.Type.HORIZONTAL_UPWARD_FACING,
                    Pose.makeTranslation(0f, FLOOR_Y, FLOOR_CENTER_Z), FLOOR_SIZE, FLOOR_SIZE));
        }
        return new Frame(timestamp, new Camera(cameraPose), new ArrayList<>(planes), viewWidth, viewHeight);
    }

    public Anchor createAnchor(Pose pose) {
        return new Anchor(pose);
    }
}
