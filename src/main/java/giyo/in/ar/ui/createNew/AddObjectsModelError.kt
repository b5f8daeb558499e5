/*
 * Runs when the model build fails, shows a centered long toast, and returns null so the future
 * chain completes without a value.
 */
package giyo.`in`.ar.ui.createNew

import android.view.Gravity
import android.widget.Toast
import java.util.function.Function

class AddObjectsModelError(private val listener: AddObjectsTextureListener) : Function<Throwable?, Void?> {
    override fun apply(throwable: Throwable?): Void? {
        val toast: Toast = Toast.makeText(listener.activity.mContext, "Unable to load object", Toast.LENGTH_LONG)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
        return null
    }
}
