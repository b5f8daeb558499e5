package giyo.`in`.ar.ui.me

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.discover.activity.FullscreenVideoPlayActivity
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A phone's height, so that a row of the grid fits whole under the header. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class UserFragmentTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun pull(layout: SwipeRefreshLayout) = SwipeRefreshLayout::class.java.getDeclaredField("mListener")
        .apply { isAccessible = true }.get(layout).let { (it as SwipeRefreshLayout.OnRefreshListener).onRefresh() }

    @Test
    fun meShowsTheHeaderAndPagesTheOwnVideosAndOpensOne() {
        // Ana's 2 videos and 10 new ones: the profile's first page holds 10, the second 2
        for (i in 1..10) postVideo("token-ana", "Clip $i")
        logIn("ana@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        waitUntil { main.text(R.id.txtPost) == "12" }
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        assertEquals("Ana Lopez", main.text(R.id.txtUserName))
        assertEquals("I build tiny AR worlds on my desk.", main.text(R.id.txtUserBio))
        assertEquals("3", main.text(R.id.txtFollowers))
        assertEquals("2", main.text(R.id.txtFollowing))
        assertEquals(10, grid.adapter!!.itemCount)

        // scrolling to the end of the grid brings the second page
        grid.scrollToPosition(9)
        waitUntil { grid.adapter!!.itemCount != 10 }
        assertEquals(12, grid.adapter!!.itemCount)

        // leaving Me and coming back shows the first page again, once
        main.findViewById<View>(R.id.tabHome).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(R.id.tabMe).performClick()
        waitUntil { grid.adapter!!.itemCount != 12 }
        assertEquals(10, grid.adapter!!.itemCount)

        // a refresh whose reply brings no profile still stops the spinner
        val refresh = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayoutVideo)
        Thread.sleep(500) // the videos reply, which stores USER_ID again, comes in first
        shadowOf(Looper.getMainLooper()).idle()
        MySharedPref.setInt(main, SharePrefConstant.USER_ID, 99)
        refresh.isRefreshing = true
        pull(refresh)
        waitUntil { !refresh.isRefreshing }
        MySharedPref.setInt(main, SharePrefConstant.USER_ID, 1)

        // pull-to-refresh starts again from the first page and reloads the follower lists
        postVideo("token-ana", "Clip 11")
        post("api/followUser", "token-ben", "followuserid=1")
        pull(refresh)
        waitUntil { main.text(R.id.txtPost) == "13" }
        assertEquals(10, grid.adapter!!.itemCount)
        assertEquals("2", main.text(R.id.txtFollowers))
        waitUntil { followerNames(main) == listOf("Chen Wei", "Dana Okafor") }

        // a video opens the full-screen player on that video, with the list shown
        grid.scrollToPosition(0)
        waitUntil { grid.findViewHolderForAdapterPosition(1) != null }
        grid.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val player = shadowOf(main).nextStartedActivity
        assertEquals(FullscreenVideoPlayActivity::class.java.name, player.component!!.className)
        assertEquals(1, player.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val videos = player.getSerializableExtra("VideoList") as ArrayList<VideoDataList>
        assertEquals(listOf("Clip 11", "Clip 10", "Clip 9"), videos.take(3).map { it.title })
    }
}
