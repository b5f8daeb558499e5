// Stand-in for Sceneform's com.google.ar.sceneform.FrameTime: the time of one scene update.
package com.google.ar.sceneform;

public class FrameTime {
    private final float startSeconds;
    private final float deltaSeconds;

    public FrameTime(float startSeconds, float deltaSeconds) {
        this.startSeconds = startSeconds;
        this.deltaSeconds = deltaSeconds;
    }

    public float getStartSeconds() {
        return startSeconds;
    }

    public float getDeltaSeconds() {
        return deltaSeconds;
    }
}
