// Stand-in for the omega AnimatedTextView library (not served here): the app only inflates it.
package com.omega.animatedtext;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AnimatedTextView extends TextView {
    public AnimatedTextView(Context context) {
        super(context);
    }

    public AnimatedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
