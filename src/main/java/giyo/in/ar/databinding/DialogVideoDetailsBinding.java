/*
 * Binds the dialog_video_details layout to typed fields for three text inputs (title, description,
 * tags) and two buttons (cancel, submit). inflate inflates the layout detached, attaches it to a
 * parent only when asked, and hands the root to bind. bind resolves the five children by id in a
 * fixed order and throws NullPointerException naming the first one absent, so any instance it
 * returns has every field non-null. The root must be a LinearLayout.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class DialogVideoDetailsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnCancel;

    @NonNull
    public final Button btnSubmit;

    @NonNull
    public final EditText etDescription;

    @NonNull
    public final EditText etTags;

    @NonNull
    public final EditText etTitle;

    private DialogVideoDetailsBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
            @NonNull Button btnSubmit, @NonNull EditText etDescription, @NonNull EditText etTags,
            @NonNull EditText etTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSubmit = btnSubmit;
        this.etDescription = etDescription;
        this.etTags = etTags;
        this.etTitle = etTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays detached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogVideoDetailsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards keeps the returned view the
        // layout root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_video_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogVideoDetailsBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // The lookup order is btnCancel, btnSubmit, etDescription, etTags, etTitle, which is the
        // order of the fields, not of any screen layout. If etTags and etTitle are both missing,
        // id is left at R.id.etTags, and only that view is named.
        missingId: {
            id = R.id.btnCancel;
            Button btnCancel = rootView.findViewById(id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnSubmit;
            Button btnSubmit = rootView.findViewById(id);
            if (btnSubmit == null) {
                break missingId;
            }

            id = R.id.etDescription;
            EditText etDescription = rootView.findViewById(id);
            if (etDescription == null) {
                break missingId;
            }

            id = R.id.etTags;
            EditText etTags = rootView.findViewById(id);
            if (etTags == null) {
                break missingId;
            }

            id = R.id.etTitle;
            EditText etTitle = rootView.findViewById(id);
            if (etTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when all
            // five children were found.
            return new DialogVideoDetailsBinding((LinearLayout) rootView, btnCancel, btnSubmit,
                    etDescription, etTags, etTitle);
        }
        // The id is turned into a resource name of the form package:id/entry, so the message names
        // the missing view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
