/*
 * A gesture listener that consumes single tap-ups by returning true and keeps the default handling
 * for other gestures.
 */
package giyo.`in`.ar.videoEdit

import android.view.GestureDetector
import android.view.MotionEvent

class GestureDetectorListener
internal constructor() : GestureDetector.SimpleOnGestureListener() {

    override fun onSingleTapUp(motionEvent: MotionEvent): Boolean {
        return true
    }

}
