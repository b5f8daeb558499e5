/*
 * Binds one item_people_list layout: a ConstraintLayout root with two ImageViews, two TextViews
 * and a Button. Each inflate overload inflates the layout and passes its root to bind. bind looks
 * up all five children in a fixed order. It builds the binding only when every lookup succeeds;
 * otherwise it throws NullPointerException naming the first absent ID. The private constructor
 * assigns each final field once, and bind is the only caller.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ItemPeopleListBinding implements ViewBinding {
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

    @NonNull
    public final Button use;

    private ItemPeopleListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgVideoProfile, @NonNull ImageView playStop,
            @NonNull TextView tvUserName, @NonNull TextView tvVideoCount, @NonNull Button use) {
        this.rootView = rootView;
        this.imgVideoProfile = imgVideoProfile;
        this.playStop = playStop;
        this.tvUserName = tvUserName;
        this.tvVideoCount = tvVideoCount;
        this.use = use;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemPeopleListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and false, the view is built detached and without a container's
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPeopleListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the return value as the item root, because bind needs that root and not the
        // parent. The parent is used only to build layout params.
        View root = inflater.inflate(R.layout.item_people_list, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPeopleListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // id is written before each lookup so that the error path below can report the ID that
            // was being looked up when the break happened.
            id = R.id.imgVideoProfile;
            ImageView imgVideoProfile = rootView.findViewById(id);
            if (imgVideoProfile == null) {
                break missingId;
            }

            // The order of checks fixes which ID is reported. If play_stop and use are both
            // absent, the message names play_stop.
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

            id = R.id.use;
            // findViewById infers Button from the assignment. A view with this ID that is not a
            // Button throws ClassCastException here instead of breaking out.
            Button use = rootView.findViewById(id);
            if (use == null) {
                break missingId;
            }

            // This runs only after all five views are found. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new ItemPeopleListBinding((ConstraintLayout) rootView, imgVideoProfile,
                    playStop, tvUserName, tvVideoCount, use);
        }
        // The message uses the package:type/entry name of the missing ID rather than its number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
