// Stand-in for Sceneform's com.google.ar.sceneform.animation.ModelAnimator: plays one animation of a
// model. Nothing is drawn, so only the playback state is kept.
package com.google.ar.sceneform.animation;

import com.google.ar.sceneform.rendering.AnimationData;
import com.google.ar.sceneform.rendering.ModelRenderable;

public class ModelAnimator {
    public static final int INFINITE = -1;

    private final AnimationData animationData;
    private final ModelRenderable renderable;
    private int repeatCount;
    private boolean running;

    public ModelAnimator(AnimationData animationData, ModelRenderable renderable) {
        this.animationData = animationData;
        this.renderable = renderable;
    }

    /**
     * Only sets the flag; nothing plays, and isRunning stays true until end or cancel, while
     * Sceneform stops after the set repeats.
     */
    public void start() {
        running = true;
    }

    public void end() {
        running = false;
    }

    public void cancel() {
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }
}
