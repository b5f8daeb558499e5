/*
 * Base class for the app's screens. onCreate stores the activity in mContext for subclasses to use
 * as a context. The public maps belong to each instance, and screens fill them before starting a
 * request, as LoginActivity does with map. showNoInternetDialog shows a full-screen dialog with a
 * transparent background, and its Retry button rechecks the connection through Global before going
 * on.
 */
package giyo.`in`.ar.activity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.utils.Global
import java.util.HashMap

/**
 * Base for the app's screens: the context and request maps that screens fill, the no-internet
 * dialog and the way to the login screen.
 */
open class BaseActivity : AppCompatActivity() {

    @JvmField var mContext: Context? = null
    /**
     * map lives as long as the activity, so keys put for one request stay there for the next
     * unless they are removed.
     */
    @JvmField var map = HashMap<String, String>()
    @JvmField val fileMap = HashMap<String, String>()
    @JvmField var headerMap = HashMap<String, String>()
    @JvmField val queryMap = HashMap<String, String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is null until this runs, so subclasses must call super.onCreate before they
        // read it.
        mContext = this
    }

    open fun initUI() {
    }

    fun openLoginActivity(context: Context) {
        context.startActivity(Intent(context, LoginActivity::class.java))
    }

    /**
     * A full-screen dialog whose Retry closes it and calls retryCallback once a connection is back.
     */
    fun showNoInternetDialog(context: Context?, retryCallback: RetryCallback) {
        val dialog = Dialog(context!!)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_no_internet)
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog.findViewById<LinearLayout>(R.id.ln_retry).setOnClickListener {
            // While still offline, the dialog stays open and shows only a toast. Each tap made
            // after the connection is back dismisses the dialog and then calls retryCallback.
            if (Global.checkInternetConnection(context)) {
                dialog.dismiss()
                retryCallback.retryInternetConnectionCallback()
            } else {
                Toast.makeText(context, getString(R.string.no_internet_yet), Toast.LENGTH_SHORT).show()
            }
        }
        dialog.show()
    }
}
