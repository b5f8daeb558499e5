/*
 * Tests the home feed's ViewPager2 against TestServer. It covers the For you and Following lists,
 * moving on when a video ends, likes, comments, the long-press menu (download with its storage
 * permission, report and block), share, and the links to a creator's profile and to the create
 * screen. Each test calls start() to build MainActivity and wait for the feed's 8 videos, then
 * reaches a page through page(), which lays it out. Tests that need a token call logInAsAna()
 * before start(), because the feed reads the login state when it loads. TestServer is started
 * before each test and stopped after it.
 */
package giyo.`in`.ar.ui.home

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.model.VideosData
import giyo.`in`.ar.ui.createNew.CreateNewActivity
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class HomeVideoTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** Ana (user 1, who follows Ben and Chen) is logged in, stored as LoginActivity stores her. */
    private fun logInAsAna() {
        // MySharedPref.init must run with the application before the setters. The token, user id 1
        // and the login flag are written in turn.
        val app = RuntimeEnvironment.getApplication()
        MySharedPref.init(app)
        MySharedPref.setString(app, SharePrefConstant.TOKEN, "token-ana")
        MySharedPref.setInt(app, SharePrefConstant.USER_ID, 1)
        MySharedPref.setIsLogin(true)
    }

    /**
     * These are set by start(). The block test sets them again when it builds a fresh activity,
     * and page() always uses the current ones.
     */
    private lateinit var activity: MainActivity
    private lateinit var pager: ViewPager2

    /** The app starts on the For you feed: the server's 8 videos, newest ("Chair tower", Dana's) first. */
    private fun start() {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pager = activity.findViewById(R.id.videoViewPager)
        // Waiting for the adapter's count of 8 makes sure the first load has finished before any
        // page is used.
        waitUntil { pager.adapter?.itemCount == 8 }
    }

    /**
     * Moving without smooth scroll and then idling lets ViewPager2 lay the page out. Its inner
     * RecyclerView is child 0. A page that is not laid out has no view holder, and the !! fails
     * the test.
     */
    private fun page(position: Int): View {
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        return (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Long-pressing page 0 opens its menu dialog, which is then the latest one shown.
     */
    private fun longPress(): Dialog {
        page(0).performLongClick()
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun followingShowsTheVideosOfFollowedUsersAndAnEndedVideoMovesToTheNext() {
        logInAsAna()
        start()
        activity.findViewById<View>(R.id.following).performClick()
        // The Following list shows only the 4 videos posted by users the logged-in user follows.
        waitUntil { pager.adapter?.itemCount == 4 }
        assertEquals(
            listOf("A lamp for the desk", "Fox and owl dance", "Reading corner", "Fox on the kitchen table"),
            (0..3).map { page(it).text(R.id.tvVideoCount) }
        )

        val first = page(0)
        // a wide video then a narrow one in the same view: each fills it on one axis only
        val videoView = first.findViewById<VideoView>(R.id.VideoView)
        // The fake MediaPlayer overrides only the size getters and start, so the listener can read
        // sizes and start playback without a real player. It is called with 4000x1000 and then
        // with 100x4000.
        for (size in listOf(4000 to 1000, 100 to 4000)) shadowOf(videoView).onPreparedListener.onPrepared(object : MediaPlayer() {
            override fun getVideoWidth() = size.first
            override fun getVideoHeight() = size.second
            override fun start() {}
        })
        // After the narrow 100x4000 video, scaleX is 1, so no horizontal scale remains from the
        // wide one.
        assertEquals(1f, videoView.scaleX)
        // The completion listener ignores its player argument, so null is passed. Idling then lets
        // the pager move on.
        shadowOf(first.findViewById<VideoView>(R.id.VideoView)).onCompletionListener.onCompletion(null)
        shadowOf(Looper.getMainLooper()).idle()
        // The video at item 0 has ended, so the pager now shows item 1.
        assertEquals(1, pager.currentItem)
    }

    @Test
    fun theHeartAsksToLogInThenLikesAndUnlikes() {
        start()
        page(0).findViewById<View>(R.id.ivLike).performClick()
        // While logged out, the heart only shows the toast and makes no change.
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast())

        logInAsAna()
        page(0).findViewById<View>(R.id.ivLike).performClick()
        // The count goes from 1 to 2 after the server replies, and the icon changes to the filled
        // drawable.
        waitUntil { page(0).text(R.id.txtLikes) == "2" }
        assertEquals(R.drawable.likefill, shadowOf(page(0).findViewById<ImageView>(R.id.ivLike).drawable).createdFromResId)

        page(0).findViewById<View>(R.id.ivLike).performClick()
        // A second tap on the same heart unlikes the video, bringing the count back to 1 and the
        // icon back to the outline.
        waitUntil { page(0).text(R.id.txtLikes) == "1" }
        assertEquals(R.drawable.like, shadowOf(page(0).findViewById<ImageView>(R.id.ivLike).drawable).createdFromResId)
    }

    @Test
    fun commentsAreListedAndANewOneIsPostedButNotAnEmptyOne() {
        logInAsAna()
        start()
        // Page 7 is the last of the 8 videos, so the oldest one.
        page(7).findViewById<View>(R.id.imgComment).performClick() // "Fox on the kitchen table"
        // single requires exactly one shown dialog to have a textTitle view, which identifies the
        // comment dialog.
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.textTitle) != null }
        val title = dialog.findViewById<TextView>(R.id.textTitle)
        // The title shows the number of comments loaded from the server, 2 for this video.
        waitUntil { title.text.toString() == "2 Comments" }

        dialog.findViewById<View>(R.id.txtPost).performClick()
        // Post with empty text only shows the toast and sends nothing.
        assertEquals("Please write a comment first", ShadowToast.getTextOfLatestToast())

        val input = dialog.findViewById<EditText>(R.id.etAddComments)
        input.setText("Nice jumpx")
        // Deleting the range from 9 to 10 removes the trailing "x" and leaves the 9 characters of
        // "Nice jump". The text is still non-empty, so Post stays visible.
        input.text.delete(9, 10) // a typo taken back leaves Post shown
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.txtPost).visibility)
        dialog.findViewById<View>(R.id.txtPost).performClick()
        waitUntil { title.text.toString() == "3 Comments" }
        // After a successful post the count rises from 2 to 3 and the input is cleared.
        assertEquals("", input.text.toString())
        val list = dialog.findViewById<RecyclerView>(R.id.recyclerviewComments)
        list.scrollToPosition(2)
        shadowOf(Looper.getMainLooper()).idle()
        // The new comment follows the two existing ones at adapter position 2. Scrolling to it and
        // idling lays out its view holder.
        val row = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("Nice jump", row.text(R.id.txtComment))
        assertEquals("Ana Lopez", row.text(R.id.txtName))
    }

    @Test
    fun theFirstCommentOnAVideoHidesNoCommentsYet() {
        logInAsAna()
        start()
        page(0).findViewById<View>(R.id.imgComment).performClick() // "Chair tower" has no comments
        val dialog = ShadowDialog.getShownDialogs().single { it.findViewById<View>(R.id.textTitle) != null }
        val noData = dialog.findViewById<View>(R.id.noData)
        // A video with no comments shows noData once its empty list has loaded.
        waitUntil { noData.visibility == View.VISIBLE }

        dialog.findViewById<EditText>(R.id.etAddComments).setText("First!")
        dialog.findViewById<View>(R.id.txtPost).performClick()
        waitUntil { dialog.findViewById<TextView>(R.id.textTitle).text.toString() == "1 Comments" }
        assertEquals(View.GONE, noData.visibility)
    }

    @Test
    fun longPressDownloadsOnceStorageIsAllowedReportsAndBlocks() {
        logInAsAna()
        start()
        // refused with "don't ask again": the app does not ask once more by itself
        longPress().findViewById<View>(R.id.download).performClick()
        val refused = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(refused.requestCode, refused.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_DENIED))
        // Answering the request with a denial does not make the app request the permission again.
        // assertSame shows the last request is still the one that was refused.
        assertSame(refused, shadowOf(activity).lastRequestedPermission)

        longPress().findViewById<View>(R.id.download).performClick()
        val asked = shadowOf(activity).lastRequestedPermission
        // A fresh tap on download asks again, this time for WRITE_EXTERNAL_STORAGE alone.
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The permission is granted on the shadow application before the result is delivered, so
        // any check the app makes then sees it as granted.
        shadowOf(activity.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        waitUntil { ShadowToast.getTextOfLatestToast() == "Video saved" }
        // The file is named after the video's media file and written under Giyo in external
        // storage. Its length above 0 shows bytes were downloaded.
        assertTrue(File(Environment.getExternalStorageDirectory(), "Giyo/video_8.mp4").length() > 0)

        longPress().findViewById<View>(R.id.report).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "Thank you, the video has been reported" }

        longPress().findViewById<View>(R.id.block).performClick()
        // The block is confirmed by a toast after the server call returns.
        waitUntil { ShadowToast.getTextOfLatestToast() == "Video blocked, you will not see it again" }
        // Shown again, the feed leaves the blocked video out
        activity.findViewById<View>(R.id.tabDiscover).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.tabHome).performClick()
        // Switching tabs and back reloads the feed without the blocked video. This leaves 7, and
        // the next video becomes page 0.
        waitUntil { pager.adapter?.itemCount == 7 }
        assertEquals("Garden party", page(0).text(R.id.tvVideoCount))
        // Logged out, the server sends the whole feed and the app leaves the video blocked here out
        MySharedPref.setIsLogin(false)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        pager = activity.findViewById(R.id.videoViewPager)
        // A fresh activity built while logged out still shows only 7 videos, so the block is
        // remembered on the device as well as on the server.
        waitUntil { pager.adapter?.itemCount == 7 }
    }

    @Test
    fun shareOffersTheVideoUrlInAChooser() {
        start()
        page(0).findViewById<View>(R.id.imgShare).performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The chooser wraps a send intent whose text is the video's media URL on the test server.
        assertEquals(TestServer.URL + "media/video_8.mp4", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theCreatorOpensTheirProfileAndTheDiscOpensCreateWithTheVideosObjects() {
        start()
        page(0).findViewById<View>(R.id.tvVideoCreator).performClick()
        val profile = shadowOf(activity).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, profile.component!!.className)
        // The creator of page 0 is user 4, passed as a String extra named "UserId".
        assertEquals("4", profile.getStringExtra("UserId"))

        page(0).findViewById<View>(R.id.imgDisc).performClick()
        val create = shadowOf(activity).nextStartedActivity
        assertEquals(CreateNewActivity::class.java.name, create.component!!.className)
        val video = create.getSerializableExtra("videosData") as VideosData
        assertEquals(8, video.videoid)
        // The create screen receives the whole video as the Serializable "videosData": id 8, and
        // its one object id as a String.
        assertEquals(listOf("4"), video.objectids.map { it.id })
    }
}
