/*
 * Tests the Discover tab against TestServer and the screens it opens from its rows. Search covers
 * three lists chosen by tab index: people at 0, videos at 1 and hashtags at 2. The tests also
 * cover paging by ten rows, pull-to-refresh, the hashtag screen and the full-screen player.
 * Helpers open the tab from MainActivity and open a hashtag screen by searching and tapping its
 * single row. Another helper fires the refresh listener directly. The expected counts are the
 * server's data plus the videos each test posts first. TestServer is started before each test and
 * stopped after it.
 */
package giyo.`in`.ar.ui.discover

import android.content.Intent
import android.media.MediaPlayer
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.model.searchData.VideoDataList
import giyo.`in`.ar.ui.createNew.CreateNewActivity
import giyo.`in`.ar.ui.discover.activity.FullscreenVideoPlayActivity
import giyo.`in`.ar.ui.discover.activity.HashTagVideoListActivity
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.ui.me.post
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DiscoverTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /**
     * post is called with the API path, the token of the posting user and a form body. Every video
     * posted here uses the same media file and differs only in title and its single hashtag.
     */
    private fun postVideo(title: String, hashtag: String) = post("api/uploadVideos", "token-dana",
        "videourl=${TestServer.URL}media/video_8.mp4&title=$title&hashtag=$hashtag")

    /**
     * The user pulls the list down: the listener the screen gave the layout runs, as at the end of
     * the pull (Robolectric does not run the layout's spinner animation that calls it).
     */
    private fun pullToRefresh(layout: SwipeRefreshLayout) {
        // mListener is the layout's private field that holds the listener the screen set. Reading
        // it by reflection and calling onRefresh runs the same code a finished pull would.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /**
     * Moving without smooth scroll and then idling lets ViewPager2 lay out the page. Its inner
     * RecyclerView is child 0. findViewHolderForAdapterPosition returns null for a page that is
     * not laid out, and the !! turns that into a test failure.
     */
    private fun page(pager: ViewPager2, position: Int): View {
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Counts adapter items rather than laid-out children, so rows off screen still count. A list
     * with no adapter yet counts 0, which lets a wait poll before the first load.
     */
    private fun RecyclerView.count() = adapter?.itemCount ?: 0

    /** From the app's start: the Discover tab. */
    private fun openDiscover(): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Clicking the tab and idling the looper lets the Discover content attach before its views
        // are looked up.
        main.findViewById<View>(R.id.tabDiscover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** From the app's start: Discover's #hashtag list (tags rows at first), searched for text, its one row tapped. */
    private fun openHashtag(text: String, tags: Int): HashTagVideoListActivity {
        val main = openDiscover()
        val hashtags = main.findViewById<RecyclerView>(R.id.recyclerViewHashTag)
        main.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(2)!!.view.performClick()
        // tags must equal the hashtag row count shown before any search text is typed, and text
        // must then match exactly one hashtag. If either is wrong, the wait never ends.
        waitUntil { hashtags.count() == tags }
        main.findViewById<EditText>(R.id.etSearch).setText(text)
        waitUntil { hashtags.count() == 1 }
        hashtags.getChildAt(0).performClick()
        // Robolectric records the started intent but does not launch the screen, so the hashtag
        // screen is built here from MainActivity's intent.
        return Robolectric.buildActivity(HashTagVideoListActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    /**
     * Reads only laid-out children, in screen order. Unlike count(), it skips rows that are not
     * bound to a view.
     */
    private fun RecyclerView.texts(id: Int): List<String> = (0 until childCount).map {
        getChildAt(it).findViewById<TextView>(id).text.toString()
    }

    @Test
    fun searchShowsEachListsMatchesPagesAndRefreshes() {
        // Twelve #clip videos make the #clip search span two pages: 10 on the first and 2 on the
        // second.
        for (i in 1..12) postVideo("Clip $i", "clip")
        val activity = openDiscover()
        val search = activity.findViewById<EditText>(R.id.etSearch)
        val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)
        val people = activity.findViewById<RecyclerView>(R.id.recyclerViewPeople)
        val videos = activity.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        val hashtags = activity.findViewById<RecyclerView>(R.id.recyclerViewHashTag)
        // The people list shows 4 rows before any search text.
        waitUntil { people.count() == 4 }

        // People: the text reaches the server whole, space and all
        search.setText("n C")
        // "n C" matches a single person only if the space is sent along with the letters.
        waitUntil { people.count() == 1 }
        assertEquals(listOf("Ben Carter"), people.texts(R.id.tvUserName))

        // Video: a hashtag's videos; ten a page, scrolling to the end loads the next page
        tabs.getTabAt(1)!!.view.performClick()
        // The unfiltered video list shows its first page of 10.
        waitUntil { videos.count() == 10 }
        search.setText("#fox")
        waitUntil { videos.count() == 3 }
        search.setText("#clip")
        waitUntil { videos.count() == 10 }
        // Scrolling far past the last row triggers the next page, which appends the remaining 2
        // #clip videos: 10 + 2 = 12.
        videos.scrollBy(0, 10000)
        waitUntil { videos.count() == 12 }

        // a new search text starts from the first page
        search.setText("#fox")
        // Three rows rather than 3 appended to the 12 shows that the new text replaced the list
        // and reset the paging.
        waitUntil { videos.count() == 3 }

        // pull-to-refresh reloads the list
        postVideo("Fox again", "fox")
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayoutVideo))
        // The pull shows 4 rows, the 3 from before plus the new one. This shows the refresh
        // reloads the list from the server instead of keeping the old rows.
        waitUntil { videos.count() == 4 }

        // #hashtag
        tabs.getTabAt(2)!!.view.performClick()
        // The hashtag list shows 10 rows when opened.
        waitUntil { hashtags.count() == 10 }
        search.setText("#f")
        waitUntil { hashtags.count() == 3 }
        // The three tags matching "#f" are checked in the order the server returns them.
        assertEquals(listOf("#fox", "#furniture", "#fish"), hashtags.texts(R.id.tvTagName))
    }

    @Test
    fun pullingPeopleAfterPagingVideosReloadsThePeople() {
        for (i in 1..12) postVideo("Clip $i", "clip")
        val activity = openDiscover()
        val tabs = activity.findViewById<TabLayout>(R.id.sliding_tabs)
        val people = activity.findViewById<RecyclerView>(R.id.recyclerViewPeople)
        val videos = activity.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        waitUntil { people.count() == 4 }
        tabs.getTabAt(1)!!.view.performClick()
        waitUntil { videos.count() == 10 }
        videos.scrollBy(0, 10000)
        // Eight videos from the server's data plus the 12 posted here make 20. The first page
        // holds 10 and the scroll loads the second 10.
        waitUntil { videos.count() == 20 }

        tabs.getTabAt(0)!!.view.performClick()
        waitUntil { people.count() == 4 }
        // Captures every person's video count before one more video is posted.
        val before = people.texts(R.id.tvVideoCount)
        postVideo("One more", "more")
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayoutPeople))
        // The wait ends only when a row's count differs, so the pull on People must reload people
        // data from the server even after the video list has moved to its second page.
        waitUntil { people.texts(R.id.tvVideoCount) != before }
    }

    @Test
    fun peopleRowOpensThatUsersProfile() {
        val activity = openDiscover()
        val people = activity.findViewById<RecyclerView>(R.id.recyclerViewPeople)
        waitUntil { people.count() == 4 }
        activity.findViewById<EditText>(R.id.etSearch).setText("Chen")
        waitUntil { people.count() == 1 }
        val row = people.getChildAt(0)
        assertEquals("Chen Wei", row.findViewById<TextView>(R.id.tvUserName).text.toString())
        // The one matching row shows the person's name and the count as "<n> videos".
        assertEquals("2 videos", row.findViewById<TextView>(R.id.tvVideoCount).text.toString())

        row.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, started.component!!.className)
        // The user id travels as a String extra named "UserId", not as an int.
        assertEquals("3", started.getStringExtra("UserId"))
    }

    @Test
    fun hashtagRowListsItsVideosRefreshesAndOpensOneFullScreen() {
        // "#furn" matches a single tag. Nine hashtag rows are shown before the search.
        val activity = openHashtag("#furn", 9)
        val videos = activity.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        waitUntil { videos.count() == 3 }
        assertEquals("#furniture", activity.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Rows follow the server's order for this tag, newest first.
        assertEquals(listOf("Dana Okafor", "Chen Wei", "Chen Wei"), videos.texts(R.id.tvVideoCreator))

        // a tap plays the list full screen from that video
        videos.getChildAt(1).performClick()
        val player = shadowOf(activity).nextStartedActivity
        assertEquals(FullscreenVideoPlayActivity::class.java.name, player.component!!.className)
        // The tapped row's index goes in "position", and the whole list goes in "VideoList" as a
        // Serializable. This lets the player page through all three videos starting from the
        // tapped one.
        assertEquals(1, player.getIntExtra("position", -1))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val handed = player.getSerializableExtra("VideoList") as List<VideoDataList>
        assertEquals(listOf("Chair tower", "A lamp for the desk", "Reading corner"), handed.map { it.title })

        // once the server has none left, a refresh says so
        post("api/deleteVideo", "token-dana", "videoid=8")
        post("api/deleteVideo", "token-chen", "videoid=6")
        // Each video is deleted with its own poster's token, so the later refresh receives an
        // empty list.
        post("api/deleteVideo", "token-chen", "videoid=2")
        pullToRefresh(activity.findViewById(R.id.swipeRefreshLayoutVideo))
        waitUntil { videos.count() == 0 }
        // With no rows left, the screen shows text_no_data.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.text_no_data).visibility)
    }

    @Test
    fun hashtagScreenListsOnlyThatTagsVideosAndLoadsTheNextPage() {
        // "Owl walk" has "Owl" in its title but is tagged #walk. It must not appear in the #owl
        // list, which shows that the list matches tags and not titles.
        postVideo("Owl walk", "walk")
        for (i in 1..9) postVideo("Night $i", "owl")
        // #owl: the 2 seeded videos and the 9 new ones, 10 a page; not "Owl walk", tagged #walk
        val activity = openHashtag("#owl", 10)
        val videos = activity.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        waitUntil { videos.count() >= 10 }
        videos.scrollBy(0, 10000)
        // Two #owl videos from the server's data plus 9 new ones make 11: a page of 10, then 1
        // more after the scroll.
        waitUntil { videos.count() == 11 }
    }

    @Test
    fun fullScreenPlayerActsAsTheFeedDoes() {
        val app = RuntimeEnvironment.getApplication()
        MySharedPref.init(app)
        MySharedPref.setString(app, SharePrefConstant.TOKEN, "token-ana")
        MySharedPref.setInt(app, SharePrefConstant.USER_ID, 1)
        // Writing the same preferences a login writes, with user id 1, puts a token on the like,
        // comment and report calls. The video deleted at the end is this user's own.
        MySharedPref.setIsLogin(true)
        val main = openDiscover()
        val grid = main.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        main.findViewById<TabLayout>(R.id.sliding_tabs).getTabAt(1)!!.view.performClick()
        // Logged in, the unfiltered video list holds 8 rows.
        waitUntil { grid.count() == 8 }
        main.findViewById<EditText>(R.id.etSearch).setText("#fox")
        waitUntil { grid.count() == 3 }
        grid.getChildAt(1).performClick()
        // a creator without a profile image
        val started = shadowOf(main).nextStartedActivity
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val list = started.getSerializableExtra("VideoList") as ArrayList<VideoDataList>
        // The list in the intent is changed before the player is built. Item 2's creator image is
        // set to null and the list is put back, so the player has to draw a page whose creator has
        // no image.
        list[2].videocreatorimage = null
        started.putExtra("VideoList", list)

        val activity = Robolectric.buildActivity(FullscreenVideoPlayActivity::class.java, started)
            .setup().get()
        val pager = activity.findViewById<ViewPager2>(R.id.videoViewPager)
        shadowOf(Looper.getMainLooper()).idle()
        // The player opens on the position it was handed, which is 1 because row 1 was tapped.
        assertEquals(1, pager.currentItem)
        var page = page(pager, 1)
        assertEquals("Fox and owl dance", page.findViewById<TextView>(R.id.tvVideoCount).text.toString())
        // The delete control stays hidden on a video this user did not post.
        assertEquals(View.GONE, page.findViewById<View>(R.id.ivDelete).visibility)
        assertEquals(list[2].title, page(pager, 2).findViewById<TextView>(R.id.tvVideoCount).text.toString())

        // a wide video then a narrow one in the same view: each fills it on one axis only
        val videoView = page(pager, 1).findViewById<VideoView>(R.id.VideoView)
        // The anonymous MediaPlayer overrides only the size getters and start, so the prepared
        // listener can read sizes and start playback without a real player. It is called first
        // with 4000x1000 and then with 100x4000.
        for (size in listOf(4000 to 1000, 100 to 4000)) shadowOf(videoView).onPreparedListener.onPrepared(object : MediaPlayer() {
            override fun getVideoWidth() = size.first
            override fun getVideoHeight() = size.second
            override fun start() {}
        })
        // After the narrow 100x4000 video, scaleX is 1, so no horizontal scale remains from the
        // wide one.
        assertEquals(1f, videoView.scaleX)
        page = page(pager, 1)

        // like: the count comes from the server's reply
        page.findViewById<View>(R.id.ivLike).performClick()
        // The count is read from the page after the server replies. "2" means the video had one
        // like and this tap added the second.
        waitUntil { page(pager, 1).findViewById<TextView>(R.id.txtLikes).text.toString() == "2" }

        // comment
        page = page(pager, 1)
        page.findViewById<View>(R.id.imgComment).performClick()
        // Other dialogs have been shown before this one, so the comment dialog is picked as the
        // last shown dialog that has a textTitle view.
        val comments = ShadowDialog.getShownDialogs().last { it.findViewById<View>(R.id.textTitle) != null }
        // The title counts the comments loaded from the server, so it starts at "0 Comments" and
        // changes to "1 Comments" after the post.
        waitUntil { comments.findViewById<TextView>(R.id.textTitle).text.toString() == "0 Comments" }
        comments.findViewById<EditText>(R.id.etAddComments).setText("Lovely")
        comments.findViewById<View>(R.id.txtPost).performClick()
        waitUntil { comments.findViewById<TextView>(R.id.textTitle).text.toString() == "1 Comments" }
        comments.dismiss()

        // long press: report
        page.performLongClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.report).performClick()
        // Reporting is confirmed only by the toast, which appears after the server call returns.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thank you, the video has been reported" }

        // share, the creator's profile, create-from
        page.findViewById<View>(R.id.imgShare).performClick()
        // Share starts a chooser. The intent inside it, under EXTRA_INTENT, carries the video's
        // media URL as its text.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(TestServer.URL + "media/video_5.mp4", share.getStringExtra(Intent.EXTRA_TEXT))
        page.findViewById<View>(R.id.tvVideoCreator).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        // Tapping the creator opens their profile with their user id, "2", as a String.
        assertEquals("2", profile.getStringExtra("UserId"))
        page.findViewById<View>(R.id.imgDisc).performClick()
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(CreateNewActivity::class.java.name, create.component!!.className)
        @Suppress("DEPRECATION")
        val video = create.getSerializableExtra("videosData") as VideosData
        // The disc hands this video to the create screen, carrying its object ids in order.
        assertEquals(listOf("1", "2"), video.objectids.map { it.id })

        // delete of one's own video: the server's delete, and the video leaves the list
        page = page(pager, 0)
        // Page 0 is this user's own video, so its delete control can be used.
        assertEquals("Garden party", page.findViewById<TextView>(R.id.tvVideoCount).text.toString())
        page.findViewById<View>(R.id.ivDelete).performClick()
        waitUntil { pager.adapter!!.itemCount == 2 }
        // The delete removes the video from the pager, 3 items becoming 2, and the former page 1
        // moves to position 0.
        assertEquals("Fox and owl dance", page(pager, 0).findViewById<TextView>(R.id.tvVideoCount).text.toString())
    }
}
