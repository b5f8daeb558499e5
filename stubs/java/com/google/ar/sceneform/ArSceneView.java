// Stand-in for Sceneform's com.google.ar.sceneform.ArSceneView: a SceneView driven by an ARCore
// Session. While resumed it runs one frame now and then one every FRAME_MILLIS on the main looper:
// update the session, move the scene camera to the ARCore camera, run the scene's updates.
package com.google.ar.sceneform;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.ar.core.Frame;
import com.google.ar.core.Pose;
import com.google.ar.core.Session;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.PlaneRenderer;

public class ArSceneView extends SceneView {
    public static final long FRAME_MILLIS = 33;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable frameCallback = this::doFrame;
    private final PlaneRenderer planeRenderer = new PlaneRenderer();
    private Session session;
    private Frame arFrame;
    private boolean resumed;
    private long lastFrameMillis = -1;

    public ArSceneView(Context context) {
        super(context);
    }

    public void setupSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    /** The latest frame, or null before the first one. */
    public Frame getArFrame() {
        return arFrame;
    }

    public PlaneRenderer getPlaneRenderer() {
        return planeRenderer;
    }

    public void resume() {
        if (resumed || session == null) {
            return;
        }
        session.resume();
        resumed = true;
        handler.post(frameCallback);
    }

    public void pause() {
        resumed = false;
        handler.removeCallbacks(frameCallback);
        if (session != null) {
            session.pause();
        }
    }

    public void destroy() {
        pause();
        if (session != null) {
            session.close();
        }
    }

    private void doFrame() {
        if (!resumed) {
            return;
        }
        handler.postDelayed(frameCallback, FRAME_MILLIS);
        long now = SystemClock.uptimeMillis();
        float delta = lastFrameMillis < 0 ? 0f : (now - lastFrameMillis) / 1000f;
        lastFrameMillis = now;

        session.setDisplayGeometry(0, viewportWidth(), viewportHeight());
        arFrame = session.update();
        Pose pose = arFrame.getCamera().getDisplayOrientedPose();
        Camera camera = getScene().getCamera();
        camera.setWorldPosition(new Vector3(pose.tx(), pose.ty(), pose.tz()));
        camera.setWorldRotation(new Quaternion(pose.qx(), pose.qy(), pose.qz(), pose.qw()));
        getScene().dispatchUpdate(new FrameTime(now / 1000f, delta));
    }
}
