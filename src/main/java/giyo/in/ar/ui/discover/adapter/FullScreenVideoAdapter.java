/*
 * Plays one video per row in a VideoView and fills in the creator, title, like and comment details
 * around it. User actions such as like, comment, delete, share, create-new and opening a profile
 * go to ItemClickListener with the row position and its item. Like and comment first require a
 * logged-in user. A spinner shows until the player is prepared; playback then starts with the view
 * scaled to crop-fill, and when a video ends the player is paused and the listener is asked for
 * the next video.
 */
package giyo.in.ar.ui.discover.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import giyo.in.ar.R;
import giyo.in.ar.database.MySharedPref;
import giyo.in.ar.database.SharePrefConstant;
import giyo.in.ar.model.searchData.VideoDataList;
import giyo.in.ar.videoEdit.PlayGifView;
import giyo.in.ar.utils.Utils;

import java.util.List;

public class FullScreenVideoAdapter extends RecyclerView.Adapter<FullScreenVideoAdapter.VideoViewHolder> {
    Context context;
    public ItemClickListener mClickListener;
    /**
     * The adapter reads this list in place, and the like toggle changes its items directly.
     */
    private List<VideoDataList> VideoDataLists;

    public FullScreenVideoAdapter(Context context, ItemClickListener mClickListener, List<VideoDataList> VideoDataLists) {
       this.VideoDataLists = VideoDataLists;
       this.context = context;
       this.mClickListener = mClickListener;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_videoview,parent,false));

    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @SuppressLint("RecyclerView") int position) {
        VideoDataList videoDataList = VideoDataLists.get(position);
        // The list size is passed so that the completion callback can compare it with this row's
        // position.
        holder.bind(context, VideoDataLists.get(position), position, VideoDataLists.size(), mClickListener);
        // The like is applied at once: the model's flag and the icon flip before onLike, so the
        // listener receives the item already toggled. The like count text is not changed here.
        // Without a login, only a toast is shown.
        holder.ivLike.setOnClickListener(view -> {
            if(MySharedPref.getIsLogin()){
                if (videoDataList.getIsliked() == 1){
                    videoDataList.setIsliked(0);
                    holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like));
                }else {
                    videoDataList.setIsliked(1);
                    holder.ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.likefill));
                }
                mClickListener.onLike(position, VideoDataLists.get(position));
            }else {
                Toast.makeText(context, R.string.please_login, Toast.LENGTH_SHORT).show();
            }

        });
        holder.imgComment.setOnClickListener(view -> {
            if(MySharedPref.getIsLogin()){
                mClickListener.onComment(position, VideoDataLists.get(position));
            }else {
                Toast.makeText(context, R.string.please_login, Toast.LENGTH_SHORT).show();
            }
        });
        // Create-new and delete call the listener without the login check used for like and
        // comment.
        holder.gifDisc.setOnClickListener(view -> mClickListener.onCreateNew(position, VideoDataLists.get(position)));
        holder.ivDelete.setOnClickListener(view -> mClickListener.onDelete(position, VideoDataLists.get(position)));
        holder.imgShare.setOnClickListener(view -> Utils.openShareDialog(context, videoDataList.getVideourl()));
        // Returning false leaves the long press unconsumed after the listener is told about it.
        holder.itemView.setOnLongClickListener(view -> {
            mClickListener.onLongPress(position, VideoDataLists.get(position));
            return false;
        });
        // The profile picture, creator name and title all open the same user through onSelectUser.
        holder.imgVideoProfile.setOnClickListener(view -> {
            mClickListener.onSelectUser(position, VideoDataLists.get(position));
        });

        holder.tvVideoCreator.setOnClickListener(view -> {
            mClickListener.onSelectUser(position, VideoDataLists.get(position));
        });

        holder.tvVideoTitle.setOnClickListener(view -> {
            mClickListener.onSelectUser(position, VideoDataLists.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return VideoDataLists.size();
    }

    public interface ItemClickListener{
        void onLongPress(int position, VideoDataList videoData);
        void onLike(int position, VideoDataList videoData);
        void onComment(int position, VideoDataList videoData);
        void onDelete(int position, VideoDataList videoData);
        void onCreateNew(int position, VideoDataList videoData);
        void onSelectUser(int position, VideoDataList videoData);
        void nextVideo();
    }

    /**
     * The ExoPlayer fields and the VideoDataList field are never assigned in this holder; playback
     * goes through videoView only.
     */
    static class VideoViewHolder extends RecyclerView.ViewHolder{

        private VideoView videoView;
        private SimpleExoPlayerView simpleExoPlayerView;
        private SimpleExoPlayer exoPlayer;
        ProgressBar progressBar;
        private TextView tvVideoTitle, txtLikes, tvVideoCreator;
        private ImageView imgVideoProfile;
        PlayGifView gifDisc;
        private ImageView ivDelete, ivLike;
        private ImageView imgShare, imgComment;
        private TextView textComment;
        private VideoDataList VideoDataList;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);

            progressBar = itemView.findViewById(R.id.videoProgressBar);
            videoView = itemView.findViewById(R.id.VideoView);
            simpleExoPlayerView = itemView.findViewById(R.id.exoPlayerView);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoCount);
            txtLikes = itemView.findViewById(R.id.txtLikes);
            tvVideoCreator = itemView.findViewById(R.id.tvVideoCreator);
            imgVideoProfile = itemView.findViewById(R.id.imgVideoProfile);
            ivDelete = itemView.findViewById(R.id.ivDelete);
            ivLike = itemView.findViewById(R.id.ivLike);
            gifDisc = itemView.findViewById(R.id.imgDisc);
            imgShare = itemView.findViewById(R.id.imgShare);
            imgComment = itemView.findViewById(R.id.imgComment);
            textComment = itemView.findViewById(R.id.textComment);

        }

        /**
         * Resets every view on each bind, so a recycled holder shows nothing from the previous
         * video, and then starts loading the new clip.
         */
        void bind(Context context, VideoDataList vData, int index, int total, ItemClickListener mItemListener) {
            txtLikes.setText(vData.getLikes() + "");
            // The delete icon shows only when the video's user ID matches the stored USER_ID
            // (default 0) written as a decimal string, ignoring case.
            if (vData.getUserid().equalsIgnoreCase(String.valueOf(MySharedPref.getInt(context, SharePrefConstant.USER_ID, 0)))) {
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivDelete.setVisibility(View.GONE);
            }
            Utils.print("videoLike", ": " + vData.getIsliked());
            if (vData.getIsliked() == 1) {
                ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.likefill));
            } else {
                ivLike.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.like));
            }
            tvVideoCreator.setText(vData.getVideocreator() != null ? vData.getVideocreator() : "");
            tvVideoTitle.setText(vData.getTitle() != null ? vData.getTitle() : "");
            // A missing comment count shows as "0", while a missing creator or title shows as
            // empty text.
            textComment.setText(vData.getComments() != null ? vData.getComments() : "0");
            gifDisc.setImageResource(R.drawable.disk);
            String imgUrl = vData.getVideocreatorimage() != null ? vData.getVideocreatorimage().replace("http://","https://") : "";
            imgUrl = imgUrl.replace("https://media-host.example/public/storage/photos/https://", "https://");

            // The image is cropped to a circle, and R.drawable.me stands in while loading and on
            // failure.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.me).error(R.drawable.me).circleCrop())
                    .load(imgUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imgVideoProfile);
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bouns);
            ivLike.setAnimation(animation);

            //VIDEO
            progressBar.setVisibility(View.VISIBLE);
            // The spinner shown above stays until onVideoPrepared hides it. The video URL gets the
            // same https rewrite as the profile image.
            videoView.setVideoPath(vData.getVideourl().replace("http://","https://"));
            videoView.setOnPreparedListener(mediaPlayer -> onVideoPrepared(mediaPlayer));
            // The row's position and the list size are captured here, so completion can ask for
            // the next video.
            videoView.setOnCompletionListener(mp -> onVideoCompleted(index, total, mItemListener, mp));
            videoView.setOnErrorListener((mp, what, extra) -> onVideoError(mp, what, extra));

        }



        /**
         * Scales the view so the video fills it on one axis, cropping the other. For example, a
         * 720x1280 video (0.5625) in a 1080x2340 view (0.4615) gives scale 1.22, so X is stretched
         * by 1.22. A 1080x1080 video in a 1080x540 view (2.0) gives 0.5, so Y is stretched by 2. The
         * other axis goes back to 1, as a recycled holder may carry the last video's scale. A
         * zero height yields an infinite or NaN scale rather than an exception.
         */
        private void onVideoPrepared(MediaPlayer mediaPlayer) {
            progressBar.setVisibility(View.GONE);

            // Adjust the size of the video so it fits on the screen
            float videoProportion = (float) mediaPlayer.getVideoWidth() / (float) mediaPlayer.getVideoHeight();
            float screenProportion = (float) videoView.getWidth() / (float) videoView.getHeight();
            float scale = videoProportion / screenProportion;
            if (scale >= 1f) {
                videoView.setScaleX(scale);
                videoView.setScaleY(1f);
            } else {
                videoView.setScaleX(1f);
                videoView.setScaleY(1f / scale);
            }
            mediaPlayer.start();
        }

        /**
         * Pauses the finished player and then asks for the next video. For any row that bind gave
         * a real position, index is below total, so the listener is called.
         */
        private void onVideoCompleted(int index, int total, ItemClickListener mItemListener, MediaPlayer mp) {
            if (mp != null) cleanUp(mp);
            if (index < total) mItemListener.nextVideo();
        }

        /**
         * For MEDIA_ERROR_UNKNOWN (after logging), -38 and the other listed codes, playback is
         * stopped. Any other code returns straight away without stopping. Either way, false is
         * returned, which lets VideoView continue with its own error handling.
         */
        private boolean onVideoError(MediaPlayer mp, int what, int extra) {
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    Utils.print("My Error ", "handled here");
                    break;
                case -38:
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                    break;
                default:
                    return false;
            }
            videoView.stopPlayback();
            return false;
        }


        /**
         * Pauses rather than releases, and only when the player is still playing.
         */
        private void cleanUp(MediaPlayer mp) {
            if (mp != null && mp.isPlaying()) mp.pause();
        }
    }
}
