/*
 * Wraps the text_editor_layout view tree so callers get its root and its EditText as typed fields
 * instead of looking them up by ID. Either inflate overload builds the tree and hands it to bind,
 * which finds the EditText, casts the root, and returns a binding or throws naming the missing ID.
 * bind can also be called directly on a tree that was inflated elsewhere.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * This class contains the accessible fields to the views in the text_editor_layout
 */
public final class TextEditorLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText editTextView;

    @NonNull
    public final RelativeLayout textEditorRoot;

    /**
     * Private so instances only come from bind, which has already checked that each required view
     * is present.
     */
    private TextEditorLayoutBinding(@NonNull RelativeLayout rootView, @NonNull EditText editTextView, @NonNull RelativeLayout textEditorRoot) {
        this.rootView = rootView;
        this.editTextView = editTextView;
        this.textEditorRoot = textEditorRoot;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextEditorLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater is given false so parent only supplies layout params; the root is added by hand
     * afterwards, so parent must be non-null whenever attachToParent is true.
     */
    @NonNull
    public static TextEditorLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.text_editor_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextEditorLayoutBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error can name a missing one.
        int id;
        missingId: {
            id = R.id.edit_text_view;
            EditText editTextView = rootView.findViewById(id);
            if (editTextView == null) {
                break missingId;
            }

            // textEditorRoot is the root itself, so it and getRoot() return the same
            // RelativeLayout; a root of any other type fails here with a ClassCastException.
            RelativeLayout textEditorRoot = (RelativeLayout) rootView;

            return new TextEditorLayoutBinding((RelativeLayout) rootView, editTextView, textEditorRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
