package giyo.in.ar.ffmpeg.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The editing surface that entities (images, text) are drawn on.
 */
public class MotionView extends FrameLayout {

    public MotionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
