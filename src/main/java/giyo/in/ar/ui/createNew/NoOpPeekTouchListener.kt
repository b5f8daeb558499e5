/*
 * Scene peek-touch listener with an empty handler, so each touch it receives is ignored.
 */
package giyo.`in`.ar.ui.createNew

import android.view.MotionEvent
import com.google.ar.sceneform.HitTestResult
import com.google.ar.sceneform.Scene

object NoOpPeekTouchListener : Scene.OnPeekTouchListener {
    override fun onPeekTouch(hitTestResult: HitTestResult?, motionEvent: MotionEvent?) {
    }

}
