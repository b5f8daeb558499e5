/*
 * Gathers UI and logging helpers for the library: color settings held in companion fields, log
 * wrappers gated by one flag, a one-button message dialog, a single reusable progress spinner, a
 * network check, Glide image loading and Base64-plus-gzip text decoding. The color setters do
 * nothing but store values in companion fields. The message dialog and the progress spinner each
 * live in one companion slot. Show and hide calls act on whatever that slot holds: dialogMessage
 * replaces its slot on every call, while showProgressDialog reuses its slot.
 */
package com.lanlenor.libs.Utils

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.net.Uri
import android.provider.Settings
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.Window
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import cc.cloudist.acplibrary.ACProgressConstant
import cc.cloudist.acplibrary.ACProgressFlower
import com.lanlenor.libs.R
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPInputStream
import kotlin.text.Charsets

class Utils {


    /**
     * Button handler for the permission-denied alert: it closes the alert, then opens this app's
     * page in system settings, using the context given at construction.
     */
    private class PermissionDeniedListener(private val context: Context) : DialogInterface.OnClickListener {

        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()

            // The package: URI points the settings screen at this app, and the two flags keep that
            // screen out of the back stack and the recents list.
            val intent = Intent()
                    .setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .addCategory(Intent.CATEGORY_DEFAULT)
                    .setData(Uri.parse("package:" + context.getPackageName()))
                    .addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                    .addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
            context.startActivity(intent)
        }
    }

    /**
     * Instance method, so unlike the companion helpers it needs a Utils object. Glide shows the
     * placeholder while the url loads, then draws the result into iv. Any exception thrown while
     * building the request is dropped, which leaves the view unchanged.
     */
    fun loadUrl(context: Context, iv: ImageView, url: String) {
        try {

            Glide.with(context)
                    .load(url)
                    .apply(RequestOptions().placeholder(R.drawable.ic_placeholder))
                    .into(iv)
        } catch (e: Exception) {
        }
    }
    companion object {

        /**
         * These fields stay 0 until one of the setters below runs.
         */
        var Toolbar_Bg: Int = 0
        var Listview_Bg: Int = 0
        var AppTextName_Color: Int = 0
        var ToolbarTitle_Color: Int = 0
        var ButtonTxt_Color: Int = 0
        /**
         * Both SetMoreAppBg and setContactUsLayout write StatusBarColor, so the value from the
         * later call wins.
         */
        var StatusBarColor: Int = 0


        var ContactUsLayout_Color: Int = 0

        var NativeAdBody_TextColor: Int = 0
        var NativeAdHeadLine_TextColor: Int = 0
        var NativeAdtxt_calltoactionColor: Int = 0
        var NativeAdcontentad_advertiserColor: Int = 0

        /**
         * Null means no spinner has been built yet, or hideProgressDialog dismissed the last one.
         */
        var progressDialog: ACProgressFlower? = null
        /**
         * Each dialogMessage call overwrites this field, so hideMessageDialog can only reach the
         * most recent message dialog.
         */
        private var dialog: Dialog? = null

        var MoreAppUrl = "http://moreapps.example/apps/allapps/allapps.json"

        /**
         * When false, d, e, i, v and w print nothing.
         */
        var LOG = true

        fun SetMoreAppBg(toolbar_Bg: Int, listview_Bg: Int, appTextName_Color: Int, toolbarTitle_color: Int, buttontextColor: Int, statusBarColor: Int) {
            this.Toolbar_Bg = toolbar_Bg
            this.Listview_Bg = listview_Bg
            this.AppTextName_Color = appTextName_Color
            this.ToolbarTitle_Color = toolbarTitle_color
            this.ButtonTxt_Color = buttontextColor
            this.StatusBarColor = statusBarColor
        }


        fun d(tag: String, string: String) {
            if (LOG) {
                Log.d(tag, string)

            }// You can change this to write the log somewhere else
        }

        /**
         * A null context throws NullPointerException at the !! below. A null message leaves the
         * text view empty.
         */
        fun dialogMessage(context: Context?, message: String?) {
            dialog = Dialog(context!!)
            val window = dialog!!.getWindow()
            // The drawable resource set on the next line replaces this transparent background.
            window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window.setBackgroundDrawableResource(R.drawable.btn_rounded_transparent)
            // This must come before setContentView, because Android rejects window features
            // requested after content is set.
            dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog!!.setContentView(R.layout.dialog_message)
            val txtDialogMsg = dialog!!.findViewById<TextView>(R.id.txtDialogMsg)
            txtDialogMsg.setText(message)
            val txtDialogOk = dialog!!.findViewById<TextView>(R.id.txtDialogOk)

            txtDialogOk.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    // The button fades from 30% to full opacity over 1000 ms, and the dialog is
                    // dismissed at once rather than after the fade.
                    val anim = AlphaAnimation(0.3f, 1.0f)
                    anim.duration = 1000
                    txtDialogOk.startAnimation(anim)
                    dialog!!.dismiss()
                }
            })
            dialog!!.show()
        }

        fun e(tag: String, string: String) {
            if (LOG) {
                Log.e(tag, string)

            }// You can change this to write the log somewhere else
        }

        /**
         * Does nothing if no message dialog was ever made or the last one is already closed. The
         * field keeps its reference after dismissal.
         */
        fun hideMessageDialog() {
            if (dialog != null) {
                if (dialog!!.isShowing())
                    dialog!!.dismiss()
            }
        }

        /**
         * The field resets to null only when the spinner was showing. A built but hidden spinner
         * stays cached for the next showProgressDialog. Exceptions are printed, not thrown.
         */
        fun hideProgressDialog() {
            try {
                if (progressDialog != null) {
                    if (progressDialog!!.isShowing()) {
                        progressDialog!!.dismiss()
                        progressDialog = null
                    }
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


        fun i(tag: String, string: String) {
            if (LOG) {
                Log.i(tag, string)

            }// You can change this to write the log somewhere else
        }

        /**
         * Returns true only if an active network exists and reports itself connected. With no
         * network, activeNetworkInfo is null and the result is false.
         */
        fun isNetworkAvailable(context: Context): Boolean {
            val connectivityManager = context
                    .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        }


        fun setContactUsLayout(contactuslayout: Int, statusBarColor: Int) {
            this.ContactUsLayout_Color = contactuslayout
            this.StatusBarColor = statusBarColor
        }

        /**
         * Sets only the headline and body colors, with the headline passed first.
         */
        fun setNativeAdLayoutColor(headlinetextcolor: Int, bodytextcolor: Int) {
            this.NativeAdHeadLine_TextColor = headlinetextcolor
            this.NativeAdBody_TextColor = bodytextcolor

        }


        /**
         * The OK button hands off to PermissionDeniedListener. Dismissing the alert any other way
         * skips the settings screen.
         */
        fun showPermissionDeniedDialog(msg: String, context: Context) {
            val alertDlg = AlertDialog.Builder(context)
            alertDlg.setMessage(msg)
                    .setPositiveButton("OK", Utils.PermissionDeniedListener(context)).show()
        }

        /**
         * The spinner is built once and cannot be cancelled by back or an outside touch. While it
         * stays cached, the context passed on later calls is ignored. Repeated calls never stack a
         * second spinner.
         */
        fun showProgressDialog(context: Context, msg: String) {
            try {
                if (progressDialog == null) {
                    progressDialog = ACProgressFlower.Builder(context)
                            .direction(ACProgressConstant.DIRECT_CLOCKWISE)
                            .themeColor(Color.WHITE)
                            .fadeColor(Color.DKGRAY).build();
                    progressDialog!!.setCancelable(false)
                    progressDialog!!.setCanceledOnTouchOutside(false);
                }
                if (!progressDialog!!.isShowing()) {
                    progressDialog!!.show()
                }
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Shows the message in a long-duration toast.
         */
        fun showToast(context: Context, message: String) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show()
        }

        /**
         * Decodes Base64, then gunzips and returns the text as UTF-8. The buffer size is the
         * decoded byte count: a 24-character Base64 string with no padding decodes to 18 bytes, so
         * both the inflater buffer and the read buffer are 18 bytes. The text is decoded once it is
         * all read. A failure while decoding or reading returns an empty string instead of throwing.
         */
        fun unzipString(zippedText: String): String {
            try {
                // Malformed Base64 throws IllegalArgumentException, which the catch turns into "".
                val bytes = Base64.decode(zippedText, Base64.DEFAULT)
                val bufferSize = bytes.size
                val `is` = ByteArrayInputStream(bytes)
                // Empty input decodes to 0 bytes, so the buffer size is 0. GZIPInputStream rejects
                // a size of 0, which means an empty string returns "". A missing gzip header
                // raises an IOException.
                val gis = GZIPInputStream(`is`, bufferSize)
                val sb = ByteArrayOutputStream()
                val data = ByteArray(bufferSize)
                while (true) {
                    val bytesRead = gis.read(data)
                    // read returns -1 only once the compressed stream is exhausted.
                    if (bytesRead == -1) break
                    sb.write(data, 0, bytesRead)
                }
                gis.close()
                `is`.close()

                return sb.toString("UTF-8")
            } catch (e: Exception) {
                e.printStackTrace()
                return ""
            }

        }

        /**
         * Verbose log, written only while LOG is true.
         */
        fun v(tag: String, string: String) {
            if (LOG) {
                Log.v(tag, string)

            }// You can change this to write the log somewhere else
        }

        /**
         * Warning log, written only while LOG is true.
         */
        fun w(tag: String, string: String) {
            if (LOG) {
                Log.w(tag, string)

            }// You can change this to write the log somewhere else
        }
    }

}
