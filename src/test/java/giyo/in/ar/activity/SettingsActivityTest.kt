/*
 * Checks the two library screens that open from Settings: Contact us and Other apps. A shared
 * helper signs a user in, opens Me on MainActivity, taps its settings entry to start
 * SettingsActivity, taps one row and returns the intent Settings then started. Each test builds
 * the library activity from that returned intent. Contact us must tint its send button with the
 * app's primary colour, and sending must wrap a mail intent in a chooser whose text carries the
 * message. Other apps must list three apps served by TestServer, and tapping one must start a view
 * intent for its link.
 */
package giyo.`in`.ar.activity

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import com.lanlenor.libs.Activity.ContactUs
import com.lanlenor.libs.Activity.OtherApp
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.ui.me.logIn
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SettingsActivityTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** Ana logged in, Me's settings view tapped: Settings, whose row (Contact us or Other apps) is then tapped. */
    private fun fromSettings(row: Int): Intent {
        logIn("ana@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        // The Me fragment is added after the tab click, so its settings view is clicked only once
        // it can be found.
        waitUntil { main.findViewById<View>(R.id.notification) != null }
        main.findViewById<View>(R.id.notification).performClick()
        // nextStartedActivity takes the intent off Robolectric's queue, so each started activity
        // is read once, in launch order.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.findViewById<View>(row).performClick()
        // The returned intent is what Settings started for the tapped row; callers build the
        // library activity from it.
        return shadowOf(settings).nextStartedActivity
    }

    @Test
    fun settingsOpensContactUsInTheColoursItSetsAndItSendsTheMessageByMail() {
        val contactUs = Robolectric.buildActivity(ContactUs::class.java, fromSettings(R.id.tvContactUs)).setup().get()
        val send = contactUs.findViewById<View>(com.lanlenor.libs.R.id.btnlayout)
        // The cast requires the send button's background to be a plain ColorDrawable; its colour
        // must equal the app's colorPrimary.
        assertEquals(contactUs.getColor(R.color.colorPrimary), (send.background as ColorDrawable).color)

        contactUs.findViewById<EditText>(com.lanlenor.libs.R.id.edtName).setText("Ana")
        contactUs.findViewById<EditText>(com.lanlenor.libs.R.id.edtEmail).setText("ana@example.com")
        contactUs.findViewById<EditText>(com.lanlenor.libs.R.id.edtMobile).setText("555-0101")
        contactUs.findViewById<EditText>(com.lanlenor.libs.R.id.edtMessage).setText("Love the owl")
        send.performClick()
        val chooser = shadowOf(contactUs).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The mail intent sits inside the chooser as EXTRA_INTENT, and its text is built from the
        // form, checked here through the message line.
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Message: Love the owl"))
    }

    @Test
    fun settingsOpensOtherAppsWhichListsTheServersAppsAndOpensOne() {
        val otherApps = Robolectric.buildActivity(OtherApp::class.java, fromSettings(R.id.tvOtherApps)).setup().get()
        val list = otherApps.findViewById<ListView>(com.lanlenor.libs.R.id.lvOtherApps)
        // The adapter is set only after the server replies, and the rows exist only after layout,
        // so both conditions are awaited together.
        waitUntil { list.adapter != null && list.childCount == 3 }
        assertEquals(listOf("Sketch Pad", "Step Counter", "Recipe Box"),
            (0 until 3).map { list.getChildAt(it).findViewById<TextView>(com.lanlenor.libs.R.id.txtName).text.toString() })

        // Position 1 is the second row, so the link checked below belongs to that entry.
        shadowOf(list).performItemClick(1)
        val link = shadowOf(otherApps).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals("https://example.com/apps/steps", link.dataString)
    }
}
