// Stand-in for Sceneform's com.google.ar.sceneform.rendering.Renderable: what a Node shows. Here it
// holds no geometry, only its submeshes (names) with one Material each, and its shadow flags.
package com.google.ar.sceneform.rendering;

import java.util.ArrayList;
import java.util.List;

public abstract class Renderable {
    private final List<String> submeshNames;
    private final List<Material> materials = new ArrayList<>();
    private boolean shadowCaster = true;
    private boolean shadowReceiver = true;

    Renderable(List<String> submeshNames) {
        this.submeshNames = new ArrayList<>(submeshNames);
        for (int i = 0; i < submeshNames.size(); i++) {
            materials.add(new Material());
        }
    }

    /** A copy with its own materials (copies of this one's). */
    Renderable(Renderable other) {
        this.submeshNames = new ArrayList<>(other.submeshNames);
        for (Material material : other.materials) {
            materials.add(material.makeCopy());
        }
        this.shadowCaster = other.shadowCaster;
        this.shadowReceiver = other.shadowReceiver;
    }

    public int getSubmeshCount() {
        return submeshNames.size();
    }

    /** The name of the material the submesh uses in the model file, or null. */
    public String getSubmeshName(int index) {
        return submeshNames.get(index);
    }

    public Material getMaterial() {
        return getMaterial(0);
    }

    public Material getMaterial(int submeshIndex) {
        return materials.get(submeshIndex);
    }

    public void setMaterial(Material material) {
        setMaterial(0, material);
    }

    public void setMaterial(int submeshIndex, Material material) {
        materials.set(submeshIndex, material);
    }

    public boolean isShadowCaster() {
        return shadowCaster;
    }

    public void setShadowCaster(boolean shadowCaster) {
        this.shadowCaster = shadowCaster;
    }

    public boolean isShadowReceiver() {
        return shadowReceiver;
    }

    public void setShadowReceiver(boolean shadowReceiver) {
        this.shadowReceiver = shadowReceiver;
    }
}
