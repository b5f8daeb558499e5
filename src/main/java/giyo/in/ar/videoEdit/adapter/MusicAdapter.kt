/*
 * A RecyclerView adapter that lists sounds and previews one at a time through a single MediaPlayer
 * owned by the adapter, not by the rows. Tapping a row stops any current preview, marks that row
 * selected, starts its file and rebinds every row, so only the selected row shows the use button
 * in place of the play icon. Pressing use reports the position and sound to ItemClickListener. The
 * player is released when a track ends, when a source fails to open, or through killMediaPlayer.
 */
package giyo.`in`.ar.videoEdit.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import giyo.`in`.ar.R
import giyo.`in`.ar.videoEdit.bean.Sound
import java.io.IOException

class MusicAdapter(

    var mContext: Context,
    var mClickListener: ItemClickListener,
    private val Sounds: List<Sound>
) : RecyclerView.Adapter<MusicAdapter.VideoViewHolder>() {

     /**
      * -1 means no row is selected. A row tap sets it, and onBindViewHolder reads it to switch
      * between the play icon and the use button.
      */
     var selectedItemPosition = -1

    override fun getItemCount(): Int {
        return Sounds.size
    }
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Can be called repeatedly: it does nothing when no player exists, and any exception from
     * reset or release is only printed.
     */
    fun killMediaPlayer() {
        try {
                if (mediaPlayer != null) {
                    mediaPlayer!!.reset()
                    mediaPlayer!!.release()
                    mediaPlayer = null
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        holder.setData(mContext, Sounds[position])
        holder.use.visibility = if (selectedItemPosition==position)View.VISIBLE else View.GONE
        holder.play.visibility = if (selectedItemPosition==position)View.GONE else View.VISIBLE

        holder.itemView.setOnClickListener {
            // Releasing first means playAudio finds no player and builds a fresh one for this
            // row's file, instead of restarting the previous track.
            killMediaPlayer()
            selectedItemPosition = position
            playAudio(Sounds[position].file)
            // A full rebind is needed because the previously selected row must also swap back from
            // use to play.
            notifyDataSetChanged()
        }
        holder.use.setOnClickListener {
            mClickListener.onSoundClick(position,Sounds[position])
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view= LayoutInflater.from(parent.context).inflate(R.layout.item_people_list, parent, false)
        return VideoViewHolder(view)
    }

    /**
     * Uses the item_people_list layout and hides the video-count text for sounds.
     */
    class VideoViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        private val imgVideoProfile: ImageView = itemView.findViewById(R.id.imgVideoProfile)
        private val tvUserName: TextView = itemView.findViewById(R.id.tvUserName)
        private val tvVideoCount: TextView = itemView.findViewById(R.id.tvVideoCount)
         val play: ImageView = itemView.findViewById(R.id.play_stop)
         val use: Button = itemView.findViewById(R.id.use)

        @SuppressLint("SetTextI18n")
        fun setData(mContext: Context?,
            sound: Sound
        ) {

            tvUserName.text=sound.soundname
            tvVideoCount.visibility= View.GONE
            play.visibility= View.VISIBLE

            if (mContext != null) {
                Glide.with(mContext)
                    .load(sound.thumbnailurl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(R.drawable.placeholder)
                    .circleCrop()
                    .into(imgVideoProfile)
            }

        }
    }


    /**
     * The host implements this to receive the chosen sound when use is pressed. The adapter always
     * passes an element of its non-null list.
     */
    interface ItemClickListener {

        fun onSoundClick(position: Int, sound: Sound?)
    }

    /**
     * A new player is prepared in the background and starts once url is loaded; a url that cannot
     * be read plays nothing. An existing player is only restarted, not pointed at url.
     */
    fun  playAudio(url:String?){
        if (mediaPlayer == null) {
            val audioAttributes = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            try {
                mediaPlayer!!.setDataSource(mContext, Uri.parse(url))
            } catch (e: IOException) {
                e.printStackTrace()
                // A source that fails to open releases the player, so the next call starts clean.
                killMediaPlayer()
                return
            }
            // Playback starts from the prepared callback because prepareAsync returns before the
            // data is ready.
            mediaPlayer!!.setOnPreparedListener { it.start() }
            mediaPlayer!!.prepareAsync()
        } else {
            mediaPlayer!!.start()
        }
        // Releases the player when the track ends, or when it fails to load; the row stays
        // selected.
        mediaPlayer!!.setOnCompletionListener {
            killMediaPlayer()
        }
    }

}
