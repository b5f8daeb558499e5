/*
 * A base fragment that holds state shared with its subclasses: a context, search data, two dialog
 * references and four string maps, all reached through plain getters and setters. Nothing here
 * fills the maps or sets the context, so they stay empty or null until a subclass or caller sets
 * them. Its one behaviour is a full-screen no-internet dialog that hands control back through
 * RetryCallback.
 */
package giyo.`in`.ar.utils

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import giyo.`in`.ar.R
import giyo.`in`.ar.interfaces.RetryCallback
import giyo.`in`.ar.model.searchData.SearchData
import java.util.HashMap

open class BaseFragment : Fragment() {

    @JvmField var mContext: Context? = null
    @JvmField var searchData: SearchData? = null
    private var alertDialog: AlertDialog? = null

    private var mDialog: Dialog? = null
    @JvmField val fileMap = HashMap<String, String>()
    @JvmField val headerMap = HashMap<String, String>()
    @JvmField val queryMap = HashMap<String, String>()
    @JvmField val map = HashMap<String, String>()

    fun getDialog(): AlertDialog? {
        return alertDialog
    }

    open fun getFileMap(): HashMap<String, String> {
        return fileMap
    }

    open fun getHeaderMap(): HashMap<String, String> {
        return headerMap
    }
    open fun getMContext(): Context?{
        return mContext
    }
    fun getMDialog(): Dialog? {
        return mDialog
    }

    /**
     * Returns the same mutable map typed as a read-only Map, so callers see later changes made
     * through the field.
     */
    open fun getMap(): Map<String, String> {
        return map
    }

    open fun getQueryMap(): HashMap<String, String> {
        return queryMap
    }

    fun getSearchData(): SearchData? {
        return searchData
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // With the no-argument Fragment constructor this returns null, so a subclass has to
        // override it to show any view.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    fun setDialog(alertDialog: AlertDialog?) {
        this.alertDialog = alertDialog
    }

    open fun setMContext(context: Context?) {
        this.mContext = context
    }

    fun setMDialog(dialog: Dialog?) {
        this.mDialog = dialog
    }

    fun setSearchData(searchData: SearchData?) {
        this.searchData = searchData
    }

    open fun showNoInternetDialog(context: Context, retryCallback: RetryCallback) {
        val dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back or an outside tap can close the dialog without calling retryCallback.
        dialog.setCancelable(true)
        dialog.setContentView(R.layout.dialog_no_internet)
        // The window fills the screen and is made transparent, so the dialog layout draws its own
        // background.
        dialog.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT);
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val yesBtn = dialog.findViewById<LinearLayout>(R.id.ln_retry)
        yesBtn.setOnClickListener {
            // The dialog stays open until a connection is found, and each failed retry shows a
            // toast. resources needs the fragment to still be attached when the button is tapped.
            if (Global.checkInternetConnection(context)){
                Utils.print("dialogInternet","fragment dismiss yes")
                dialog.dismiss()
                retryCallback.retryInternetConnectionCallback()
            } else {
                Toast.makeText(context, resources.getString(R.string.no_internet_yet), Toast.LENGTH_SHORT).show()
            }

        }
        Utils.print("dialogInternet","fragment dismiss yess")
        dialog.show()
    }
}
