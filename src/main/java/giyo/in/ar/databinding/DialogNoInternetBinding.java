/*
 * Binds the dialog_no_internet layout to typed fields for its retry container and retry text.
 * inflate inflates the layout detached, adds it to the parent only on request, then calls bind.
 * bind checks each required child by id and throws with the resource name of the first one
 * missing. The root must be a LinearLayout.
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

public final class DialogNoInternetBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout lnRetry;

    @NonNull
    public final TextView tvRetry;

    private DialogNoInternetBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lnRetry,
            @NonNull TextView tvRetry) {
        this.rootView = rootView;
        this.lnRetry = lnRetry;
        this.tvRetry = tvRetry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNoInternetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, and the view is added by hand afterwards, so bind gets the
        // layout root and not the parent. A null parent with attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.dialog_no_internet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNoInternetBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // ln_retry is checked before tv_retry. If both are missing, the exception names ln_retry.
        missingId: {
            id = R.id.ln_retry;
            LinearLayout lnRetry = rootView.findViewById(id);
            if (lnRetry == null) {
                break missingId;
            }

            id = R.id.tv_retry;
            TextView tvRetry = rootView.findViewById(id);
            if (tvRetry == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new DialogNoInternetBinding((LinearLayout) rootView, lnRetry, tvRetry);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
