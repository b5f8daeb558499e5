/*
 * Drives the create screen through Robolectric as a user would. A record tap is refused first
 * while logged out and then while no object is placed. A stop made before any bytes reach the
 * output file leaves the screen ready and starts nothing. A complete recording goes to the trim
 * screen and is also stored in the media store. DeviceMediaRecorder replaces Robolectric's
 * recorder shadow only for this test, so that stop() can fail. The steps must run in this order,
 * because the login and the placed object carry forward to the later recordings.
 */
package giyo.`in`.ar.ui.createNew

import android.content.ContentUris
import android.media.MediaRecorder
import android.os.Environment
import android.os.Looper.getMainLooper
import android.provider.MediaStore
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.ar.sceneform.ArSceneView
import giyo.`in`.ar.R
import giyo.`in`.ar.TestServer
import giyo.`in`.ar.ar.VideoRecorder
import giyo.`in`.ar.ffmpeg.TrimVideoActivity
import giyo.`in`.ar.ui.me.logIn
import giyo.`in`.ar.waitUntil
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaRecorder
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/** A device's MediaRecorder: stop() fails while nothing has been written to the file. */
@Implements(MediaRecorder::class)
class DeviceMediaRecorder : ShadowMediaRecorder() {
    @Implementation
    override fun stop() {
        // File.length() returns 0 both for an empty file and for a missing one. In either case
        // stop throws before the base shadow's stop runs.
        if (File(outputPath).length() == 0L) throw RuntimeException("stop failed")
        super.stop()
    }
}

/** Recording on the create screen, driven as a user drives it. */
@RunWith(RobolectricTestRunner::class)
class RecordVideoTest {

    @Before
    fun startServer() = TestServer.start()

    @After
    fun stopServer() = TestServer.stop()

    @Test
    @Config(shadows = [DeviceMediaRecorder::class])
    fun recordingNeedsALoginAndAnObjectThenHandsTheVideoToTheTrimScreen() {
        // setup() takes the activity through create, start and resume, so the record control and
        // the AR fragment exist before the first click.
        val activity = Robolectric.buildActivity(CreateNewActivity::class.java).setup().get()
        // The view with id progressBar is the record control. The test taps it once to start a
        // recording and once to stop it.
        val record = activity.findViewById<View>(R.id.progressBar)
        // Each poll advances the main looper by one ArSceneView.FRAME_MILLIS, so that frame-driven
        // work such as loading and placing models can run. It then checks the condition, and
        // waitUntil repeats this until the condition holds.
        val frames = { condition: () -> Boolean ->
            waitUntil { shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ArSceneView.FRAME_MILLIS)); condition() }
        }

        record.performClick()
        // While logged out, the tap only opens the login dialog, which is recognised by its
        // tvLogin view.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvLogin))
        ShadowDialog.getLatestDialog().dismiss()

        // Once logged in, the same tap reaches the next requirement: with no placed object it
        // shows the message dialog instead of recording.
        logIn("ana@example.com")
        record.performClick()
        assertEquals(activity.getString(R.string.please_add_object_to_record_video),
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.txtDialogMsg).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        // the fox, from the object picker
        activity.findViewById<View>(R.id.layoutAr).performClick()
        // The lookup is a lambda that runs again on every poll, because the picker dialog and its
        // list may not exist yet. The ?. calls yield null until they do, which the wait below
        // counts as 0 rows.
        val objects = { ShadowDialog.getLatestDialog()?.findViewById<RecyclerView>(R.id.rvObjects) }
        frames { (objects()?.childCount ?: 0) > 0 }
        // Tapping the first row starts placing that object. Placement finishes over later frames,
        // so the next wait polls placedObjectList.
        objects()!!.getChildAt(0).performClick()
        frames { activity.placedObjectList.isNotEmpty() }

        // stopped right after the start, before anything was written: the screen is ready again
        // and nothing is handed on
        record.performClick()
        // No bytes were written between these two taps, so DeviceMediaRecorder's stop throws at
        // the second one. The three assertions show that the screen recovered: mirroring is off,
        // the AR layout is visible again and no activity was started.
        record.performClick()
        assertFalse(activity.arFragment.arSceneView.isMirroring)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutAr).visibility)
        assertNull(shadowOf(activity).nextStartedActivity)

        record.performClick()
        // isMirroring turns true when a recording starts, so this confirms the third tap began a
        // new recording.
        assertTrue(activity.arFragment.arSceneView.isMirroring)
        // the host's MediaRecorder writes no file: write what it would have
        val recorded = byteArrayOf(0, 0, 0, 24, 'f'.code.toByte(), 't'.code.toByte())
        // videoRecorder is a private field of the activity and is read by reflection. Its
        // videoPath is the file the current recording writes to.
        ReflectionHelpers.getField<VideoRecorder>(activity, "videoRecorder").videoPath.writeBytes(recorded)
        record.performClick()

        // nextStartedActivity removes the intent from Robolectric's queue, so each call returns
        // the next activity that was started.
        val trim = shadowOf(activity).nextStartedActivity
        assertEquals(TrimVideoActivity::class.java.name, trim.component!!.className)
        // The trim screen receives the file path in the "videoPath" extra. The file's parent
        // folder must be YugAR/Videos under the app's external Downloads directory.
        val path = trim.getStringExtra("videoPath")!!
        assertEquals(File(activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "YugAR/Videos"), File(path).parentFile)
        // The media store row is found by file name. If no row exists, moveToFirst returns false
        // and getLong fails, which fails the test at this point.
        val row = activity.contentResolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Video.Media._ID),
            MediaStore.Video.Media.DISPLAY_NAME + "=?", arrayOf(File(path).name), null)!!.use { it.moveToFirst(); it.getLong(0) }
        // Opening the row's content URI reads the stored copy. It must match the written bytes
        // exactly, not just have the same length.
        val stored = activity.contentResolver.openInputStream(ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, row))!!
        assertArrayEquals(recorded, stored.use { it.readBytes() })
    }
}
