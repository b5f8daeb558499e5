/*
 * Checks the Followers and Following list screens as they are opened from profile counts. Ana's Me
 * tab opens her Followers list, a tap on a row opens that user's OtherUserProfileActivity, and
 * that profile's Following count opens the second list. openList is used for both lists, and names
 * reads the shown name of each row.
 */
package giyo.`in`.ar.ui.me

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import giyo.`in`.ar.MainActivity
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.ui.discover.activity.OtherUserProfileActivity
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FollowersActivityTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** Taps the count until its list has come and the tap opens the list screen. */
    private fun openList(from: Activity, count: Int): FollowersActivity {
        lateinit var intent: Intent
        // The tap is repeated on every poll because it starts nothing until the count's list has
        // loaded; the started intent is kept as soon as one appears.
        waitUntil {
            from.findViewById<View>(count).performClick()
            shadowOf(from).nextStartedActivity?.also { intent = it } != null
        }
        return Robolectric.buildActivity(FollowersActivity::class.java, intent).setup().get()
    }

    private fun FollowersActivity.names(): List<String> {
        val rows = findViewById<RecyclerView>(R.id.recyclerview_followers)
        // Reads the holder of every position, so all rows must be laid out at once. A row off
        // screen would have no holder and fail the !!.
        return (0 until rows.adapter!!.itemCount).map {
            rows.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.txtName).text.toString()
        }
    }

    @Test
    fun listsFromBothProfilesShowTheirUsersAndOpenTheirProfiles() {
        logIn("ana@example.com")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<View>(R.id.tabMe).performClick()
        val followers = openList(main, R.id.layoutFollowers)
        assertEquals("Followers", followers.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("Ben Carter", "Chen Wei", "Dana Okafor"), followers.names())

        // a row opens that user's profile, whose Following list is Dana's
        followers.findViewById<RecyclerView>(R.id.recyclerview_followers).findViewHolderForAdapterPosition(2)!!
            .itemView.performClick()
        // Position 2 is the third name, Dana Okafor, so the profile opened is hers.
        val dana = shadowOf(followers).nextStartedActivity
        assertEquals(OtherUserProfileActivity::class.java.name, dana.component!!.className)
        val profile = Robolectric.buildActivity(OtherUserProfileActivity::class.java, dana).setup().get()
        val following = openList(profile, R.id.layoutFollowing)
        assertEquals("Following", following.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals(listOf("Ana Lopez", "Ben Carter"), following.names())
    }
}
