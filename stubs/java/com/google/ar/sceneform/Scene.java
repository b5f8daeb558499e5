// Stand-in for Sceneform's com.google.ar.sceneform.Scene: the root of the node tree. It runs the
// per-frame updates and routes touches: peek listeners first, then a tap to the touched node.
// A node with a renderable is touched when the touch ray passes within TAP_RADIUS metres (times its
// world scale) of its world position (renderables carry no geometry here).
package com.google.ar.sceneform;

import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.google.ar.sceneform.math.Vector3;

import java.util.ArrayList;
import java.util.List;

public class Scene extends NodeParent {
    public interface OnUpdateListener {
        void onUpdate(FrameTime frameTime);
    }

    public interface OnPeekTouchListener {
        void onPeekTouch(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    private static final float TAP_RADIUS = 0.2f;

    private final SceneView view;
    private final Camera camera;
    private final List<OnUpdateListener> onUpdateListeners = new ArrayList<>();
    private final List<OnPeekTouchListener> onPeekTouchListeners = new ArrayList<>();
    private Node touchDownNode;
    private float touchDownX;
    private float touchDownY;

    Scene(SceneView view) {
        this.view = view;
        this.camera = new Camera(view);
    }

    public SceneView getView() {
        return view;
    }

    public Camera getCamera() {
        return camera;
    }

    public void addOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.add(listener);
    }

    public void removeOnUpdateListener(OnUpdateListener listener) {
        onUpdateListeners.remove(listener);
    }

    public void addOnPeekTouchListener(OnPeekTouchListener listener) {
        onPeekTouchListeners.add(listener);
    }

    public void removeOnPeekTouchListener(OnPeekTouchListener listener) {
        onPeekTouchListeners.remove(listener);
    }

    /** The nearest active node with a renderable under the touch; its node is null when none is. */
    public HitTestResult hitTest(MotionEvent motionEvent) {
        Vector3 origin = camera.getWorldPosition();
        Vector3 direction = camera.screenPointToDirection(motionEvent.getX(), motionEvent.getY());
        HitTestResult best = new HitTestResult(null, Float.MAX_VALUE, null);
        for (Node child : children) {
            best = hitTest(child, origin, direction, best);
        }
        return best;
    }

    private HitTestResult hitTest(Node node, Vector3 origin, Vector3 direction, HitTestResult best) {
        if (!node.isActive()) {
            return best;
        }
        if (node.getRenderable() != null) {
            Vector3 scale = node.getWorldScale();
            float radius = TAP_RADIUS * Math.max(Math.abs(scale.x), Math.max(Math.abs(scale.y), Math.abs(scale.z)));
            Vector3 toCenter = Vector3.subtract(node.getWorldPosition(), origin);
            float along = Vector3.dot(toCenter, direction);
            float missSquared = Vector3.dot(toCenter, toCenter) - along * along;
            if (along > 0 && missSquared <= radius * radius && along < best.getDistance()) {
                best = new HitTestResult(node, along, Vector3.add(origin, direction.scaled(along)));
            }
        }
        for (Node child : node.children) {
            best = hitTest(child, origin, direction, best);
        }
        return best;
    }

    void dispatchUpdate(FrameTime frameTime) {
        for (OnUpdateListener listener : new ArrayList<>(onUpdateListeners)) {
            listener.onUpdate(frameTime);
        }
        for (Node child : new ArrayList<>(children)) {
            child.dispatchUpdate(frameTime);
        }
    }

    /**
     * Touches reach nodes here only as taps on ACTION_UP; Sceneform also gives each event of the
     * gesture to the touched node's touch listener, and this stub has no such path.
     */
    boolean onTouchEvent(MotionEvent motionEvent) {
        HitTestResult hit = hitTest(motionEvent);
        for (OnPeekTouchListener listener : new ArrayList<>(onPeekTouchListeners)) {
            listener.onPeekTouch(hit, motionEvent);
        }
        int action = motionEvent.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touchDownNode = hit.getNode();
            touchDownX = motionEvent.getX();
            touchDownY = motionEvent.getY();
        } else if (action == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(view.getContext()).getScaledTouchSlop();
            if (touchDownNode != null && touchDownNode == hit.getNode()
                    && Math.abs(motionEvent.getX() - touchDownX) <= slop
                    && Math.abs(motionEvent.getY() - touchDownY) <= slop) {
                touchDownNode.dispatchTap(hit, motionEvent);
            }
            touchDownNode = null;
        }
        return true;
    }
}
