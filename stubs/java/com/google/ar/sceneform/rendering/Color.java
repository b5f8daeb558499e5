// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Color: an RGBA colour, components 0..1.
package com.google.ar.sceneform.rendering;

public class Color {
    public float r;
    public float g;
    public float b;
    public float a = 1f;

    public Color(float r, float g, float b) {
        this.r = r;
        this.g = g;
        this.b = b;
    }

    /** From an Android colour int (0xAARRGGBB). */
    public Color(int argb) {
        this(android.graphics.Color.red(argb) / 255f, android.graphics.Color.green(argb) / 255f,
                android.graphics.Color.blue(argb) / 255f);
        this.a = android.graphics.Color.alpha(argb) / 255f;
    }
}
