/*
 * Dialog button handler that ignores every click and does nothing.
 */
package giyo.`in`.ar.ui.createNew

import android.content.DialogInterface

object NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
    }
}
