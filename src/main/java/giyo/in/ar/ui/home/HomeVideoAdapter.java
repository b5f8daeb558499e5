/*
 * Fills full-size feed rows from VideosData (counts, creator name, title, a disc image and a
 * circular avatar) and plays the item's video in a VideoView. onBindViewHolder calls
 * VideoViewHolder.bind and wires the like, comment, disc, avatar, creator, title and share views
 * plus a row long press, each of which looks the item up by its bound position. Avatar, creator
 * and title taps all go to onSelectUser, while share opens a dialog through Utils without
 * involving the listener. The holder drives playback: a spinner until the video is prepared, a
 * crop-to-fill scale, then a pause and a nextVideo request on completion, and stopPlayback on the
 * listed error codes.
 */
package giyo.in.ar.ui.home;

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
import giyo.in.ar.model.VideosData;
import giyo.in.ar.videoEdit.PlayGifView;
import giyo.in.ar.utils.Utils;

import java.util.List;

public class HomeVideoAdapter extends RecyclerView.Adapter<HomeVideoAdapter.VideoViewHolder> {

    private List<VideosData> VideosDatas;
    public ItemClickListener mClickListener;
    Context context;

    public HomeVideoAdapter(Context context, ItemClickListener listener, List<VideosData> VideosDatas) {
        this.VideosDatas = VideosDatas;
        this.context = context;
        this.mClickListener = listener;
    }

    /**
     * These are callbacks to the host: nextVideo carries no item and comes from a video finishing,
     * while the rest come from taps on a bound row.
     */
    public interface ItemClickListener {
        void nextVideo();

        void onLike(int position, VideosData item);

        void onComment(int position, VideosData item);

        void onCreateNew(int position, VideosData item);

        void onSelectUser(int position, VideosData item);

        void onLongPress(int position, VideosData item);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_videoview, parent, false));
    }


    /**
     * Reads the item at click time, so the host gets whatever the list holds at the captured
     * index.
     */
    private void onLikeClick(int position, View view) {
        mClickListener.onLike(position, VideosDatas.get(position));
    }

    private void onCommentClick(int position, View view) {
        mClickListener.onComment(position, VideosDatas.get(position));
    }

    private void onCreateNewClick(int position, View view) {
        mClickListener.onCreateNew(position, VideosDatas.get(position));
    }

    private void onProfileClick(int position, View view) {
        mClickListener.onSelectUser(position, VideosDatas.get(position));
    }

    private void onCreatorClick(int position, View view) {
        mClickListener.onSelectUser(position, VideosDatas.get(position));
    }

    private void onTitleClick(int position, View view) {
        mClickListener.onSelectUser(position, VideosDatas.get(position));
    }


    /**
     * Shares the video URL as stored, without the https rewrite that bind applies before playback.
     */
    private void onShareClick(int position, View view) {
        Utils.openShareDialog(context, VideosDatas.get(position).getVideourl());
    }

    /**
     * Returns false, so the long press counts as unhandled; the view then still tries its context
     * menu and may treat the release as a click.
     */
    private boolean onLongPressItem(int position, View view) {
        mClickListener.onLongPress(position, VideosDatas.get(position));
        return false;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        // The list size is passed so the completion handler can compare the bound position with
        // it.
        holder.bind(context, VideosDatas.get(position), mClickListener, position, VideosDatas.size());
        holder.ivLike.setOnClickListener(view -> onLikeClick(position, view));
        holder.imgComment.setOnClickListener(view -> onCommentClick(position, view));
        holder.discImage.setOnClickListener(view -> onCreateNewClick(position, view));
        holder.imgVideoProfile.setOnClickListener(view -> onProfileClick(position, view));
        holder.tvVideoCreator.setOnClickListener(view -> onCreatorClick(position, view));
        holder.tvVideoTitle.setOnClickListener(view -> onTitleClick(position, view));
        holder.imgShare.setOnClickListener(view -> onShareClick(position, view));
        holder.itemView.setOnLongClickListener(view -> onLongPressItem(position, view));
    }

    @Override
    public int getItemCount() {
        return VideosDatas.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        private VideoView videoView;
        private SimpleExoPlayerView simpleExoPlayerView;
        private SimpleExoPlayer exoPlayer;
        ProgressBar progressBar;
        private TextView tvVideoTitle, txtLikes, textComment, tvVideoCreator;
        private ImageView ivLike, imgShare, imgComment;
        private ImageView imgVideoProfile;
        PlayGifView discImage;
        private VideosData videosData;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.videoProgressBar);
            videoView = itemView.findViewById(R.id.VideoView);
            simpleExoPlayerView = itemView.findViewById(R.id.exoPlayerView);
            tvVideoTitle = itemView.findViewById(R.id.tvVideoCount);
            txtLikes = itemView.findViewById(R.id.txtLikes);
            textComment = itemView.findViewById(R.id.textComment);
            tvVideoCreator = itemView.findViewById(R.id.tvVideoCreator);
            imgVideoProfile = itemView.findViewById(R.id.imgVideoProfile);
            ivLike = itemView.findViewById(R.id.ivLike);
            discImage = itemView.findViewById(R.id.imgDisc);
            imgShare = itemView.findViewById(R.id.imgShare);
            imgComment = itemView.findViewById(R.id.imgComment);
        }

        /**
         * VideoView calls this once the source is ready; it hides the spinner shown in bind and
         * starts playback.
         */
        private void onVideoPrepared(MediaPlayer mp) {
            progressBar.setVisibility(View.GONE);
            if (mp != null) mp.start();

            // Scales the view so the video fills it on both axes, cropping the overflow. For
            // example, a 1080x1920 video (0.5625) in a 1080x2160 view (0.5) gives a scale of 1.125
            // and widens the view by 1.125. A 0.5 video in a 0.5625 view gives 0.889 and heightens
            // the view by 1/0.889 = 1.125. The other axis goes back to 1, as a recycled row may
            // carry the last video's scale.
            float videoRatio = mp.getVideoWidth() / (float) mp.getVideoHeight();
            float screenRatio = videoView.getWidth() / (float) videoView.getHeight();
            float scale = videoRatio / screenRatio;
            if (scale >= 1f) {
                videoView.setScaleX(scale);
                videoView.setScaleY(1f);
            } else {
                videoView.setScaleX(1f);
                videoView.setScaleY(1f / scale);
            }
        }

        /**
         * Pauses the finished player through cleanUp, then asks the host for the next video,
         * leaving the choice of which one to the host.
         */
        private void onVideoCompleted(int position, int size, ItemClickListener listener, MediaPlayer mp) {
            if (mp != null) cleanUp(mp);
            if (position < size) listener.nextVideo();
        }

        /**
         * Stops playback for the listed codes and leaves other codes alone. It always returns
         * false, so VideoView treats the error as not handled by this listener.
         */
        private boolean onVideoError(MediaPlayer mp, int what, int extra) {
            boolean returnValue = false;
            switch (what) {
                case MediaPlayer.MEDIA_ERROR_UNKNOWN:
                    Utils.print("My Error ", "handled here");
                    videoView.stopPlayback();
                    break;
                case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:
                case -38:
                    videoView.stopPlayback();
                    break;

            }

            return returnValue;
        }

        /**
         * Pauses only when the player is playing; an idle player is left as it is.
         */
        private void cleanUp(MediaPlayer mp) {
            if (mp != null && mp.isPlaying()) mp.pause();
        }

        void bind(Context context, VideosData videoData, ItemClickListener listener, int position, int size) {
            // Counts go through concatenation or toString, because setText with an int is read as
            // a resource ID.
            txtLikes.setText("" + videoData.getLikes());
            // Here the liked flag is a boolean, and true selects the filled heart.
            ivLike.setImageDrawable(ContextCompat.getDrawable(context, videoData.getIsliked() ? R.drawable.likefill : R.drawable.like));
            tvVideoCreator.setText(videoData.getVideocreator() != null ? videoData.getVideocreator() : "");
            tvVideoTitle.setText(videoData.getTitle() != null ? videoData.getTitle() : "");
            // A null comment count leaves the text empty instead of showing the word null.
            textComment.setText(videoData.getComments() != null ? videoData.getComments().toString() : "");
            discImage.setImageResource(R.drawable.disk);
            // A null creator image becomes an empty URL instead of failing on replace. Otherwise
            // the same https rewrite and nested-URL reduction as in the discover list apply.
            String creatorImageUrl = videoData.getVideocreatorimage() == null ? "" : videoData.getVideocreatorimage()
                    .replace("http://", "https://")
                    .replace("https://media.example/public/storage/photos/https://", "https://");
            // Avatar options go through the manager's defaults, so the portrait drawable covers
            // both loading and failure, and the result is circle-cropped.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.me).error(R.drawable.me).circleCrop())
                    .load(creatorImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .into(imgVideoProfile);

            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bouns);
            ivLike.setAnimation(animation);

            String videoURL = videoData.getVideourl().replace("http://", "https://");

            // The spinner is shown on every bind and hidden only in onVideoPrepared.
            progressBar.setVisibility(View.VISIBLE);
            // setVideoPath starts asynchronous preparation, and the listeners set just after it
            // are in place before it reports back on the main thread.
            videoView.setVideoPath(videoURL);
            videoView.setOnPreparedListener((MediaPlayer mp) -> onVideoPrepared(mp));

            // Position and size are captured for this bind, so a recycled holder's completion
            // refers to the row it was last bound to.
            videoView.setOnCompletionListener((MediaPlayer mp) -> onVideoCompleted(position, size, listener, mp));
            videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> onVideoError(mp, what, extra));
        }
    }
}
