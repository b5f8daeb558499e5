/*
 * Holds the per-object state for one item placed in the AR scene. It keeps the Sceneform anchor
 * and transformable nodes, the model renderable and animator, the selection visualizers, the node
 * listeners and the bookkeeping values for copies and floating. Some fields are public and can be
 * written directly or through their setters; both paths change the same field. No method checks or
 * links values, so callers must set the nodes, renderable and listeners in whatever order their
 * scene setup needs.
 */
package giyo.in.ar.model;

import com.google.ar.sceneform.AnchorNode;
import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.animation.ModelAnimator;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.ModelRenderable;
import com.google.ar.sceneform.ux.FootprintSelectionVisualizer;
import com.google.ar.sceneform.ux.SelectionVisualizer;
import com.google.ar.sceneform.ux.TransformableNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PlacedObjectModel implements Serializable {

    public AnchorNode anchorNode;
    /**
     * Starts at -1 and changes only through setCopyIndex, so -1 means no index has been assigned
     * yet.
     */
    private int copyIndex = -1;
    public FootprintSelectionVisualizer footprintSelectionVisualizer;
    private Node.LifecycleListener lifecycleListener;
    public ModelAnimator modelAnimator;
    public ModelRenderable modelRenderable;
    /**
     * Starts as an empty string rather than null, so getObjectId returns "" until setObjectId is
     * called.
     */
    private String objectId = "";
    private TransformableNode parentTransformableNode;
    /**
     * Defaults to 0.2f until setRadius or a direct write replaces it.
     */
    public float radius = 0.2f;
    public SelectionVisualizer selectionVisualizer;
    /**
     * Starts as an empty mutable list. The getter returns this same list, so callers that add or
     * remove entries change the model's state.
     */
    private List<Integer> copyIndexList = new ArrayList<>();
    private Node.TransformChangedListener transformChangedListener;
    public TransformableNode transformableNode;
    public Vector3 worldPosition;
    /**
     * Public and starts at 0; setCounterCopy and direct writes both change it, and nothing here
     * keeps it in step with copyIndexList.
     */
    public int counterCopy=0;
    public boolean isFloated=false;


    public PlacedObjectModel() {
    }

    public AnchorNode getAnchorNode() {
        return anchorNode;
    }

    public int getCopyIndex() {
        return copyIndex;
    }

    /**
     * Returns the stored reference, not a copy, so this may be null after setCopyIndexList(null).
     */
    public List<Integer> getCopyIndexList() {
        return copyIndexList;
    }

    public int getCounterCopy() {
        return counterCopy;
    }

    public FootprintSelectionVisualizer getFootprintSelectionVisualizer() {
        return footprintSelectionVisualizer;
    }

    public Node.LifecycleListener getLifecycleListener() {
        return lifecycleListener;
    }

    public ModelAnimator getModelAnimator() {
        return modelAnimator;
    }

    public ModelRenderable getModelRenderable() {
        return modelRenderable;
    }

    public String getObjectId() {
        return objectId;
    }

    public TransformableNode getParentTransformableNode() {
        return parentTransformableNode;
    }

    public float getRadius() {
        return radius;
    }

    public SelectionVisualizer getSelectionVisualizer() {
        return selectionVisualizer;
    }

    public Node.TransformChangedListener getTransformChangedListener() {
        return transformChangedListener;
    }

    public TransformableNode getTransformableNode() {
        return transformableNode;
    }

    public Vector3 getWorldPosition() {
        return worldPosition;
    }

    public boolean isFloated() {
        return isFloated;
    }

    public void setAnchorNode(AnchorNode anchorNode) {
        this.anchorNode = anchorNode;
    }

    public void setCopyIndex(int copyIndex) {
        this.copyIndex = copyIndex;
    }

    /**
     * Replaces the list reference, dropping the default empty list. Null is accepted and later
     * returned by getCopyIndexList.
     */
    public void setCopyIndexList(List<Integer> copyIndexList) {
        this.copyIndexList = copyIndexList;
    }

    public void setCounterCopy(int counterCopy) {
        this.counterCopy = counterCopy;
    }

    /**
     * Writes the public isFloated field, which isFloated() reads back.
     */
    public void setFloated(boolean floated) {
        isFloated = floated;
    }

    public void setFootprintSelectionVisualizer(FootprintSelectionVisualizer footprintSelectionVisualizer) {
        this.footprintSelectionVisualizer = footprintSelectionVisualizer;
    }

    public void setLifecycleListener(Node.LifecycleListener lifecycleListener) {
        this.lifecycleListener = lifecycleListener;
    }

    public void setModelAnimator(ModelAnimator modelAnimator) {
        this.modelAnimator = modelAnimator;
    }

    public void setModelRenderable(ModelRenderable modelRenderable) {
        this.modelRenderable = modelRenderable;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setParentTransformableNode(TransformableNode parentTransformableNode) {
        this.parentTransformableNode = parentTransformableNode;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setSelectionVisualizer(SelectionVisualizer selectionVisualizer) {
        this.selectionVisualizer = selectionVisualizer;
    }

    public void setTransformChangedListener(Node.TransformChangedListener transformChangedListener) {
        this.transformChangedListener = transformChangedListener;
    }

    public void setTransformableNode(TransformableNode transformableNode) {
        this.transformableNode = transformableNode;
    }

    public void setWorldPosition(Vector3 worldPosition) {
        this.worldPosition = worldPosition;
    }
}
