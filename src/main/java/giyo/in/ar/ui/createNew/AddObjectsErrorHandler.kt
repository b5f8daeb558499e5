/*
 * Serves as an exceptionally handler: whatever the error, it shows a centred long toast saying the
 * object could not be loaded and returns null.
 */
package giyo.`in`.ar.ui.createNew

import android.view.Gravity
import android.widget.Toast
import java.util.function.Function

class AddObjectsErrorHandler(
    private val state: AddObjectsState
) : Function<Throwable?, Void?> {

    override fun apply(e: Throwable?): Void? {
        val toast = Toast.makeText(state.activity.mContext, "Unable to load object", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        return null
    }
}
