/*
 * AR fragment plane-tap listener whose handler is empty, so each tap on a plane is received and
 * ignored.
 */
package giyo.`in`.ar.ui.createNew

import android.view.MotionEvent
import com.google.ar.core.HitResult
import com.google.ar.core.Plane
import com.google.ar.sceneform.ux.BaseArFragment

object NoOpTapPlaneListener : BaseArFragment.OnTapArPlaneListener {
    override fun onTapPlane(hitResult: HitResult?, plane: Plane?, motionEvent: MotionEvent?) {
    }

}
