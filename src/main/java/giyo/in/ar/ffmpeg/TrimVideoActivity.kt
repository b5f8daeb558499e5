/*
 * Builds the trim screen around one MediaMetadataRetriever and two shared times. onCreate reads
 * the duration with the retriever and makes one VideoEditInfo per whole second. The adapter uses
 * the same retriever to decode each row's frame, and onDestroy releases it along with the player.
 * Taps go through onThumbClick, which sets startMs or endMs, flips pickEnd and rebinds every row
 * so the dimming follows. trimVideo runs inside the Next click listener and returns before the
 * dialog is built; Submit then sends the new path and the form text to the service and closes the
 * activity.
 */
package giyo.`in`.ar.ffmpeg

import android.app.Dialog
import android.content.Intent
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.media.MediaMuxer
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import giyo.`in`.ar.R
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.databinding.ActivityTrimVideoBinding
import giyo.`in`.ar.databinding.VideoThumbItemLayoutBinding
import giyo.`in`.ar.model.VideoEditInfo
import giyo.`in`.ar.service.UploadFileService
import giyo.`in`.ar.utils.Constant
import java.io.File
import java.nio.ByteBuffer

/**
 * Shows the video just recorded (its path comes as "videoPath"), playing in a loop, above a strip
 * of its frames, one a second: the first frame tapped starts the part to keep, the next one ends
 * it. Next writes that part to a new file beside the video, asks for its title, tags and
 * description and hands them to UploadFileService; back returns to the create screen.
 */
class TrimVideoActivity : BaseActivity() {

    /**
     * Set once in onCreate; every later use reads views through it.
     */
    private lateinit var binding: ActivityTrimVideoBinding
    private var videoPath: String? = null
    private var player: SimpleExoPlayer? = null
    /**
     * Opened in onCreate with videoPath and kept open for thumbnail decoding until onDestroy
     * releases it.
     */
    private val retriever = MediaMetadataRetriever()
    private val thumbList = ArrayList<VideoEditInfo>()
    /**
     * Both times are in milliseconds; the kept part is startMs up to, but not including, endMs.
     */
    private var startMs = 0L
    private var endMs = 0L
    /**
     * False means the next tap sets startMs, true means it sets endMs.
     */
    private var pickEnd = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing "videoPath" extra leaves this null, and the !! below then throws
        // NullPointerException.
        videoPath = intent.getStringExtra("videoPath")

        player = SimpleExoPlayer.Builder(this).build()
        player!!.setVideoSurfaceView(binding.glsurfaceview)
        player!!.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(videoPath!!))))
        player!!.repeatMode = Player.REPEAT_MODE_ALL
        player!!.playWhenReady = true
        player!!.prepare()

        // The whole video is kept until the user picks a part.
        retriever.setDataSource(videoPath)
        // The duration comes back as a millisecond string; !! throws if the key is absent.
        endMs = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
        // `until` leaves out endMs itself. A 3500 ms video gives rows at 0, 1000, 2000 and 3000;
        // an exactly 3000 ms one gives 0, 1000 and 2000.
        for (time in 0 until endMs step 1000) {
            thumbList.add(VideoEditInfo().apply { path = videoPath; this.time = time })
        }
        binding.videoThumbListview.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.videoThumbListview.adapter = ThumbAdapter()

        binding.imgBack.setOnClickListener { onBackPressed() }
        binding.tvNext.setOnClickListener { showVideoDetailsDialog(trimVideo()) }
    }

    /**
     * An end tap adds 1000 so the tapped second is kept. Taps on the rows at 2000 and then 5000
     * give startMs 2000 and endMs 6000.
     */
    private fun onThumbClick(info: VideoEditInfo) {
        if (pickEnd) endMs = info.time + 1000 else startMs = info.time
        pickEnd = !pickEnd
        // Rebinding every row also decodes every frame again through getFrameAtTime.
        binding.videoThumbListview.adapter!!.notifyDataSetChanged()
    }

    /** Copies the samples from the key frame before the start up to the end into a new MP4 and returns its path. */
    private fun trimVideo(): String {
        // Writes beside the source with "Trim" prefixed to its name, so /x/a.mp4 becomes
        // /x/Trima.mp4.
        val trimmed = File(videoPath!!).resolveSibling("Trim" + File(videoPath!!).name)
        val extractor = MediaExtractor()
        extractor.setDataSource(videoPath!!)
        val muxer = MediaMuxer(trimmed.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        // Each extractor track is selected and added to the muxer in index order, so tracks[i] is
        // the muxer track for extractor track i. MediaMuxer needs every addTrack before start.
        val tracks = IntArray(extractor.trackCount) { extractor.selectTrack(it); muxer.addTrack(extractor.getTrackFormat(it)) }
        // seekTo takes microseconds, so 2000 ms becomes 2,000,000. SEEK_TO_PREVIOUS_SYNC lands on
        // the sync sample at or before that time, so output can begin slightly earlier.
        extractor.seekTo(startMs * 1000, MediaExtractor.SEEK_TO_PREVIOUS_SYNC)
        muxer.start()
        // One 1 shl 20 (1,048,576 byte) buffer is reused for each sample in turn.
        val buffer = ByteBuffer.allocate(1 shl 20)
        val info = MediaCodec.BufferInfo()
        while (true) {
            info.size = extractor.readSampleData(buffer, 0)
            // readSampleData returns -1 once the selected tracks are exhausted. The loop also ends
            // at the first sample after endMs in microseconds; for endMs 6000 that is anything
            // past 6,000,000.
            if (info.size < 0 || extractor.sampleTime > endMs * 1000) break
            // Source timestamps and flags are copied unchanged.
            info.presentationTimeUs = extractor.sampleTime
            info.flags = extractor.sampleFlags
            muxer.writeSampleData(tracks[extractor.sampleTrackIndex], buffer, info)
            extractor.advance()
        }
        // stop completes the MP4 and must come before release.
        muxer.stop()
        muxer.release()
        extractor.release()
        return trimmed.path
    }

    /**
     * Cancel only dismisses the dialog and leaves the trimmed file in place. Submit sends the
     * trimmed form text (empty fields as empty strings), Constant.objectIds as read at that
     * moment, and a fixed "public" status.
     */
    private fun showVideoDetailsDialog(filePath: String) {
        val dialog = Dialog(this, R.style.MyDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_video_details)
        dialog.findViewById<Button>(R.id.btnCancel).setOnClickListener { dialog.dismiss() }
        dialog.findViewById<Button>(R.id.btnSubmit).setOnClickListener {
            dialog.dismiss()
            val intent = Intent(this, UploadFileService::class.java)
            intent.putExtra("selectedFilePath", filePath)
            intent.putExtra("title", dialog.findViewById<EditText>(R.id.etTitle).text.toString().trim())
            intent.putExtra("tags", dialog.findViewById<EditText>(R.id.etTags).text.toString().trim())
            intent.putExtra("description", dialog.findViewById<EditText>(R.id.etDescription).text.toString().trim())
            intent.putExtra("objectIds", Constant.objectIds)
            intent.putExtra("videostatus", "public")
            startService(intent)
            // The service started above continues the work after this activity finishes.
            finish()
        }
        dialog.show()
    }

    /**
     * Inner, so it reads the activity's thumbList, retriever, startMs and endMs directly.
     */
    inner class ThumbAdapter : RecyclerView.Adapter<ThumbAdapter.ViewHolder>() {
        inner class ViewHolder(val item: VideoThumbItemLayoutBinding) : RecyclerView.ViewHolder(item.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(VideoThumbItemLayoutBinding.inflate(layoutInflater, parent, false))

        override fun getItemCount() = thumbList.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val info = thumbList[position]
            // getFrameAtTime takes microseconds; when no frame can be retrieved it returns null,
            // which clears the image.
            holder.item.thumb.setImageBitmap(retriever.getFrameAtTime(info.time * 1000))
            // Frames outside the part to keep are dimmed.
            holder.item.root.alpha = if (info.time in startMs until endMs) 1f else 0.4f
            holder.item.root.setOnClickListener { onThumbClick(info) }
        }
    }

    /**
     * Releases the player and the retriever that the adapter decodes with.
     */
    override fun onDestroy() {
        player!!.release()
        retriever.release()
        super.onDestroy()
    }
}
