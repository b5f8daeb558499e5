/*
 * Holds a single rotation speed multiplier, starting at 1.0, which callers can read and overwrite.
 */
package giyo.in.ar.ar;

public class RotateSettings {

  private float rotationSpeedMultiplier = 1.0f;

  public RotateSettings() {}

  public float getRotationSpeedMultiplier() {
    return rotationSpeedMultiplier;
  }

  public void setRotationSpeedMultiplier(float speedMultiplier) {
    this.rotationSpeedMultiplier = speedMultiplier;
  }
}
