/*
 * A shared dialog click listener that ignores every button press.
 */
package giyo.`in`.ar.videoEdit

import android.content.DialogInterface

internal object NoOpDialogClickListener : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
    }
}
