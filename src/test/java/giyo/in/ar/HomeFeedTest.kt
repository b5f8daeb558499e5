package giyo.`in`.ar

import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import giyo.`in`.ar.ui.me.post
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** Dana posts a video, as the app's upload does, so that the feed has more than one page. */
    private fun postVideo(title: String) = post("api/uploadVideos", "token-dana", "videourl=${TestServer.URL}media/video_8.mp4&title=$title")

    /**
     * Replaces the active network with a Wi-Fi one in the given state. It reports as connected
     * only when the state is CONNECTED.
     */
    private fun network(state: NetworkInfo.DetailedState) {
        val connectivity = RuntimeEnvironment.getApplication()
            .getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(state, ConnectivityManager.TYPE_WIFI, 0, true, state == NetworkInfo.DetailedState.CONNECTED)
        )
    }

    /**
     * Jumps without animation and idles so the page is laid out. It then takes the bound view from
     * ViewPager2's inner RecyclerView, which is its first child. The !! fails if that position has
     * no bound view.
     */
    private fun page(pager: ViewPager2, position: Int): View {
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun forYouShowsOneVideoPerPageAfterAnOfflineStartAndItsFirstPageAgainOnReturn() {
        // The server's 8 videos and 18 new ones: the feed's first page holds 25, the second 1
        for (i in 1..18) postVideo("Clip $i")

        network(NetworkInfo.DetailedState.DISCONNECTED)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.videoViewPager)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Offline at start, no feed request is made, so the pager stays empty behind the dialog.
        assertEquals(0, pager.adapter?.itemCount ?: 0)

        network(NetworkInfo.DetailedState.CONNECTED)
        dialog.findViewById<View>(R.id.ln_retry).performClick()
        // 8 seed videos plus 18 posted ones make 26, and the first page holds 25 of them.
        waitUntil { (pager.adapter?.itemCount ?: 0) == 25 }
        assertFalse(dialog.isShowing)

        // newest first, each video fills the page
        val first = page(pager, 0)
        assertTrue(first.height > 0)
        // Each item must take the pager's full height, one video per page.
        assertEquals(pager.height, first.height)
        assertEquals("Clip 18", first.text(R.id.tvVideoCount))
        assertEquals("Dana Okafor", first.text(R.id.tvVideoCreator))
        // A newly posted video starts with no likes.
        assertEquals("0", first.text(R.id.txtLikes))
        // The 18 posted clips fill positions 0 to 17, newest first, so position 18 is the newest
        // seed video.
        val seedNewest = page(pager, 18)
        assertEquals("Chair tower", seedNewest.text(R.id.tvVideoCount))
        assertEquals("Dana Okafor", seedNewest.text(R.id.tvVideoCreator))
        assertEquals("1", seedNewest.text(R.id.txtLikes))
        // Position 22 is the fifth seed video counting from the newest.
        val fish = page(pager, 22)
        assertEquals("Fish tank without water", fish.text(R.id.tvVideoCount))
        assertEquals("3", fish.text(R.id.txtLikes))

        // Coming back to Home shows the feed from its first page again
        activity.findViewById<View>(R.id.tabDiscover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tabHome).performClick()
        // Returning to Home reloads the feed, so the test waits for the first 25 again before
        // checking that position 0 is the newest clip.
        waitUntil { pager.adapter?.itemCount == 25 }
        assertEquals("Clip 18", page(pager, 0).text(R.id.tvVideoCount))
    }
}
