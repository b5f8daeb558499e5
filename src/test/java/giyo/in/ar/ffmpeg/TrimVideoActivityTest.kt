/*
 * Drives TrimVideoActivity over a 3-second recording supplied by Robolectric's shadows. The
 * metadata retriever gives a duration and one frame per second, and the media extractor gives one
 * video track of 1000 bytes. A first screen instance checks that back finishes it. A second
 * instance loads the thumbnail strip: tapping the first two thumbnails keeps them and dims the
 * third, and Next opens a details dialog. Submitting must start UploadFileService with the trimmed
 * file's path and the entered details. The trimmed file must sit beside the source and hold
 * exactly the extracted samples.
 */
package giyo.`in`.ar.ffmpeg

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.MediaFormat
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import giyo.`in`.ar.R
import giyo.`in`.ar.service.UploadFileService
import giyo.`in`.ar.waitUntil
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource
import java.io.File

@RunWith(RobolectricTestRunner::class)
class TrimVideoActivityTest {

    @Test
    fun theChosenPartIsWrittenAndHandedToTheUploadWithItsDetails() {
        val app = RuntimeEnvironment.getApplication()
        // a recorded video of 3 s: its length, a frame a second and its samples, as the platform reads them
        val video = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "YugAR/Videos/Video1.mp4")
        // The shadows answer by path, so the file's own content is only a single byte.
        video.parentFile!!.mkdirs()
        video.writeBytes(ByteArray(1))
        ShadowMediaMetadataRetriever.addMetadata(video.path, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        // Widths 9, 10 and 11 tell the frames apart, so the strip's order can be checked by bitmap
        // width.
        val frames = (0..2).map { Bitmap.createBitmap(9 + it, 16, Bitmap.Config.ARGB_8888) }
        // Frame i is registered at i seconds in microseconds: 0, 1 000 000 and 2 000 000.
        frames.forEachIndexed { i, frame -> ShadowMediaMetadataRetriever.addFrame(video.path, i * 1_000_000L, frame) }
        // Byte values 0 to 999, stored as signed bytes, so a reordered or truncated copy fails
        // assertArrayEquals.
        val samples = ByteArray(1000) { it.toByte() }
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(video.path), MediaFormat.createVideoFormat("video/avc", 720, 1280), samples)

        val intent = Intent(app, TrimVideoActivity::class.java).putExtra("videoPath", video.path)
        val back = Robolectric.buildActivity(TrimVideoActivity::class.java, intent).setup().get()
        back.findViewById<View>(R.id.img_back).performClick()
        assertTrue(back.isFinishing)

        val activity = Robolectric.buildActivity(TrimVideoActivity::class.java, intent).setup().get()
        val strip = activity.findViewById<RecyclerView>(R.id.video_thumb_listview)
        // Thumbnails load asynchronously, so the test waits until all three rows exist.
        waitUntil { strip.childCount == 3 }
        for (i in 0..2) {
            // Thumbnail i must show the frame of width 9 + i, which keeps the strip in time order.
            assertEquals(9 + i, (strip.getChildAt(i).findViewById<ImageView>(R.id.thumb).drawable as BitmapDrawable).bitmap.width)
        }
        strip.getChildAt(0).performClick()
        strip.getChildAt(1).performClick()
        // Choosing seconds 0 and 1 leaves the third thumbnail out of the range; it is dimmed to
        // 0.4, while the chosen ones stay at 1.
        waitUntil { strip.getChildAt(2).alpha < 1f }
        assertEquals(listOf(1f, 1f, 0.4f), (0..2).map { strip.getChildAt(it).alpha })

        activity.findViewById<View>(R.id.tvNext).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.etTitle).setText("My fox")
        dialog.findViewById<EditText>(R.id.etTags).setText("#fox #ar")
        dialog.findViewById<EditText>(R.id.etDescription).setText("A fox in the garden")
        // Submitting hands the entered details to the upload and finishes the screen, both checked
        // below.
        dialog.findViewById<View>(R.id.btnSubmit).performClick()

        val upload = shadowOf(app).nextStartedService
        assertEquals(UploadFileService::class.java.name, upload.component!!.className)
        val trimmed = File(upload.getStringExtra("selectedFilePath")!!)
        // The trimmed copy is written into the same folder as the source video.
        assertEquals(video.parentFile, trimmed.parentFile)
        // The trimmed file must hold the extractor's samples byte for byte, so no bytes are added
        // or lost when the chosen part is written.
        assertArrayEquals(samples, trimmed.readBytes())
        assertEquals("My fox", upload.getStringExtra("title"))
        assertEquals("#fox #ar", upload.getStringExtra("tags"))
        assertEquals("A fox in the garden", upload.getStringExtra("description"))
        // No status was set in the dialog, so "public" is the value the screen sends when none is
        // chosen.
        assertEquals("public", upload.getStringExtra("videostatus"))
        assertTrue(activity.isFinishing)
    }
}
