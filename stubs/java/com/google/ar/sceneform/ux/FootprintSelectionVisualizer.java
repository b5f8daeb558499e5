// Stand-in for Sceneform's com.google.ar.sceneform.ux.FootprintSelectionVisualizer: shows the
// footprint renderable under the selected node, as a child node.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class FootprintSelectionVisualizer implements SelectionVisualizer {
    private final Node footprintNode = new Node();
    private ModelRenderable footprintRenderable;

    public FootprintSelectionVisualizer() {
        footprintNode.setName("Footprint");
    }

    public ModelRenderable getFootprintRenderable() {
        return footprintRenderable;
    }

    public void setFootprintRenderable(ModelRenderable renderable) {
        footprintRenderable = renderable;
        footprintNode.setRenderable(renderable == null ? null : renderable.makeCopy());
    }

    @Override
    public void applySelectionVisual(BaseTransformableNode node) {
        footprintNode.setParent(node);
    }

    @Override
    public void removeSelectionVisual(BaseTransformableNode node) {
        if (footprintNode.getParent() == node) {
            footprintNode.setParent(null);
        }
    }
}
