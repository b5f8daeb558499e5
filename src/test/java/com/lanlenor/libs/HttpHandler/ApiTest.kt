package com.lanlenor.libs.HttpHandler

import android.util.Base64
import com.lanlenor.libs.CompleteTaskListener
import com.lanlenor.libs.Utils.Constant
import com.lanlenor.libs.Utils.Utils
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.ByteArrayOutputStream
import java.util.zip.GZIPOutputStream

@RunWith(RobolectricTestRunner::class)
class ApiTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    @Test
    fun aReplyThatIsNotJsonReachesTheListenerAsEmptyAndZippedTextKeepsItsCharacters() {
        var reply: String? = null
        val listener = object : CompleteTaskListener {
            override fun completeTask(result: String, response_code: Int) { reply = result }
        }
        // A GET to a video file, so the body is not JSON. The URL ends in "?" because Api appends
        // its parameters straight after it.
        Api(RuntimeEnvironment.getApplication(), TestServer.URL + "media/video_3.mp4?", mutableMapOf("ShowDialog" to ""),
            mutableMapOf(), listener, 1, Constant.POST_TYPE.GET, 15L, mutableMapOf(), mutableMapOf())
        // The listener is called through the main looper, which waitUntil keeps idling until a
        // reply has arrived.
        waitUntil { reply != null }
        assertEquals("", reply)

        // the read buffer is as small as the zipped bytes, so two-byte characters straddle its reads
        val text = "a" + "ü".repeat(100)
        // "a" plus 100 "ü" is 201 UTF-8 bytes, since each "ü" takes two bytes.
        val zipped = ByteArrayOutputStream().also { out -> GZIPOutputStream(out).use { it.write(text.toByteArray()) } }
        assertEquals(text, Utils.unzipString(Base64.encodeToString(zipped.toByteArray(), Base64.DEFAULT)))
    }
}
