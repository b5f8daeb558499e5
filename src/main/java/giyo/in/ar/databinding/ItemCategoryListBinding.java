/*
 * Holds the views of one item_category_list layout: a ConstraintLayout root with two ImageViews
 * and two TextViews. inflate builds the view tree from the layout resource and hands it to bind.
 * bind looks up each child by ID and creates the binding only when all four are found. Otherwise
 * it throws with the resource name of the first ID that was missing. The fields are final and are
 * set once in the private constructor, so a binding keeps the views of the tree it was built from.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ItemCategoryListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgVideoProfile;

    @NonNull
    public final ImageView playStop;

    @NonNull
    public final TextView tvUserName;

    @NonNull
    public final TextView tvVideoCount;

    private ItemCategoryListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgVideoProfile, @NonNull ImageView playStop,
            @NonNull TextView tvUserName, @NonNull TextView tvVideoCount) {
        this.rootView = rootView;
        this.imgVideoProfile = imgVideoProfile;
        this.playStop = playStop;
        this.tvUserName = tvUserName;
        this.tvVideoCount = tvVideoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root stays unattached and has no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCategoryListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is left to the next step. With false here, the inflater returns the item root,
        // and bind needs that root rather than the parent.
        View root = inflater.inflate(R.layout.item_category_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCategoryListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // id is set before each lookup so that, after a break, it still holds the ID of the
            // view that was not found.
            id = R.id.imgVideoProfile;
            ImageView imgVideoProfile = rootView.findViewById(id);
            if (imgVideoProfile == null) {
                break missingId;
            }

            // The checks run in a fixed order. If play_stop and tvVideoCount are both missing, the
            // break happens here and the message names only play_stop.
            id = R.id.play_stop;
            ImageView playStop = rootView.findViewById(id);
            if (playStop == null) {
                break missingId;
            }

            id = R.id.tvUserName;
            TextView tvUserName = rootView.findViewById(id);
            if (tvUserName == null) {
                break missingId;
            }

            id = R.id.tvVideoCount;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }

            // This is reached only after all four lookups succeed. The cast throws
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemCategoryListBinding((ConstraintLayout) rootView, imgVideoProfile,
                    playStop, tvUserName, tvVideoCount);
        }
        // getResourceName turns the numeric ID into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
