// Stand-in for Sceneform's com.google.ar.sceneform.ux.TransformationSystem: keeps the selected
// node and shows it through the selection visualizer. Gestures are not recognised.
package com.google.ar.sceneform.ux;

import android.util.DisplayMetrics;

public class TransformationSystem {
    private final DragGestureRecognizer dragRecognizer = new DragGestureRecognizer();
    private final PinchGestureRecognizer pinchRecognizer = new PinchGestureRecognizer();
    private final TwistGestureRecognizer twistRecognizer = new TwistGestureRecognizer();
    private SelectionVisualizer selectionVisualizer;
    private BaseTransformableNode selectedNode;

    public TransformationSystem(DisplayMetrics displayMetrics, SelectionVisualizer selectionVisualizer) {
        // The display metrics are ignored; Sceneform uses them to set up its gesture recognizers.
        this.selectionVisualizer = selectionVisualizer;
    }

    public SelectionVisualizer getSelectionVisualizer() {
        return selectionVisualizer;
    }

    public void setSelectionVisualizer(SelectionVisualizer selectionVisualizer) {
        this.selectionVisualizer = selectionVisualizer;
    }

    public DragGestureRecognizer getDragRecognizer() {
        return dragRecognizer;
    }

    public PinchGestureRecognizer getPinchRecognizer() {
        return pinchRecognizer;
    }

    public TwistGestureRecognizer getTwistRecognizer() {
        return twistRecognizer;
    }

    public BaseTransformableNode getSelectedNode() {
        return selectedNode;
    }

    /** Deselects the current node, then selects the given one (null: none). */
    public boolean selectNode(BaseTransformableNode node) {
        if (selectedNode != null) {
            selectionVisualizer.removeSelectionVisual(selectedNode);
            selectedNode = null;
        }
        if (node != null) {
            selectedNode = node;
            selectionVisualizer.applySelectionVisual(node);
        }
        return true;
    }
}
