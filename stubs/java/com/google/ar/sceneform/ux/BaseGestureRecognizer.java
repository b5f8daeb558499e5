// Stand-in for Sceneform's com.google.ar.sceneform.ux.BaseGestureRecognizer. The stand-in recognises
// no gestures; the recognizers only give the transformation controllers their source.
package com.google.ar.sceneform.ux;

public abstract class BaseGestureRecognizer {
    BaseGestureRecognizer() {
    }
}
