// Stand-in for Sceneform's com.google.ar.sceneform.rendering.AnimationData: one animation of a model.
package com.google.ar.sceneform.rendering;

public class AnimationData {
    private final String name;

    AnimationData(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
