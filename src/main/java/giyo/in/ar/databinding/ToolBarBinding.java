/*
 * Gives typed access to the tool_bar layout, whose root view is itself the Toolbar, so no IDs are
 * looked up. Both inflate overloads end in bind, which rejects null and casts the root, throwing a
 * ClassCastException if the layout root is not a Toolbar.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * This class contains the accessible fields to the views in the tool_bar
 */
public final class ToolBarBinding implements ViewBinding {
    @NonNull
    private final Toolbar rootView;

    private ToolBarBinding(@NonNull Toolbar rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public Toolbar getRoot() {
        return rootView;
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ToolBarBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.tool_bar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ToolBarBinding bind(@NonNull View rootView) {
        // An explicit check is needed because the @NonNull annotation alone does not stop a null
        // from arriving at runtime.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ToolBarBinding((Toolbar) rootView);
    }
}
