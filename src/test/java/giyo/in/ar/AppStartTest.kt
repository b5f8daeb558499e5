package giyo.`in`.ar

import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import giyo.`in`.ar.activity.LoginActivity
import giyo.`in`.ar.ui.discover.DiscoverFragment
import giyo.`in`.ar.ui.home.HomeFragment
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
class AppStartTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    @Test
    fun startsOnTheHomeFeedAndTheBarSwitchesTabs() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        val pager = activity.findViewById<ViewPager2>(R.id.videoViewPager)
        waitUntil { (pager.adapter?.itemCount ?: 0) == 8 }
        // single() fails when there is no HomeFragment or more than one, so switching tabs must
        // reuse the fragments rather than add new ones.
        val home = fragments.fragments.single { it is HomeFragment }
        assertTrue(home.isVisible)

        activity.findViewById<View>(R.id.tabDiscover).performClick()
        // Idling runs the pending fragment transaction before visibility is checked.
        shadowOf(Looper.getMainLooper()).idle()
        val discover = fragments.fragments.single { it is DiscoverFragment }
        assertTrue(discover.isVisible)
        assertTrue(home.isHidden)

        activity.findViewById<View>(R.id.tabHome).performClick()
        // Returning to Home loads the feed again, so the test waits for the 8 items once more.
        waitUntil { (pager.adapter?.itemCount ?: 0) == 8 }
        assertTrue(home.isVisible)
        assertTrue(discover.isHidden)

        // Me while logged out opens the login screen instead
        activity.findViewById<View>(R.id.tabMe).performClick()
        assertEquals(LoginActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(home.isVisible)
    }
}
