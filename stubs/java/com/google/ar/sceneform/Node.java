// Stand-in for Sceneform's com.google.ar.sceneform.Node: a scene-graph node with a local transform
// (position, rotation, scale) under its parent, a renderable, tap handling and per-frame updates.
package com.google.ar.sceneform;

import android.view.MotionEvent;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

import java.util.ArrayList;
import java.util.List;

public class Node extends NodeParent {
    public interface OnTapListener {
        void onTap(HitTestResult hitTestResult, MotionEvent motionEvent);
    }

    public interface LifecycleListener {
        void onActivated(Node node);

        void onUpdated(Node node, FrameTime frameTime);

        void onDeactivated(Node node);
    }

    public interface TransformChangedListener {
        void onTransformChanged(Node node, Node originatingNode);
    }

    private NodeParent parent;
    private String name = "Node";
    private Vector3 localPosition = new Vector3();
    private Quaternion localRotation = new Quaternion();
    private Vector3 localScale = Vector3.one();
    private Renderable renderable;
    private boolean enabled = true;
    private boolean active;
    private OnTapListener onTapListener;
    private final List<LifecycleListener> lifecycleListeners = new ArrayList<>();
    private final List<TransformChangedListener> transformChangedListeners = new ArrayList<>();

    public Node() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /** Attaches this node to a Node or to the Scene; null detaches it. */
    public void setParent(NodeParent newParent) {
        // Unlike Sceneform, where adding a child throws IllegalArgumentException when the new
        // parent is the node itself or one of its descendants, this stub accepts such a parent;
        // the loop that results would make getScene and the update, activation and transform walks
        // recurse without end.
        if (newParent == parent) {
            return;
        }
        if (parent != null) {
            parent.children.remove(this);
        }
        parent = newParent;
        if (newParent != null) {
            newParent.children.add(this);
        }
        updateActive();
        dispatchTransformChanged(this);
    }

    /** The parent node, or null when the parent is the Scene or there is none. */
    public Node getParent() {
        return parent instanceof Node ? (Node) parent : null;
    }

    public Scene getScene() {
        if (parent instanceof Scene) {
            return (Scene) parent;
        }
        return parent instanceof Node ? ((Node) parent).getScene() : null;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        updateActive();
    }

    /** Enabled, and attached to a Scene through enabled ancestors. */
    public boolean isActive() {
        return active;
    }

    public Renderable getRenderable() {
        return renderable;
    }

    /**
     * The renderable is only stored, for the Scene's hit test; unlike Sceneform, which shows it in
     * the scene, nothing is drawn.
     */
    public void setRenderable(Renderable renderable) {
        this.renderable = renderable;
    }

    public void setOnTapListener(OnTapListener onTapListener) {
        this.onTapListener = onTapListener;
    }

    public void addLifecycleListener(LifecycleListener listener) {
        if (!lifecycleListeners.contains(listener)) {
            lifecycleListeners.add(listener);
        }
    }

    public void removeLifecycleListener(LifecycleListener listener) {
        lifecycleListeners.remove(listener);
    }

    public void addTransformChangedListener(TransformChangedListener listener) {
        if (!transformChangedListeners.contains(listener)) {
            transformChangedListeners.add(listener);
        }
    }

    public void removeTransformChangedListener(TransformChangedListener listener) {
        transformChangedListeners.remove(listener);
    }

    // ---- transform ----

    public Vector3 getLocalPosition() {
        return new Vector3(localPosition);
    }

    public void setLocalPosition(Vector3 position) {
        localPosition = new Vector3(position);
        dispatchTransformChanged(this);
    }

    public Quaternion getLocalRotation() {
        return new Quaternion(localRotation);
    }

    public void setLocalRotation(Quaternion rotation) {
        localRotation = new Quaternion(rotation);
        dispatchTransformChanged(this);
    }

    public Vector3 getLocalScale() {
        return new Vector3(localScale);
    }

    public void setLocalScale(Vector3 scale) {
        localScale = new Vector3(scale);
        dispatchTransformChanged(this);
    }

    public Vector3 getWorldPosition() {
        Node parentNode = getParent();
        return parentNode == null ? getLocalPosition() : parentNode.localToWorldPoint(localPosition);
    }

    public void setWorldPosition(Vector3 position) {
        Node parentNode = getParent();
        setLocalPosition(parentNode == null ? position : parentNode.worldToLocalPoint(position));
    }

    public Quaternion getWorldRotation() {
        Node parentNode = getParent();
        return parentNode == null ? getLocalRotation()
                : Quaternion.multiply(parentNode.getWorldRotation(), localRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node parentNode = getParent();
        setLocalRotation(parentNode == null ? rotation
                : Quaternion.multiply(parentNode.getWorldRotation().inverted(), rotation));
    }

    /** Component-wise product of the scales up the hierarchy. */
    public Vector3 getWorldScale() {
        Node parentNode = getParent();
        if (parentNode == null) {
            return getLocalScale();
        }
        Vector3 p = parentNode.getWorldScale();
        return new Vector3(p.x * localScale.x, p.y * localScale.y, p.z * localScale.z);
    }

    /** The node's -Z axis in world space. */
    public Vector3 getForward() {
        return Quaternion.rotateVector(getWorldRotation(), Vector3.forward());
    }

    public Vector3 getUp() {
        return Quaternion.rotateVector(getWorldRotation(), Vector3.up());
    }

    public Vector3 localToWorldPoint(Vector3 point) {
        Vector3 s = getWorldScale();
        Vector3 scaled = new Vector3(point.x * s.x, point.y * s.y, point.z * s.z);
        return Vector3.add(getWorldPosition(), Quaternion.rotateVector(getWorldRotation(), scaled));
    }

    public Vector3 worldToLocalPoint(Vector3 point) {
        Vector3 s = getWorldScale();
        Vector3 p = Quaternion.rotateVector(getWorldRotation().inverted(),
                Vector3.subtract(point, getWorldPosition()));
        return new Vector3(p.x / s.x, p.y / s.y, p.z / s.z);
    }

    // ---- per-frame and lifecycle ----

    /** Called once per frame while the node is active. */
    public void onUpdate(FrameTime frameTime) {
    }

    public void onActivate() {
    }

    public void onDeactivate() {
    }

    void dispatchUpdate(FrameTime frameTime) {
        if (!active) {
            return;
        }
        onUpdate(frameTime);
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            listener.onUpdated(this, frameTime);
        }
        for (Node child : new ArrayList<>(children)) {
            child.dispatchUpdate(frameTime);
        }
    }

    /** A tap goes to the nearest node up the hierarchy that has a tap listener. */
    void dispatchTap(HitTestResult hitTestResult, MotionEvent motionEvent) {
        if (onTapListener != null) {
            onTapListener.onTap(hitTestResult, motionEvent);
        } else if (getParent() != null) {
            getParent().dispatchTap(hitTestResult, motionEvent);
        }
    }

    private void updateActive() {
        boolean nowActive = enabled
                && (parent instanceof Scene || (parent instanceof Node && ((Node) parent).active));
        if (nowActive == active) {
            return;
        }
        active = nowActive;
        if (active) {
            onActivate();
        } else {
            onDeactivate();
        }
        for (LifecycleListener listener : new ArrayList<>(lifecycleListeners)) {
            if (active) {
                listener.onActivated(this);
            } else {
                listener.onDeactivated(this);
            }
        }
        for (Node child : new ArrayList<>(children)) {
            child.updateActive();
        }
    }

    private void dispatchTransformChanged(Node originatingNode) {
        for (TransformChangedListener listener : new ArrayList<>(transformChangedListeners)) {
            listener.onTransformChanged(this, originatingNode);
        }
        for (Node child : new ArrayList<>(children)) {
            child.dispatchTransformChanged(originatingNode);
        }
    }
}
