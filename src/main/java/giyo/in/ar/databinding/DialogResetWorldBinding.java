/*
 * Binds the dialog_reset_world layout to typed fields for its title, message, cancel text and
 * confirm text. Callers get an instance from inflate, which inflates the layout detached, adds it
 * to a parent only on request, and passes the root to bind. bind resolves the four children in a
 * fixed order and throws NullPointerException naming the first missing one, so any instance it
 * returns has every field non-null. The root must be a LinearLayout.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class DialogResetWorldBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView message;

    @NonNull
    public final TextView title;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    private DialogResetWorldBinding(@NonNull LinearLayout rootView, @NonNull TextView message,
            @NonNull TextView title, @NonNull TextView tvCancel, @NonNull TextView tvConfirm) {
        this.rootView = rootView;
        this.message = message;
        this.title = title;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogResetWorldBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is never attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogResetWorldBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached and added later, so the value returned stays the
        // layout root. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_reset_world, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogResetWorldBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // id always holds the last id tried, so the exception names the first gap. For example, if
        // message is found but title is not, id is R.id.title, and the message ends with that
        // resource name in package:id/title form.
        missingId: {
            id = R.id.message;
            TextView message = rootView.findViewById(id);
            if (message == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = rootView.findViewById(id);
            if (title == null) {
                break missingId;
            }

            id = R.id.tvCancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogResetWorldBinding((LinearLayout) rootView, message, title, tvCancel,
                    tvConfirm);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
