/*
 * Wraps one item_hashtag_list layout: a ConstraintLayout root with one ImageView and two
 * TextViews. inflate creates the view tree and passes it to bind. bind looks up the three children
 * in a fixed order and builds the binding only when all three exist. Otherwise it throws
 * NullPointerException that names the first missing ID.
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

public final class ItemHashtagListBinding implements ViewBinding {
    /**
     * Private, and reachable only through getRoot. The three child views are public and final
     * instead.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imhHashTag;

    @NonNull
    public final TextView tvTagName;

    @NonNull
    public final TextView tvVideoCount;

    private ItemHashtagListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imhHashTag, @NonNull TextView tvTagName,
            @NonNull TextView tvVideoCount) {
        this.rootView = rootView;
        this.imhHashTag = imhHashTag;
        this.tvTagName = tvTagName;
        this.tvVideoCount = tvVideoCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemHashtagListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent and no attachment, so no container's layout params are applied to the
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHashtagListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here lets the inflater return the item root whatever attachToParent says.
        // The attachment is then done by hand below.
        View root = inflater.inflate(R.layout.item_hashtag_list, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent makes this call throw NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemHashtagListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // The assignment comes before the lookup, so a break leaves id on the view that
            // failed.
            id = R.id.imh_hash_tag;
            ImageView imhHashTag = rootView.findViewById(id);
            if (imhHashTag == null) {
                break missingId;
            }

            // If both tvTagName and tvVideoCount are missing, the loop stops here and the message
            // names only tvTagName.
            id = R.id.tvTagName;
            TextView tvTagName = rootView.findViewById(id);
            if (tvTagName == null) {
                break missingId;
            }

            id = R.id.tvVideoCount;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }

            // All three views were found, so the fields are non-null. The cast fails if the root
            // is not a ConstraintLayout.
            return new ItemHashtagListBinding((ConstraintLayout) rootView, imhHashTag, tvTagName,
                    tvVideoCount);
        }
        // getResourceName gives a package:type/entry name for the message instead of the raw
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
