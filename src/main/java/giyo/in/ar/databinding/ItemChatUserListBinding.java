/*
 * Binds one item_chat_user_list layout: a ConstraintLayout root holding two ImageViews and two
 * TextViews. Both inflate overloads parse the layout and pass its root to bind. bind resolves each
 * required child by ID in a fixed order and stops at the first one that is absent. It then throws
 * NullPointerException naming that ID instead of returning a partly filled binding.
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

public final class ItemChatUserListBinding implements ViewBinding {
    /**
     * The root stays private and is exposed only through getRoot, which returns it as a
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgVideoProfile;

    @NonNull
    public final ImageView online;

    @NonNull
    public final TextView tvVideoCount;

    @NonNull
    public final TextView tvVideoCreator;

    private ItemChatUserListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgVideoProfile, @NonNull ImageView online,
            @NonNull TextView tvVideoCount, @NonNull TextView tvVideoCreator) {
        this.rootView = rootView;
        this.imgVideoProfile = imgVideoProfile;
        this.online = online;
        this.tvVideoCount = tvVideoCount;
        this.tvVideoCreator = tvVideoCreator;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater) {
        // A call with a null parent and false, so no container's layout params are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemChatUserListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Adding the view to the parent is done
        // below, and only on request.
        View root = inflater.inflate(R.layout.item_chat_user_list, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemChatUserListBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // findViewById searches rootView and its descendants. The assignment to id comes first
            // so that a break reports this exact ID.
            id = R.id.imgVideoProfile;
            ImageView imgVideoProfile = rootView.findViewById(id);
            if (imgVideoProfile == null) {
                break missingId;
            }

            // Lookup order decides the message. If both online and tvVideoCreator are absent, the
            // error names online.
            id = R.id.online;
            ImageView online = rootView.findViewById(id);
            if (online == null) {
                break missingId;
            }

            id = R.id.tvVideoCount;
            TextView tvVideoCount = rootView.findViewById(id);
            if (tvVideoCount == null) {
                break missingId;
            }

            id = R.id.tvVideoCreator;
            TextView tvVideoCreator = rootView.findViewById(id);
            if (tvVideoCreator == null) {
                break missingId;
            }

            // All four views were found, so every public field is non-null. A root that is not a
            // ConstraintLayout fails this cast.
            return new ItemChatUserListBinding((ConstraintLayout) rootView, imgVideoProfile, online,
                    tvVideoCount, tvVideoCreator);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
