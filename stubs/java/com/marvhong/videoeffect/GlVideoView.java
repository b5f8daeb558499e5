// Stand-in for the marvhong videoeffect GlVideoView (library not served here): the app only
// inflates it (ActivityTrimVideoBinding), so it is a plain SurfaceView.
package com.marvhong.videoeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

public class GlVideoView extends SurfaceView {
    public GlVideoView(Context context) {
        super(context);
    }

    public GlVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
