// Stand-in for Sceneform's com.google.ar.sceneform.rendering.PlaneRenderer: only its visibility is kept.
package com.google.ar.sceneform.rendering;

public class PlaneRenderer {
    private boolean visible = true;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
