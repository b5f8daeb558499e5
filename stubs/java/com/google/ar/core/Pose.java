// Stand-in for ARCore's com.google.ar.core.Pose: a rigid transform (translation + rotation quaternion).
package com.google.ar.core;

public class Pose {
    private final float[] translation;
    private final float[] rotation; // x, y, z, w

    public Pose(float[] translation, float[] rotation) {
        this.translation = translation.clone();
        this.rotation = rotation.clone();
    }

    public static Pose makeTranslation(float tx, float ty, float tz) {
        return new Pose(new float[]{tx, ty, tz}, new float[]{0f, 0f, 0f, 1f});
    }

    public float tx() { return translation[0]; }
    public float ty() { return translation[1]; }
    public float tz() { return translation[2]; }
    public float qx() { return rotation[0]; }
    public float qy() { return rotation[1]; }
    public float qz() { return rotation[2]; }
    public float qw() { return rotation[3]; }

    public float[] getTranslation() {
        return translation.clone();
    }

    /** Rotates a direction by this pose's rotation: v' = v + 2w(q x v) + 2 q x (q x v). */
    public float[] rotateVector(float[] v) {
        float x = rotation[0], y = rotation[1], z = rotation[2], w = rotation[3];
        float cx = y * v[2] - z * v[1];
        float cy = z * v[0] - x * v[2];
        float cz = x * v[1] - y * v[0];
        return new float[]{
                v[0] + 2f * (w * cx + y * cz - z * cy),
                v[1] + 2f * (w * cy + z * cx - x * cz),
                v[2] + 2f * (w * cz + x * cy - y * cx)};
    }

    @Override
    public String toString() {
        return "t:[" + tx() + ", " + ty() + ", " + tz() + "], q:[" + qx() + ", " + qy() + ", " + qz() + ", " + qw() + "]";
    }
}
