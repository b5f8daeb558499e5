/*
 * A Runnable that hides the given MediaController each time it runs.
 */
package giyo.`in`.ar.videoEdit

import android.widget.MediaController

internal class PlayVideoHideRunnable(private val controller: MediaController) : Runnable {

    override fun run() {
        controller.hide()
    }
}
