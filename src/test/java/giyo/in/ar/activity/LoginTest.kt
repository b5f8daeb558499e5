/*
 * Drives sign-in end to end under Robolectric against TestServer. While signed out, the main
 * screen hides Following, and tapping Me starts LoginActivity for a result. A submit with the
 * server stopped must leave the login screen open. A second submit with the server running must
 * finish the screen and store the token, user id and profile in MySharedPref. A cancelled result
 * is then handed back to MainActivity, and the test checks that the Me fragment and the Following
 * tab follow the stored login. The mid-test stop of TestServer is paired with a start, so the
 * @After stop always has a running server to stop.
 */
package giyo.`in`.ar.activity

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.lanlenor.libs.Utils.Utils
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    @Test
    fun loggingInFromMeStoresTheUserThenShowsMeAndHomeShowsFollowing() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val following = main.findViewById<View>(R.id.following)
        // Following is hidden while signed out; the last assertion checks the same view object
        // after login.
        assertEquals(View.GONE, following.visibility)

        main.findViewById<View>(R.id.tabMe).performClick()
        // This intent is used twice: once to build LoginActivity and again as the request intent
        // handed back to MainActivity.
        val started = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginActivity::class.java, started.intent).setup().get()
        login.findViewById<EditText>(R.id.edtName).setText("Ana Lopez")
        login.findViewById<EditText>(R.id.edtEmail).setText("ana@example.com")
        // the server unreachable: the request fails with no reply and the screen stays
        TestServer.stop()
        login.findViewById<View>(R.id.btnLogin).performClick()
        // The progress dialog being cleared marks the failed request as over, so isFinishing is
        // read only after the attempt has ended.
        waitUntil { Utils.progressDialog == null }
        assertFalse(login.isFinishing)
        TestServer.start()
        login.findViewById<View>(R.id.btnLogin).performClick()
        waitUntil { login.isFinishing }

        // Each stored value must match what TestServer replies for this email; the profile is kept
        // as JSON text and reparsed here.
        assertTrue(MySharedPref.getIsLogin())
        assertEquals("token-ana", MySharedPref.getString(login, SharePrefConstant.TOKEN, ""))
        assertEquals(1, MySharedPref.getInt(login, SharePrefConstant.USER_ID, 0))
        val profile = JSONObject(MySharedPref.getString(login, SharePrefConstant.PROFILE_DATA, "{}"))
        assertEquals("ana@example.com", profile.getString("email"))

        // Back on the main screen, Me shows; Home shows the Following tab once it is shown again
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_CANCELED, null)
        // Idling the main looper lets MainActivity handle the delivered result before the Me
        // fragment's visibility is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentByTag("me")!!.isVisible)
        // Following turns visible only after Home is shown again, so the click and the idle come
        // before the check.
        main.findViewById<View>(R.id.tabHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.VISIBLE, following.visibility)
    }
}
