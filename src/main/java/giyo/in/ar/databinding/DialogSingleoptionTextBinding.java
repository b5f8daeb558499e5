/*
 * Binds the dialog_singleoption_text layout, whose root is a ScrollView, to typed fields for its
 * heading, body text and submit text. inflate inflates the layout detached, adds it to a parent
 * only when asked, and passes the root to bind. bind looks up the three children by id in a fixed
 * order and throws with the resource name of the first one missing, so any instance it returns has
 * only non-null fields.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class DialogSingleoptionTextBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView tvDialogHeading;

    @NonNull
    public final TextView tvDialogSubmit;

    @NonNull
    public final TextView tvDialogText;

    private DialogSingleoptionTextBinding(@NonNull ScrollView rootView,
            @NonNull TextView tvDialogHeading, @NonNull TextView tvDialogSubmit,
            @NonNull TextView tvDialogText) {
        this.rootView = rootView;
        this.tvDialogHeading = tvDialogHeading;
        this.tvDialogSubmit = tvDialogSubmit;
        this.tvDialogText = tvDialogText;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSingleoptionTextBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the ScrollView root is left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSingleoptionTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false here, and the view is added by hand after inflation, so bind receives
        // the ScrollView rather than the parent. attachToParent true with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_singleoption_text, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSingleoptionTextBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // The order is heading, submit, then text. If both submit and text are missing, the
        // exception names tvDialogSubmit, since id still holds that id when the block is left.
        missingId: {
            id = R.id.tvDialogHeading;
            TextView tvDialogHeading = rootView.findViewById(id);
            if (tvDialogHeading == null) {
                break missingId;
            }

            id = R.id.tvDialogSubmit;
            TextView tvDialogSubmit = rootView.findViewById(id);
            if (tvDialogSubmit == null) {
                break missingId;
            }

            id = R.id.tvDialogText;
            TextView tvDialogText = rootView.findViewById(id);
            if (tvDialogText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root given to bind is a ScrollView.
            return new DialogSingleoptionTextBinding((ScrollView) rootView, tvDialogHeading,
                    tvDialogSubmit, tvDialogText);
        }
        // getResourceName turns the numeric id into a readable name for the message and throws if
        // the id cannot be resolved in these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
