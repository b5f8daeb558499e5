/*
 * Wraps the video_thumb_item_layout tree, a LinearLayout holding an ImageView with ID thumb, as
 * typed fields. inflate builds the tree, optionally attaches it, and hands it to bind; bind finds
 * the thumb and either returns a binding or throws a NullPointerException whose message names the
 * missing resource.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * This class contains the accessible fields to the views in the video_thumb_item_layout
 */
public final class VideoThumbItemLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView thumb;

    private VideoThumbItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView thumb) {
        this.rootView = rootView;
        this.thumb = thumb;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets false so parent is used only for layout params; attaching is done by hand
     * afterwards, which requires parent to be non-null when the flag is true.
     */
    @NonNull
    public static VideoThumbItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.video_thumb_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VideoThumbItemLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error can name a missing one.
        int id;
        missingId: {
            id = R.id.thumb;
            ImageView thumb = rootView.findViewById(id);
            if (thumb == null) {
                // Leaves the labeled block, skipping the return, so control reaches the throw with
                // id still set to R.id.thumb.
                break missingId;
            }

            return new VideoThumbItemLayoutBinding((LinearLayout) rootView, thumb);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
