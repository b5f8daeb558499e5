/*
 * Dialog button handler that only dismisses the dialog it was clicked in.
 */
package giyo.`in`.ar.ui.createNew

import android.content.DialogInterface

object ChangeTextEntityColorDismissListener : DialogInterface.OnClickListener {
    override fun onClick(dialogInterface: DialogInterface?, i: Int) {
        dialogInterface!!.dismiss()
    }
}
