/*
 * Holds the views of one item_video_list layout: a CardView root with a Fresco SimpleDraweeView,
 * three ImageViews and two TextViews. Both inflate overloads inflate the layout and pass its root
 * to bind. bind looks up the six children in a fixed order. The first lookup that finds nothing
 * ends the search and leads to a NullPointerException naming that ID. When all six are found, the
 * private constructor stores them in final public fields that callers read directly.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import giyo.in.ar.R;

public final class ItemVideoListBinding implements ViewBinding {
    /**
     * Private, and exposed only through getRoot, which returns it as a CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final SimpleDraweeView imgVideo;

    @NonNull
    public final ImageView imgVideoProfile;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final ImageView ivLike;

    @NonNull
    public final TextView tvVideoCreator;

    @NonNull
    public final TextView txtLikes;

    private ItemVideoListBinding(@NonNull CardView rootView, @NonNull SimpleDraweeView imgVideo,
            @NonNull ImageView imgVideoProfile, @NonNull ImageView ivImage,
            @NonNull ImageView ivLike, @NonNull TextView tvVideoCreator,
            @NonNull TextView txtLikes) {
        this.rootView = rootView;
        this.imgVideo = imgVideo;
        this.imgVideoProfile = imgVideoProfile;
        this.ivImage = ivImage;
        this.ivLike = ivLike;
        this.tvVideoCreator = tvVideoCreator;
        this.txtLikes = txtLikes;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the card has no container's layout params and is not
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed even when attaching, so the call returns the card itself rather than the
        // parent. This matters because bind casts that root to CardView.
        View root = inflater.inflate(R.layout.item_video_list, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent ends in NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // id is updated before every lookup so that the error path knows which view was being
            // searched for when the break happened.
            id = R.id.imgVideo;
            // The SimpleDraweeView type is inferred from the assignment. A view with this ID of
            // another type throws ClassCastException rather than reaching the break.
            SimpleDraweeView imgVideo = rootView.findViewById(id);
            if (imgVideo == null) {
                break missingId;
            }

            id = R.id.imgVideoProfile;
            ImageView imgVideoProfile = rootView.findViewById(id);
            if (imgVideoProfile == null) {
                break missingId;
            }

            id = R.id.ivImage;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            // Example of the order: if ivLike and txtLikes are both missing, the lookups stop here
            // and only ivLike is named in the message.
            id = R.id.ivLike;
            ImageView ivLike = rootView.findViewById(id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.tvVideoCreator;
            TextView tvVideoCreator = rootView.findViewById(id);
            if (tvVideoCreator == null) {
                break missingId;
            }

            id = R.id.txtLikes;
            TextView txtLikes = rootView.findViewById(id);
            if (txtLikes == null) {
                break missingId;
            }

            // All six lookups succeeded, so every field is non-null. The cast throws
            // ClassCastException if the root is not a CardView.
            return new ItemVideoListBinding((CardView) rootView, imgVideo, imgVideoProfile, ivImage,
                    ivLike, tvVideoCreator, txtLikes);
        }
        // id was set just before the failed lookup, so the resource name printed is that of the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
