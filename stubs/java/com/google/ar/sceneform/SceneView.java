// Stand-in for Sceneform's com.google.ar.sceneform.SceneView: the SurfaceView that shows a Scene.
// Nothing is drawn; touches go to the Scene, and mirroring only keeps the target surfaces.
package com.google.ar.sceneform;

import android.content.Context;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.List;

public class SceneView extends SurfaceView {
    private final Scene scene = new Scene(this);
    private final List<Surface> mirrorSurfaces = new ArrayList<>();

    public SceneView(Context context) {
        super(context);
    }

    public Scene getScene() {
        return scene;
    }

    public void startMirroringToSurface(Surface surface, int left, int bottom, int width, int height) {
        mirrorSurfaces.add(surface);
    }

    public void stopMirroringToSurface(Surface surface) {
        mirrorSurfaces.remove(surface);
    }

    public boolean isMirroring() {
        return !mirrorSurfaces.isEmpty();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return scene.onTouchEvent(motionEvent);
    }

    /** The view's size in pixels, or the display's before the first layout. */
    int viewportWidth() {
        return getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    int viewportHeight() {
        return getHeight() > 0 ? getHeight() : getResources().getDisplayMetrics().heightPixels;
    }
}
