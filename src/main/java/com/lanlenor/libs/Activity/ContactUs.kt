/*
 * Contact form screen with links to outside pages. onCreate inflates the layout and calls
 * Initview, which binds every view, routes all their taps to onClick and applies colors from
 * Utils. The send button checks the four fields and the email format, then composes a plain-text
 * report with the app version, the matching SDK constant and the device, and offers it to an email
 * chooser. The other views open a URL from string resources, start an email with a fixed body, or
 * go back. Initview must run before onClick or setContactUsLayout, because both use its lateinit
 * views.
 */
package com.lanlenor.libs.Activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.lanlenor.libs.R
import com.lanlenor.libs.Utils.Utils

class ContactUs : Activity(), View.OnClickListener {

    private lateinit var txtDone: TextView
    private lateinit var textbmaclink: TextView
    private lateinit var btnlayout: RelativeLayout

    private lateinit var bottom_mainlayout: RelativeLayout

    private lateinit var edtName: EditText
    private lateinit var edtEmail: EditText
    private lateinit var edtMobile: EditText
    private lateinit var edtMessage: EditText

    private lateinit var textEmail: TextView
    private lateinit var textAddress: TextView

    private lateinit var imgLinkdin: ImageView
    private lateinit var imgTwitter: ImageView
    private lateinit var imgFacebook: ImageView
    private lateinit var imgGoogle: ImageView

    /**
     * Holds the last composed report body; assigned only on the send path of onClick.
     */
    private lateinit var Text: String

    /**
     * Rebuilt by getVersionName on each send tap, which comes before the report reads it, so the
     * lateinit is always set by then.
     */
    private lateinit var builder: StringBuilder
    /**
     * If the package lookup fails, these keep null and 0, and the report shows "null(0)".
     */
    private var versionName: String? = null
    private var versionCode = 0

    /**
     * findViewById needs the inflated layout, so this must follow setContentView; it ends by
     * coloring the send button, bottom bar and status bar.
     */
    fun Initview() {
        btnlayout = findViewById(R.id.btnlayout)
        bottom_mainlayout = findViewById(R.id.bottom_mainlayout)

        edtName = findViewById(R.id.edtName)
        edtEmail = findViewById(R.id.edtEmail)
        edtMobile = findViewById(R.id.edtMobile)
        edtMessage = findViewById(R.id.edtMessage)

        txtDone = findViewById(R.id.txtDone)

        textEmail = findViewById(R.id.textEmail)
        textbmaclink = findViewById(R.id.textbmaclink)
        textAddress = findViewById(R.id.textAddress)

        imgLinkdin = findViewById(R.id.imgLinkdin)
        imgTwitter = findViewById(R.id.imgTwitter)
        imgFacebook = findViewById(R.id.imgFacebook)
        imgGoogle = findViewById(R.id.imgGoogle)

        btnlayout.setOnClickListener(this)

        imgFacebook.setOnClickListener(this)
        imgTwitter.setOnClickListener(this)
        imgGoogle.setOnClickListener(this)

        textEmail.setOnClickListener(this)
        textbmaclink.setOnClickListener(this)
        textAddress.setOnClickListener(this)
        imgLinkdin.setOnClickListener(this)

        txtDone.setOnClickListener(this)
        setContactUsLayout(Utils.ContactUsLayout_Color, Utils.StatusBarColor)
    }

    // Looks up the Build.VERSION_CODES constant matching the running SDK level
    fun getVersionName() {
        // A fresh builder on each call keeps repeated taps from piling up earlier matches.
        builder = StringBuilder()
        val fields = Build.VERSION_CODES::class.java.fields
        for (field in fields) {
            val fieldName = field.name
            var fieldValue = -1

            try {
                // VERSION_CODES fields are static, so reflection ignores the instance passed in; a
                // read that throws leaves -1, which no SDK level equals.
                fieldValue = field.getInt(Any())
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }

            // Every constant whose value equals the running level is appended with no separator,
            // e.g. a constant R with value 30 on an SDK 30 device appends "R:30"; if none match,
            // the report gets an empty string.
            if (fieldValue == Build.VERSION.SDK_INT) {
                builder.append(fieldName).append(":").append(fieldValue)
            }
        }
    }

    /**
     * VIEW branches only set intent and fall through to the shared startActivity at the end; send,
     * email and Done return early, and unknown ids do nothing.
     */
    override fun onClick(v: View) {
        val intent: Intent
        if (v.id == R.id.btnlayout) {
            // Runs before the checks, so it repeats even on taps that then fail validation.
            getVersionName()
            // Fields are checked in order name, email, mobile, message; the first empty one shows
            // a toast and stops, and text of spaces only passes.
            if (edtName.getText().toString().equals("", ignoreCase = true)) {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG).show()
                return
            } else if (edtEmail.getText().toString().equals("", ignoreCase = true)) {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG).show()
                return
            } else if (edtMobile.getText().toString().equals("", ignoreCase = true)) {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG).show()
                return
            } else if (edtMessage.getText().toString().equals("", ignoreCase = true)) {
                Toast.makeText(applicationContext, "Plese Fill Value", Toast.LENGTH_LONG).show()
                return
            } else if (!isValidEmail(edtEmail.getText()
                            .toString())
            ) {
                // Reached only when all four fields have text but the email fails the pattern in
                // isValidEmail.
                Toast.makeText(applicationContext, "Please Enter Valid Email", Toast.LENGTH_LONG)
                        .show()
                return
            } else {
                try {
                    val pInfo = packageManager.getPackageInfo(packageName, 0)
                    versionName = pInfo.versionName
                    versionCode = pInfo.versionCode
                } catch (e: PackageManager.NameNotFoundException) {
                    e.printStackTrace()
                }

                // e.g. versionName "1.2" and versionCode 5 give "1.2(5)".
                val versions: String = versionName.toString() + "(" + versionCode + ")"
                val name: String = edtName.getText().toString()
                val email: String = edtEmail.getText().toString()
                val mobile: String = edtMobile.getText().toString()
                val message: String = edtMessage.getText().toString()
                val appName: String = getString(R.string.app_name)

                // Four labeled lines, blank lines, then app name, version and SDK match joined by
                // " , ", and a last line with manufacturer and model.
                Text = ("Name   : " + name + "\nEmail : " + email + "\nMobile : " + mobile
                        + "\nMessage: " + message + "\n\n\n\n\nAdditional info :\n" + appName + " , " + versions + " , " + builder.toString() + "\nDevice : " + Build.MANUFACTURER + " , " + Build.MODEL);

                // The chooser lets the user pick which app sends; recipient, subject "Contact Us :
                // " plus app name and the report go in as extras.
                intent = Intent(android.content.Intent.ACTION_SEND);
                intent.setType("text/html");
                intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf("support@mail.example"));
                intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Contact Us : " + appName);
                intent.putExtra(android.content.Intent.EXTRA_TEXT, Text);
                startActivity(Intent.createChooser(intent, "Send Email"));
                return
            }
        } else if (v.id == R.id.imgFacebook) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.fburl)))
        } else if (v.id == R.id.imgTwitter) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.twitterurl)))
        } else if (v.id == R.id.imgGoogle) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.gplusurl)))
        } else if (v.id == R.id.textEmail) {
            // Unlike the send button, this needs no form input and sends a fixed placeholder body
            // under the bare app name.
            intent = Intent(android.content.Intent.ACTION_SEND)
            intent.setType("text/html")
            intent.putExtra(android.content.Intent.EXTRA_EMAIL, arrayOf<String>("support@mail.example"))
            intent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name))
            intent.putExtra(android.content.Intent.EXTRA_TEXT, "Type your subject here.")

            startActivity(Intent.createChooser(intent, "Send Email"))
            return
        } else if (v.id == R.id.textbmaclink) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.websiteurl)))
        } else if (v.id == R.id.textAddress) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.mapurl)))
        } else if (v.id == R.id.imgLinkdin) {
            intent = Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.linkdinurl)))
        } else if (v.id == R.id.txtDone) {
            // Done behaves like the back key.
            onBackPressed()
            return
        } else {
            return
        }
        // Only the ACTION_VIEW branches reach this line.
        startActivity(intent)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.contectus)
        Initview()
    }

    /**
     * Both arguments are color resource ids, resolved through resources.getColor; the status bar
     * color is set only from Lollipop on, since the call does not exist earlier.
     */
    fun setContactUsLayout(contactusColor: Int, statusbarcolor: Int) {
        btnlayout.setBackgroundColor(resources.getColor(contactusColor))
        bottom_mainlayout.setBackgroundColor(resources.getColor(contactusColor))
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window = window
            // The window must draw its own system bar backgrounds for statusBarColor to show.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = resources.getColor(statusbarcolor)
        }
    }

    companion object {

        /**
         * An empty input returns false before the pattern is tried; being in the companion object,
         * it needs no activity instance.
         */
        fun isValidEmail(target: CharSequence): Boolean {
            return !TextUtils.isEmpty(target) && Patterns.EMAIL_ADDRESS.matcher(target).matches()
        }
    }
}
