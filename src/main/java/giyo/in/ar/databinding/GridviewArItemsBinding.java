/*
 * Wraps one inflated gridview_ar_items layout, a LinearLayout root holding a single ImageView, so
 * callers can reach the image without looking it up again. Both inflate overloads end in bind,
 * which finds the image, checks that it exists and builds the instance. The constructor is
 * private, so bind is the only way to get an instance.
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

public final class GridviewArItemsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView img;

    private GridviewArItemsBinding(@NonNull LinearLayout rootView, @NonNull ImageView img) {
        this.rootView = rootView;
        this.img = img;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GridviewArItemsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GridviewArItemsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but attaching is always false, so the inflater builds layout params
        // from the parent and returns the item's own root rather than the parent.
        View root = inflater.inflate(R.layout.gridview_ar_items, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this call throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GridviewArItemsBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            ImageView img = rootView.findViewById(R.id.img);
            if (img == null) {
                id = R.id.img;
                break missingId;
            }
            // The cast throws ClassCastException if the root of the view is not a LinearLayout.
            return new GridviewArItemsBinding((LinearLayout) rootView, img);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
