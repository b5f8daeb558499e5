/*
 * Checks that CreateNewActivity, when opened with a feed video in its "videosData" extra, shows
 * its header and footer and keeps that video. The video is fetched from TestServer's For you feed
 * and parsed with Gson into VideosData, the same model the intent carries. The test compares the
 * video id and the ordered ids of its objects with what the activity kept.
 */
package giyo.`in`.ar.ui.createNew

import android.content.Intent
import android.view.View
import com.google.gson.Gson
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.model.VideosData
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CreateNewActivityTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    /** The first video of the "For you" feed, as the feed holds it. */
    private fun feedVideo(): VideosData {
        val reply = JSONObject(URL(TestServer.URL + "api/publicVideoList?devicetype=android&length=10&page=1&videosof=foryou").readText())
        val video = reply.getJSONObject("data").getJSONArray("data").getJSONObject(0)
        // Gson maps the JSON object's text onto VideosData, so the model's field names must match
        // the server's keys.
        return Gson().fromJson(video.toString(), VideosData::class.java)
    }

    @Test
    fun theDiscIconOpensTheScreenWithItsVideo() {
        val video = feedVideo()
        val intent = Intent(RuntimeEnvironment.getApplication(), CreateNewActivity::class.java)
            .putExtra("videosData", video)
        val activity = Robolectric.buildActivity(CreateNewActivity::class.java, intent).setup().get()

        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.footer).visibility)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llHeader).visibility)
        assertEquals(video.videoid, activity.videosData!!.videoid)
        // Comparing whole id lists checks the count and order of the objects, not only the first
        // one.
        assertEquals(video.objectids.map { it.id }, activity.videosData!!.objectids.map { it.id })
    }
}
