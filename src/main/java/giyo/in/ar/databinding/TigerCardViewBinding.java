/*
 * Gives typed access to the tiger_card_view layout, whose root is a single TextView with no child
 * views to look up. inflate builds the view and passes it to bind, which only checks for null and
 * casts, so getRoot() is the whole layout.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * This class contains the accessible fields to the views in the tiger_card_view
 */
public final class TigerCardViewBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private TigerCardViewBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static TigerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to the inflater lets parent set layout params without attaching; the root is
     * added afterwards only if attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static TigerCardViewBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tiger_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TigerCardViewBinding bind(@NonNull View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new TigerCardViewBinding((TextView) rootView);
    }
}
