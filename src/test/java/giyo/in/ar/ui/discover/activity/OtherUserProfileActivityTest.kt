package giyo.`in`.ar.ui.discover.activity

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.ui.me.EditProfileActivity
import giyo.`in`.ar.ui.me.followerNames
import giyo.`in`.ar.ui.me.logIn
import giyo.`in`.ar.ui.me.postVideo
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
import org.robolectric.shadows.ShadowToast

/** A phone's height, so that a row of the grid fits whole under the header. */
@Config(qualifiers = "w411dp-h891dp")
@RunWith(RobolectricTestRunner::class)
class OtherUserProfileActivityTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** The intent that the avatar of the feed's video at position opens. */
    private fun avatar(main: MainActivity, position: Int): Intent {
        val pager = main.findViewById<ViewPager2>(R.id.videoViewPager)
        pager.setCurrentItem(position, false)
        shadowOf(Looper.getMainLooper()).idle()
        (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(position)!!
            .itemView.findViewById<View>(R.id.imgVideoProfile).performClick()
        return shadowOf(main).nextStartedActivity
    }

    private fun OtherUserProfileActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    @Test
    fun profileFromAFeedAvatarFollowsAndPagesAndIsEditedWhenOwn() {
        // Ben's 2 videos and 10 new ones: the profile's first page holds 10, the second 2
        for (i in 1..10) postVideo("token-ben", "Step $i")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitUntil { main.findViewById<ViewPager2>(R.id.videoViewPager).adapter?.itemCount == 18 }
        val ben = avatar(main, 0)
        val ana = avatar(main, 11)

        // logged out, Follow asks for login
        var profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, ben).setup().get()
        waitUntil { profile.text(R.id.txtUserName) == "Ben Carter" }
        profile.findViewById<View>(R.id.txtFollowUnFollow).performClick()
        assertEquals(profile.getString(R.string.please_login), ShadowToast.getTextOfLatestToast())

        // Ana follows Ben: the button says so, and toggles it on the server
        logIn("ana@example.com")
        profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, ben).setup().get()
        waitUntil { profile.text(R.id.txtPost) == "12" }
        assertEquals("Dancer, sometimes with a fox.", profile.text(R.id.txtUserBio))
        assertEquals("2", profile.text(R.id.txtFollowers))
        assertEquals("1", profile.text(R.id.txtFollowing))
        assertEquals("Unfollow", profile.text(R.id.txtFollowUnFollow))
        profile.findViewById<View>(R.id.txtFollowUnFollow).performClick()
        waitUntil { profile.text(R.id.txtFollowers) == "1" }
        assertEquals("Follow", profile.text(R.id.txtFollowUnFollow))
        waitUntil { followerNames(profile) == listOf("Dana Okafor") }
        profile.findViewById<View>(R.id.txtFollowUnFollow).performClick()
        waitUntil { profile.text(R.id.txtFollowers) == "2" }
        assertEquals("Unfollow", profile.text(R.id.txtFollowUnFollow))

        // scrolling to the end of the grid brings the second page
        val grid = profile.findViewById<RecyclerView>(R.id.recyclerViewVideo)
        assertEquals(10, grid.adapter!!.itemCount)
        grid.scrollToPosition(9)
        waitUntil { grid.adapter!!.itemCount == 12 }
        // a follow then reloads the grid from its first page
        profile.findViewById<View>(R.id.txtFollowUnFollow).performClick()
        waitUntil { profile.text(R.id.txtFollowers) == "1" }
        assertEquals(10, grid.adapter!!.itemCount)

        // a profile not loaded (yet): the posts count opens nothing
        profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, Intent(ben).putExtra("UserId", "99")).setup().get()
        profile.findViewById<View>(R.id.layoutPosts).performClick()
        assertEquals(null, shadowOf(profile).nextStartedActivity)

        // on her own profile the button edits it
        profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, ana).setup().get()
        waitUntil { profile.text(R.id.txtUserName) == "Ana Lopez" }
        assertEquals("Edit profile", profile.text(R.id.txtFollowUnFollow))
        profile.findViewById<View>(R.id.txtFollowUnFollow).performClick()
        assertEquals(EditProfileActivity::class.java.name, shadowOf(profile).nextStartedActivity.component!!.className)
    }
}
