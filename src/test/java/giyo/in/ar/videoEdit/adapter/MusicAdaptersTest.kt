package giyo.`in`.ar.videoEdit.adapter

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.videoEdit.bean.CategoryData
import giyo.`in`.ar.videoEdit.bean.Sound
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MusicAdaptersTest {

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
        list.measure(0, 0)
        list.layout(0, 0, 1000, 2000)
    }

    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView

    @Test
    fun tappingASoundPlaysItAndOffersUseOnThatRowOnly() {
        val sounds = listOf("One", "Two").map {
            Gson().fromJson("""{"id":1,"soundname":"$it","file":"file:///sounds/$it.mp3"}""", Sound::class.java)
        }
        sounds.forEach { ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(activity, android.net.Uri.parse(it.file)), ShadowMediaPlayer.MediaInfo()) }
        var used: Sound? = null
        val adapter = MusicAdapter(activity, object : MusicAdapter.ItemClickListener {
            override fun onSoungClick(position: Int, videoData: Sound?) {
                used = videoData
            }
        }, sounds)
        val list = show(adapter)
        assertEquals(View.GONE, list.row(1).findViewById<View>(R.id.use).visibility)

        list.row(1).performClick()
        layout(list)
        assertEquals(View.VISIBLE, list.row(1).findViewById<View>(R.id.use).visibility)
        assertEquals(View.GONE, list.row(0).findViewById<View>(R.id.use).visibility)
        list.row(1).findViewById<View>(R.id.use).performClick()
        assertSame(sounds[1], used)
    }

    @Test
    fun aCategoryRowReportsItsCategory() {
        val categories = listOf("Pop", "Jazz").map { Gson().fromJson("""{"id":1,"name":"$it"}""", CategoryData::class.java) }
        var chosen: CategoryData? = null
        val list = show(MusicCategoryAdapter(activity, object : MusicCategoryAdapter.ItemClickListener {
            override fun onCategoryClick(position: Int, videoData: CategoryData?) {
                chosen = videoData
            }
        }, categories))
        assertEquals("Jazz", list.row(1).findViewById<android.widget.TextView>(R.id.tvUserName).text.toString())
        list.row(1).performClick()
        assertSame(categories[1], chosen)
    }
}
