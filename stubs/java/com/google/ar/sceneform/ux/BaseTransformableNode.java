// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseTransformableNode: a node the user can
// select (a tap on it selects it) and transform through its controllers.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseTransformableNode extends Node {
    private final TransformationSystem transformationSystem;
    private final List<BaseTransformationController> controllers = new ArrayList<>();

    public BaseTransformableNode(TransformationSystem transformationSystem) {
        this.transformationSystem = transformationSystem;
        setOnTapListener((hitTestResult, motionEvent) -> select());
    }

    public TransformationSystem getTransformationSystem() {
        return transformationSystem;
    }

    public boolean isSelected() {
        return transformationSystem.getSelectedNode() == this;
    }

    public boolean select() {
        return transformationSystem.selectNode(this);
    }

    public void addTransformationController(BaseTransformationController controller) {
        controllers.add(controller);
    }

    public void removeTransformationController(BaseTransformationController controller) {
        controllers.remove(controller);
    }

    /** A node that leaves the scene is no longer selected. */
    @Override
    public void onDeactivate() {
        if (isSelected()) {
            transformationSystem.selectNode(null);
        }
    }
}
