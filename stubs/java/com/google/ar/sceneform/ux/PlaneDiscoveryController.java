// Stand-in for Sceneform's com.google.ar.sceneform.ux.PlaneDiscoveryController: shows or hides the
// "move your phone" instruction view (none unless one is set).
package com.google.ar.sceneform.ux;

import android.view.View;

public class PlaneDiscoveryController {
    private View instructionView;

    public PlaneDiscoveryController(View instructionView) {
        this.instructionView = instructionView;
    }

    public void setInstructionView(View instructionView) {
        this.instructionView = instructionView;
    }

    public void show() {
        if (instructionView != null) {
            instructionView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        if (instructionView != null) {
            instructionView.setVisibility(View.GONE);
        }
    }
}
