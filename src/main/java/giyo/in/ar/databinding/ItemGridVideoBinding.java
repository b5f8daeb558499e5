/*
 * Gives typed access to one item_grid_video layout: a FrameLayout root with an ImageView and a
 * TextView. Both inflate overloads inflate the layout and then call bind. bind looks up both
 * children, throws if either is missing, and otherwise passes them to the private constructor.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ItemGridVideoBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tvDuration;

    private ItemGridVideoBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv,
            @NonNull TextView tvDuration) {
        this.rootView = rootView;
        this.iv = iv;
        this.tvDuration = tvDuration;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the view is built detached and without a container's layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGridVideoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is kept false so that the item root, not the parent, comes back and goes to
        // bind.
        View root = inflater.inflate(R.layout.item_grid_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGridVideoBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // Example: if iv is present but tv_duration is absent, id holds R.id.tv_duration when
            // the break happens, so the message ends with that entry's resource name.
            id = R.id.tv_duration;
            TextView tvDuration = rootView.findViewById(id);
            if (tvDuration == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a FrameLayout.
            return new ItemGridVideoBinding((FrameLayout) rootView, iv, tvDuration);
        }
        // The error path is reached only through a break, so id is always set here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
