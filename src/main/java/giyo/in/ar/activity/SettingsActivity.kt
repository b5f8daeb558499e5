package giyo.`in`.ar.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.lanlenor.libs.Activity.ContactUs
import com.lanlenor.libs.Activity.OtherApp
import com.lanlenor.libs.Utils.Utils
import giyo.`in`.ar.R
import giyo.`in`.ar.utils.Config

/**
 * Settings, opened from Me: the ways to Contact us and Other apps. Those screens read their
 * colours (and the apps list URL) from com.lanlenor.libs Utils, so they are set just before.
 */
class SettingsActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings)
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvContactUs).setOnClickListener {
            Utils.setContactUsLayout(R.color.colorPrimary, R.color.colorPrimaryDark)
            startActivity(Intent(this, ContactUs::class.java))
        }
        findViewById<TextView>(R.id.tvOtherApps).setOnClickListener {
            Utils.SetMoreAppBg(
                R.color.colorPrimary, R.color.white, R.color.textDark,
                R.color.white, R.color.white, R.color.colorPrimaryDark
            )
            Utils.MoreAppUrl = Config.otherApps_url
            startActivity(Intent(this, OtherApp::class.java))
        }
    }
}
