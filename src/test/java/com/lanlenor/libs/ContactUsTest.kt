/*
 * Robolectric test of the library's ContactUs screen. Each submission fills the four fields and
 * presses send. The test then checks the toast shown for each rejected input, that no activity
 * starts until the input passes, and the intents started by sending and by tapping the Facebook
 * icon.
 */
package com.lanlenor.libs

import android.content.Intent
import android.widget.EditText
import com.lanlenor.libs.Activity.ContactUs
import com.lanlenor.libs.Utils.Utils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ContactUsTest {

    /**
     * Sets all four fields before clicking, so each call is one complete submission that replaces
     * the previous values.
     */
    private fun fill(activity: ContactUs, name: String, email: String, mobile: String, message: String) {
        activity.findViewById<EditText>(R.id.edtName).setText(name)
        activity.findViewById<EditText>(R.id.edtEmail).setText(email)
        activity.findViewById<EditText>(R.id.edtMobile).setText(mobile)
        activity.findViewById<EditText>(R.id.edtMessage).setText(message)
        activity.findViewById<android.view.View>(R.id.btnlayout).performClick()
    }

    @Test
    fun checksTheFieldsThenOpensAMailChooser() {
        // the host sets the screen's colours before it starts it
        Utils.setContactUsLayout(R.color.colorPrimary, R.color.colorPrimary)
        val activity = Robolectric.buildActivity(ContactUs::class.java).setup().get()
        val app = shadowOf(activity)

        // An empty email is caught by the empty-field check before the email format is looked at.
        fill(activity, "Ana", "", "555", "Hello")
        assertEquals("Plese Fill Value", ShadowToast.getTextOfLatestToast())
        // "ana@" has no domain, so it fails the email check.
        fill(activity, "Ana", "ana@", "555", "Hello")
        assertEquals("Please Enter Valid Email", ShadowToast.getTextOfLatestToast())
        // Neither rejected submission may start an activity.
        assertNull(app.nextStartedActivity)

        fill(activity, "Ana", "ana@mail.example", "555", "Hello there")
        // A valid submission starts a chooser that wraps an ACTION_SEND intent, and the message is
        // in that intent's text.
        val chooser = app.nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("Message: Hello there"))

        // The Facebook icon opens the URL from R.string.fburl as an ACTION_VIEW intent.
        activity.findViewById<android.view.View>(R.id.imgFacebook).performClick()
        val link = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, link.action)
        assertEquals(activity.getString(R.string.fburl), link.dataString)
    }
}
