// Stand-in for Sceneform's com.google.ar.sceneform.ux.TwistGestureRecognizer (recognises nothing).
package com.google.ar.sceneform.ux;

public class TwistGestureRecognizer extends BaseGestureRecognizer {
    TwistGestureRecognizer() {
    }
}
