/*
 * Shows each VideoDataList item as a card with the like count, the creator name, a circular
 * creator avatar, a like icon chosen by the item's liked flag, and the item's webp preview.
 * onBindViewHolder passes each item to VideoViewHolder.bind and sets a row tap that looks the item
 * up again by position and hands it to the ItemClickListener given at construction. The preview
 * URL feeds two views. Glide draws it into ivImage with a user-icon placeholder, and a Fresco
 * controller animates it in imgVideo, restarting the animation whenever the last frame is shown.
 */
package giyo.in.ar.ui.discover.adapter;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.fresco.animation.drawable.AnimatedDrawable2;
import com.facebook.fresco.animation.drawable.BaseAnimationListener;
import com.facebook.imagepipeline.image.ImageInfo;

import giyo.in.ar.R;
import giyo.in.ar.model.searchData.VideoDataList;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    /**
     * getItemCount and both lookups read this list directly, so changes to it show only after the
     * host notifies the adapter.
     */
    private final List<VideoDataList> VideoDataLists;
    public ItemClickListener mClickListener;
    Context context;
    /**
     * The context is kept for bind, which uses it for drawables, Glide requests and the like-icon
     * animation.
     */
    public VideoAdapter(Context context, ItemClickListener listener, List<VideoDataList> VideoDataLists) {
        this.VideoDataLists = VideoDataLists;
        this.context = context;
        this.mClickListener = listener;
    }

    public interface ItemClickListener {
        void onItemClick(int position, VideoDataList item);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_video_list, parent, false));
    }


    /**
     * Reads the item at click time rather than bind time, so the listener gets whatever the list
     * then holds at that index.
     */
    private void handleItemClick(int position, View view) {
        mClickListener.onItemClick(position, VideoDataLists.get(position));
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, final int position) {
        holder.bind(context, VideoDataLists.get(position));
        // The lambda captures the bind-time position, and each bind replaces the listener a
        // recycled holder carried.
        holder.itemView.setOnClickListener(view -> handleItemClick(position, view));
    }

    @Override
    public int getItemCount() {
        return VideoDataLists.size();
    }

    static class VideoViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView videoImage;
        private final TextView txtLikes, tvVideoCreator;
        private final ImageView ivImage, imgVideoProfile, ivLike;
        private VideoDataList VideoDataList;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            ProgressBar progressBar = itemView.findViewById(R.id.videoProgressBar);
            txtLikes = itemView.findViewById(R.id.txtLikes);
            tvVideoCreator = itemView.findViewById(R.id.tvVideoCreator);
            imgVideoProfile = itemView.findViewById(R.id.imgVideoProfile);
            ivLike = itemView.findViewById(R.id.ivLike);
            ivImage = itemView.findViewById(R.id.ivImage);
            videoImage = itemView.findViewById(R.id.imgVideo);
        }

        void bind(Context context, VideoDataList videoDataList) {
            // Concatenating with an empty string produces text, because setText with a bare int
            // would be read as a string resource ID.
            txtLikes.setText("" + videoDataList.getLikes());
            tvVideoCreator.setText(videoDataList.getVideocreator() != null ? videoDataList.getVideocreator() : "");
            // The liked flag is an int here: only 1 selects the filled icon, and any other value
            // gives the outline.
            ivLike.setImageDrawable(ContextCompat.getDrawable(context, videoDataList.getIsliked() == 1 ? R.drawable.likefill : R.drawable.like));

            String creatorImageUrl = videoDataList.getVideocreatorimage()
                    .replace("http://", "https://")
                    .replace("https://media.example/public/storage/photos/https://", "https://");
            // DiskCacheStrategy.DATA caches the fetched bytes rather than the cropped result, and
            // circleCrop is applied on each request.
            Glide.with(context)
                    .load(creatorImageUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .circleCrop()
                    .into(imgVideoProfile);


            String webpUrl = videoDataList.getWebpurl().replace("http://", "https://");

            // Sets the user icon as the placeholder and error image through the request manager's
            // default options, then loads the same preview URL the Fresco view animates.
            Glide.with(context)
                    .applyDefaultRequestOptions(new RequestOptions().placeholder(R.drawable.ic_user).error(R.drawable.ic_user))
                    .load(webpUrl)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .centerCrop()
                    .into(ivImage);


            /**Drawee controller listener*/
            BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {
                // Runs once Fresco has the final image; only animated results arrive as an
                // AnimatedDrawable2, so static images skip the looping setup.
                @Override
                public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                    if (anim != null && anim instanceof AnimatedDrawable2) {
                        AnimatedDrawable2 animatedDrawable = (AnimatedDrawable2) anim;
                        animatedDrawable.setAnimationListener(new BaseAnimationListener() {
                            @Override
                            public void onAnimationFrame(Drawable frameDrawable, int frameNumber) {
                                AnimatedDrawable2 drawable = (AnimatedDrawable2) frameDrawable;
                                // Frames count from zero, so with 12 frames the last is number 11;
                                // reaching it starts the drawable again, which makes the preview
                                // loop.
                                if (frameNumber == drawable.getFrameCount() - 1)
                                    restartAnim(drawable);
                            }

                            // Restarts the animation once its last frame is reached
                            private void restartAnim(AnimatedDrawable2 animatedDrawable) {
                                animatedDrawable.start();
                            }
                        });
                        // Starts playback explicitly, in addition to setAutoPlayAnimations on the
                        // controller.
                        anim.start();

                    }
                }
            };

            /**Drawee controller return*/
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setAutoPlayAnimations(true)
                    .setControllerListener(controllerListener)
                    .setUri(webpUrl)
                    .build();

            // Attaching the controller starts the Fresco fetch for this holder and replaces
            // whatever a recycled holder showed.
            videoImage.setController(controller);

            // setAnimation only schedules the bounce; it plays when the like icon is next drawn.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.bouns);
            ivLike.setAnimation(animation);
        }


    }

}
