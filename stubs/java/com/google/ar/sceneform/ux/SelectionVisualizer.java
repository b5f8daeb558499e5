// Stand-in for Sceneform's com.google.ar.sceneform.ux.SelectionVisualizer.
package com.google.ar.sceneform.ux;

public interface SelectionVisualizer {
    void applySelectionVisual(BaseTransformableNode node);

    void removeSelectionVisual(BaseTransformableNode node);
}
