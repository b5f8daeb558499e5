// Stand-in for ARCore's com.google.ar.core.Config: the session settings (kept as values).
package com.google.ar.core;

public class Config {
    public enum PlaneFindingMode { DISABLED, HORIZONTAL, VERTICAL, HORIZONTAL_AND_VERTICAL }

    public enum FocusMode { FIXED, AUTO }

    public enum LightEstimationMode { DISABLED, AMBIENT_INTENSITY, ENVIRONMENTAL_HDR }

    public enum UpdateMode { BLOCKING, LATEST_CAMERA_IMAGE }

    private PlaneFindingMode planeFindingMode = PlaneFindingMode.HORIZONTAL;
    private FocusMode focusMode = FocusMode.FIXED;
    private LightEstimationMode lightEstimationMode = LightEstimationMode.AMBIENT_INTENSITY;
    private UpdateMode updateMode = UpdateMode.BLOCKING;

    /**
     * The session argument is ignored: the settings are plain fields starting at ARCore's
     * defaults, not tied to a session.
     */
    public Config(Session session) {
    }

    Config copy() {
        Config copy = new Config(null);
        copy.planeFindingMode = planeFindingMode;
        copy.focusMode = focusMode;
        copy.lightEstimationMode = lightEstimationMode;
        copy.updateMode = updateMode;
        return copy;
    }

    public PlaneFindingMode getPlaneFindingMode() { return planeFindingMode; }
    public Config setPlaneFindingMode(PlaneFindingMode mode) { planeFindingMode = mode; return this; }

    public FocusMode getFocusMode() { return focusMode; }
    public Config setFocusMode(FocusMode mode) { focusMode = mode; return this; }

    public LightEstimationMode getLightEstimationMode() { return lightEstimationMode; }
    public Config setLightEstimationMode(LightEstimationMode mode) { lightEstimationMode = mode; return this; }

    public UpdateMode getUpdateMode() { return updateMode; }
    public Config setUpdateMode(UpdateMode mode) { updateMode = mode; return this; }
}
