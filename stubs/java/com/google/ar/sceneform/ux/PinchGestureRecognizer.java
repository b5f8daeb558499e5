// Stand-in for Sceneform's com.google.ar.sceneform.ux.PinchGestureRecognizer (recognises nothing).
package com.google.ar.sceneform.ux;

public class PinchGestureRecognizer extends BaseGestureRecognizer {
    PinchGestureRecognizer() {
    }
}
