// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Material: its parameters kept by name.
package com.google.ar.sceneform.rendering;

import java.util.HashMap;
import java.util.Map;

public class Material {
    private final Map<String, Object> parameters = new HashMap<>();

    Material() {
    }

    public Material makeCopy() {
        Material copy = new Material();
        copy.parameters.putAll(parameters);
        return copy;
    }

    public void setTexture(String name, Texture texture) {
        parameters.put(name, texture);
    }

    public void setFloat(String name, float x) {
        parameters.put(name, x);
    }

    public void setFloat3(String name, float x, float y, float z) {
        parameters.put(name, new float[]{x, y, z});
    }

    public void setFloat4(String name, Color color) {
        parameters.put(name, color);
    }

    /** The value last set under this name (a Texture, Float, float[3] or Color), or null. */
    public Object getParameter(String name) {
        return parameters.get(name);
    }
}
