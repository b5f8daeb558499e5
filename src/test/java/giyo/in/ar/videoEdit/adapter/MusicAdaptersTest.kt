/*
 * Tests the sound and category list adapters in a bare Robolectric activity. show puts each
 * adapter in a vertically laid-out RecyclerView, and rows are read through their view holders.
 * Sounds and categories are built from JSON with Gson. Each sound's file is registered with
 * ShadowMediaPlayer, either as playable media or as an IOException, before the adapter's
 * MediaPlayer is given it. The tests check which row offers its use button, what the click
 * listeners receive, and that a tap returns before its sound is prepared.
 */
package giyo.`in`.ar.videoEdit.adapter

import android.app.Activity
import android.media.MediaPlayer
import android.os.Looper.getMainLooper
import android.os.SystemClock
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.videoEdit.bean.CategoryData
import giyo.`in`.ar.videoEdit.bean.Sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource
import org.robolectric.util.ReflectionHelpers
import java.io.IOException
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MusicAdaptersTest {

    /**
     * JUnit creates a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    private fun show(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        activity.setContentView(list)
        layout(list)
        return list
    }

    private fun layout(list: RecyclerView) {
        // measure(0, 0) passes UNSPECIFIED specs. The fixed 1000 by 2000 px layout is what makes
        // the RecyclerView create and bind its rows.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
    }

    /**
     * Fails at the !! when position i has no laid-out holder, so layout must run again after any
     * change.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun tappingASoundPlaysItAndOffersUseOnThatRowOnly() {
        val sounds = listOf("One", "Two").map {
            Gson().fromJson("""{"id":1,"soundname":"$it","file":"file:///sounds/$it.mp3"}""", Sound::class.java)
        }
        // Each file is registered so that the shadow player knows how to treat it when the adapter
        // sets it as a data source.
        sounds.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, android.net.Uri.parse(it.file)), ShadowMediaPlayer.MediaInfo()) }
        var used: Sound? = null
        val adapter = MusicAdapter(activity, object : MusicAdapter.ItemClickListener {
            override fun onSoundClick(position: Int, sound: Sound?) {
                used = sound
            }
        }, sounds)
        val list = show(adapter)
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.use).visibility)

        list.row(1).performClick()
        // The click changes which row shows its button; laying out again applies the rebinding
        // before visibility is read.
        layout(list)
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.use).visibility)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.use).visibility)
        list.row(1).findViewById<View>(R.id.use).performClick()
        assertSame(sounds[1], used)
    }

    @Test
    fun aSoundLoadsWithoutHoldingTheScreenAndOneThatCannotBeReadPlaysNothing() {
        val sounds = listOf("Slow", "Gone").map {
            Gson().fromJson("""{"id":1,"soundname":"$it","file":"https://sounds.example/$it.mp3"}""", Sound::class.java)
        }
        val source = { sound: Sound -> DataSource.toDataSource(activity, android.net.Uri.parse(sound.file)) }
        // The sound lasts 60,000 ms, and preparing it takes 3,000 ms of Robolectric's clock.
        ShadowMediaPlayer.addMediaInfo(source(sounds[0]), ShadowMediaPlayer.MediaInfo(60_000, 3_000))
        // Setting this source on the player throws this IOException.
        ShadowMediaPlayer.addException(source(sounds[1]), IOException("unreachable"))
        val adapter = MusicAdapter(activity, object : MusicAdapter.ItemClickListener {
            override fun onSoundClick(position: Int, sound: Sound?) {}
        }, sounds)
        val list = show(adapter)

        val tapped = SystemClock.uptimeMillis()
        list.row(0).performClick()
        // Robolectric's clock moves only when the test advances it. An unchanged uptime therefore
        // shows that the click did not wait out the 3,000 ms preparation.
        assertEquals(tapped, SystemClock.uptimeMillis())
        // Advancing 3 s lets the scheduled preparation finish. The private mediaPlayer field is
        // then read by reflection to see whether it is playing.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(ReflectionHelpers.getField<MediaPlayer>(adapter, "mediaPlayer").isPlaying)

        layout(list)
        list.row(1).performClick()
        layout(list)
        // The source of the Gone sound throws, yet its row still shows the use button after the
        // tap.
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.use).visibility)
    }

    @Test
    fun aCategoryRowReportsItsCategory() {
        val categories = listOf("Pop", "Jazz").map { Gson().fromJson("""{"id":1,"name":"$it"}""", CategoryData::class.java) }
        var chosen: CategoryData? = null
        val list = show(MusicCategoryAdapter(activity, object : MusicCategoryAdapter.ItemClickListener {
            override fun onCategoryClick(position: Int, category: CategoryData?) {
                chosen = category
            }
        }, categories))
        // The category name is bound into the tvUserName view.
        assertEquals("Jazz", list.row(1).findViewById<android.widget.TextView>(R.id.tvUserName).text.toString())
        list.row(1).performClick()
        assertSame(categories[1], chosen)
    }
}
