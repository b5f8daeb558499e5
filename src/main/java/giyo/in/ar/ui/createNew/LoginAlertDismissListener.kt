/*
 * Click handler that dismisses the dialog passed in at construction, nothing else.
 */
package giyo.`in`.ar.ui.createNew

import android.app.Dialog
import android.view.View

class LoginAlertDismissListener(private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
    }

}
