/*
 * Gives typed access to the message text and the OK text of the dialog_message layout. Callers
 * either call inflate, which inflates the layout detached and then passes its root to bind, or
 * call bind on a root they already have. bind looks up each required child by id and throws if one
 * is absent, so any instance it returns holds non-null views. The root must be a LinearLayout,
 * because bind casts it.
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

public final class DialogMessageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtDialogMsg;

    @NonNull
    public final TextView txtDialogOk;

    private DialogMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView txtDialogMsg,
            @NonNull TextView txtDialogOk) {
        this.rootView = rootView;
        this.txtDialogMsg = txtDialogMsg;
        this.txtDialogOk = txtDialogOk;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is never attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attach set to false and is added by hand afterwards,
        // so the view passed to bind is the layout root and never the parent. attachToParent true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMessageBinding bind(@NonNull View rootView) {
        // Leaving the block means the view with the current id is missing.
        int id;
        // Children are looked up in field order, and the first missing one leaves id set to its
        // own id. That id is turned into a resource name for the exception.
        missingId: {
            id = R.id.txtDialogMsg;
            TextView txtDialogMsg = rootView.findViewById(id);
            if (txtDialogMsg == null) {
                break missingId;
            }

            id = R.id.txtDialogOk;
            TextView txtDialogOk = rootView.findViewById(id);
            if (txtDialogOk == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root given to bind is not a LinearLayout.
            return new DialogMessageBinding((LinearLayout) rootView, txtDialogMsg, txtDialogOk);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
