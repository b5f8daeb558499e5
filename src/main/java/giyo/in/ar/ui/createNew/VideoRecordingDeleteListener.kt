/*
 * On click, deletes the file at the stored video path, then dismisses the dialog; a failed delete
 * is not reported.
 */
package giyo.`in`.ar.ui.createNew

import android.app.Dialog
import android.view.View
import java.io.File

class VideoRecordingDeleteListener(private val videoPath: String, private val dialog: Dialog) : View.OnClickListener {
    override fun onClick(view: View?) {
        File(videoPath).absoluteFile.delete()
        dialog.dismiss()
    }

}
