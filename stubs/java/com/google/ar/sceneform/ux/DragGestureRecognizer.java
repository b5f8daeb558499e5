// Stand-in for Sceneform's com.google.ar.sceneform.ux.DragGestureRecognizer (recognises nothing).
package com.google.ar.sceneform.ux;

public class DragGestureRecognizer extends BaseGestureRecognizer {
    DragGestureRecognizer() {
    }
}
