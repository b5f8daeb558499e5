package giyo.`in`.ar.ui.discover

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** Dana posts a video, as the app's upload does. */
    private fun postVideo(title: String, hashtag: String) {
        val connection = URL(TestServer.URL + "api/uploadVideos").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("token", "token-dana")
        connection.outputStream.use {
            it.write("videourl=${TestServer.URL}media/video_8.mp4&title=$title&hashtag=$hashtag".toByteArray())
        }
        check(connection.responseCode == 200)
    }

    /**
     * The user pulls the list down: the listener the screen gave the layout runs, as at the end of
     * the pull (Robolectric does not run the layout's spinner animation that calls it).
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    private fun RecyclerView.texts(id: Int): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun searchShowsEachListsMatchesPagesAndRefreshes() {
        for (i in 1..12) postVideo("Clip $i", "clip")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<View>(R.id.tabDiscover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val search = activity.findViewById<EditText>(R.id.etSearch)
        val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)
        val people = activity.findViewById<RecyclerView>(R.id.recyclerViewPeople)
        val videos = activity.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        val hashtags = activity.findViewById<RecyclerView>(R.id.recyclerViewHashTag)
        waitUntil { people.count() == 4 }

        // People: the text reaches the server whole, space and all
        search.setText("n C")
        waitUntil { people.count() == 1 }
        assertEquals(listOf("Ben Carter"), people.texts(R.id.tvUserName))

        // Video: a hashtag's videos; ten a page, scrolling to the end loads the next page
        tabs.getTabAt(1)!!.view.performClick()
        waitUntil { videos.count() == 10 }
        search.setText("#fox")
        waitUntil { videos.count() == 3 }
        search.setText("#clip")
        waitUntil { videos.count() == 10 }
        videos.scrollBy(0, 10000)
        waitUntil { videos.count() == 12 }

        // a new search text starts from the first page
        search.setText("#fox")
        waitUntil { videos.count() == 3 }

        // pull-to-refresh reloads the list
        postVideo("Fox again", "fox")
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayoutVideo))
        waitUntil { videos.count() == 4 }

        // #hashtag
        tabs.getTabAt(2)!!.view.performClick()
        waitUntil { hashtags.count() == 10 }
        search.setText("#f")
        waitUntil { hashtags.count() == 3 }
        assertEquals(listOf("#fox", "#furniture", "#fish"), hashtags.texts(R.id.tvTagName))
    }
}
