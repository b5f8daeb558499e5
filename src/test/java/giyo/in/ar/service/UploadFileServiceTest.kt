/*
 * Follows one upload through UploadFileService across an outage and a refused token. With
 * connectivity reported down by a sticky broadcast and the server stopped, starting the service
 * makes a first try that fails and registers one ConnectionBroadcastReceiver. A connectivity
 * broadcast then makes that receiver retry. With an expired token the server refuses the video:
 * the progress notification goes away, the uploaded flag stays false and the file is kept. With
 * the real token restored, the next broadcast completes the upload, clears the notification and
 * unregisters the receiver. The video must then appear in the public feed and in the uploader's
 * profile. Each try runs on AsyncTask's serial executor, which the test drains by queueing a latch
 * behind the work.
 */
package giyo.`in`.ar.service

import android.app.NotificationManager
import android.content.Intent
import android.net.ConnectivityManager
import android.os.AsyncTask
import android.os.Looper
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.database.MySharedPref
import giyo.`in`.ar.database.SharePrefConstant
import giyo.`in`.ar.ui.me.logIn
import giyo.`in`.ar.waitUntil
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.net.URL
import java.util.concurrent.CountDownLatch

@RunWith(RobolectricTestRunner::class)
class UploadFileServiceTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    @Test
    fun anUploadStartedOfflineOrRefusedByTheServerIsRetriedOnReconnectThenShowsInMeAndTheFeed() {
        val app = RuntimeEnvironment.getApplication()
        logIn("ana@example.com")
        // the upload is unsigned: the app holds no Cloudinary API secret
        assertEquals(0, app.resources.getIdentifier("cloud_api_secret", "string", app.packageName))
        val bytes = ByteArray(4096) { it.toByte() }
        // 4096 known bytes, so the file served back after upload can be compared byte for byte.
        val video = File(app.cacheDir, "TrimVideo1.mp4").apply { writeBytes(bytes) }
        // offline: the network is down, as the platform's last connectivity broadcast says (it hands
        // that broadcast to each new receiver), and the first try fails
        val connectivity = shadowOf(app.getSystemService(ConnectivityManager::class.java))
        // The current network info is kept so connectivity can be restored before the retry.
        val network = app.getSystemService(ConnectivityManager::class.java).activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        app.sendStickyBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true))
        // A lambda, so each call re-reads the receivers registered at that moment.
        val receivers = { shadowOf(app).registeredReceivers.filter { it.broadcastReceiver is ConnectionBroadcastReceiver } }
        TestServer.stop()
        val intent = Intent(app, UploadFileService::class.java).putExtra("selectedFilePath", video.path)
            .putExtra("title", "Fox dance").putExtra("tags", "#fox").putExtra("description", "A fox")
            .putExtra("objectIds", "").putExtra("videostatus", "public")
        Robolectric.buildService(UploadFileService::class.java, intent).create().startCommand(0, 1)
        // The service must register exactly one connectivity receiver after the failed first try.
        waitUntil { receivers().size == 1 }
        // SERIAL_EXECUTOR runs tasks one at a time in submission order, so the latch's task runs
        // only after every task queued before it.
        CountDownLatch(1).apply { AsyncTask.SERIAL_EXECUTOR.execute { countDown() } }.await() // the first try is over
        assertFalse(MySharedPref.getBoolean(app, "is_file_uploaded", false))

        // back online, but the session has expired: the first reconnect retries, the server refuses
        // the video, and the file is kept for the next reconnect
        val token = MySharedPref.getString(app, SharePrefConstant.TOKEN, "")
        // The real token is kept first, then replaced, so the server refuses the retry and the
        // real token can be restored afterwards.
        MySharedPref.setString(app, SharePrefConstant.TOKEN, "expired")
        TestServer.start()
        connectivity.setActiveNetworkInfo(network)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // Idling the main looper delivers the broadcast to the receiver, which queues the retry on
        // the serial executor.
        shadowOf(Looper.getMainLooper()).idle()
        CountDownLatch(1).apply { AsyncTask.SERIAL_EXECUTOR.execute { countDown() } }.await() // the retry has sent the expired token
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // Notification id 0 is cancelled once the refused upload ends; waitUntil gets a larger
        // limit than its default for this round trip.
        waitUntil(30) { notifications.getNotification(0) == null }
        assertFalse(MySharedPref.getBoolean(app, "is_file_uploaded", false))
        assertTrue(video.exists())

        MySharedPref.setString(app, SharePrefConstant.TOKEN, token)
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        waitUntil(30) { MySharedPref.getBoolean(app, "is_file_uploaded", false) }
        assertEquals(null, notifications.getNotification(0))
        // After success the receiver is unregistered, so later connectivity changes start no
        // further retries.
        assertEquals(0, receivers().size)
        val feed = JSONObject(URL(TestServer.URL + "api/publicVideoList?devicetype=android&length=100&page=1&videosof=foryou").readText())
            .getJSONObject("data").getJSONArray("data")
        // single fails if the title appears zero times or more than once, so a duplicate upload
        // from the retries would also fail here.
        val uploaded = (0 until feed.length()).map { feed.getJSONObject(it) }.single { it.getString("title") == "Fox dance" }
        // The server must serve back exactly the 4096 bytes that were written.
        assertArrayEquals(bytes, URL(uploaded.getString("videourl")).readBytes())
        // The profile is looked up by the userid the feed reports for the video, using the
        // restored token.
        val me = JSONObject(URL(TestServer.URL + "api/getProfileData?page=1&userid=${uploaded.getInt("userid")}&token=$token").readText())
            .getJSONObject("data").getJSONObject("videos").getJSONArray("data")
        assertTrue((0 until me.length()).any { me.getJSONObject(it).getString("title") == "Fox dance" })
    }
}
