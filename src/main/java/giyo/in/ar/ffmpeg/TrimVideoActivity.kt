package giyo.`in`.ar.ffmpeg

import android.net.Uri
import android.os.Bundle
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import giyo.`in`.ar.activity.BaseActivity
import giyo.`in`.ar.databinding.ActivityTrimVideoBinding
import java.io.File

/**
 * Shows the video just recorded (its path comes as "videoPath"), playing in a loop; back returns
 * to the create screen.
 */
class TrimVideoActivity : BaseActivity() {

    private lateinit var binding: ActivityTrimVideoBinding
    private var videoPath: String? = null
    private var player: SimpleExoPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTrimVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        videoPath = intent.getStringExtra("videoPath")

        player = SimpleExoPlayer.Builder(this).build()
        player!!.setVideoSurfaceView(binding.glsurfaceview)
        player!!.setMediaItem(MediaItem.fromUri(Uri.fromFile(File(videoPath!!))))
        player!!.repeatMode = Player.REPEAT_MODE_ALL
        player!!.playWhenReady = true
        player!!.prepare()

        binding.imgBack.setOnClickListener { onBackPressed() }
    }

    override fun onDestroy() {
        player!!.release()
        super.onDestroy()
    }
}
