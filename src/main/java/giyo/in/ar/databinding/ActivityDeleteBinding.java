/*
 * Wraps the activity_delete layout, a RelativeLayout root holding a button, an image and a text
 * view, as typed fields. Both inflate overloads end in bind, which looks up the three ids in order
 * and throws a NullPointerException naming the first missing one. getRoot returns the root view
 * that bind received.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ActivityDeleteBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnContinue;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final TextView txtTitle;

    private ActivityDeleteBinding(@NonNull RelativeLayout rootView, @NonNull Button btnContinue,
            @NonNull ImageView imgBack, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.imgBack = imgBack;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeleteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added on the next line; parent must be non-null when
        // attachToParent is true, or addView throws.
        View root = inflater.inflate(R.layout.activity_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeleteBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // Breaking out of this block skips the return below and leaves id holding the lookup that
        // failed.
        missingId: {
            id = R.id.btn_continue;
            Button btnContinue = rootView.findViewById(id);
            if (btnContinue == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs rootView to be a RelativeLayout; another root type throws
            // ClassCastException.
            return new ActivityDeleteBinding((RelativeLayout) rootView, btnContinue, imgBack,
                    txtTitle);
        }
        // For example, if img_back is absent, btn_continue was already found, so the message names
        // the img_back entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
