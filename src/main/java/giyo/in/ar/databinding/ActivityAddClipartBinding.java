/*
 * Wraps the inflated activity_add_clipart layout, whose root is a RelativeLayout, and exposes
 * eleven of its child views as final fields so callers avoid repeated findViewById lookups. Both
 * inflate overloads end in bind. bind looks up every required id in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first id it could not find.
 * getRoot returns the same view that bind received, for callers that need the whole tree rather
 * than one child.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ActivityAddClipartBinding implements ViewBinding {
    /**
     * Private and returned only through getRoot; it is the view passed to bind, cast to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icBack;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final RecyclerView recyclerview1;

    @NonNull
    public final RelativeLayout rootlayout;

    @NonNull
    public final SeekBar seekbar;

    @NonNull
    public final RelativeLayout seekbarLayout;

    @NonNull
    public final RelativeLayout toolbarLayout;

    @NonNull
    public final TextView txtSave;

    @NonNull
    public final TextView txtVale;

    @NonNull
    public final VideoView videoView;

    /**
     * Private, so instances come only from bind, after every one of the eleven views has been
     * found non-null.
     */
    private ActivityAddClipartBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icBack,
            @NonNull RelativeLayout layout, @NonNull LinearLayout linearLayout,
            @NonNull RecyclerView recyclerview1, @NonNull RelativeLayout rootlayout,
            @NonNull SeekBar seekbar, @NonNull RelativeLayout seekbarLayout,
            @NonNull RelativeLayout toolbarLayout, @NonNull TextView txtSave,
            @NonNull TextView txtVale, @NonNull VideoView videoView) {
        this.rootView = rootView;
        this.icBack = icBack;
        this.layout = layout;
        this.linearLayout = linearLayout;
        this.recyclerview1 = recyclerview1;
        this.rootlayout = rootlayout;
        this.seekbar = seekbar;
        this.seekbarLayout = seekbarLayout;
        this.toolbarLayout = toolbarLayout;
        this.txtSave = txtSave;
        this.txtVale = txtVale;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddClipartBinding inflate(@NonNull LayoutInflater inflater) {
        // Passing a null parent means the root's layout attributes have no parent to produce
        // LayoutParams from, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAddClipartBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so parent only supplies LayoutParams here and
        // attaching happens on the next line. When attachToParent is true, parent must be non-null
        // or addView throws.
        View root = inflater.inflate(R.layout.activity_add_clipart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Running bind on the fresh tree means a layout lacking any expected id fails here, with
        // that id's name in the message.
        return bind(root);
    }

    @NonNull
    public static ActivityAddClipartBinding bind(@NonNull View rootView) {
        // Each lookup records its id first, so a missing view can be reported by name.
        int id;
        // A labeled block: each failed lookup breaks out to the throw below while id still holds
        // the id that failed. Reaching the return means all eleven views exist.
        missingId: {
            id = R.id.ic_back;
            ImageView icBack = rootView.findViewById(id);
            if (icBack == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = rootView.findViewById(id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = rootView.findViewById(id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.recyclerview1;
            RecyclerView recyclerview1 = rootView.findViewById(id);
            if (recyclerview1 == null) {
                break missingId;
            }

            id = R.id.rootlayout;
            RelativeLayout rootlayout = rootView.findViewById(id);
            if (rootlayout == null) {
                break missingId;
            }

            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
                break missingId;
            }

            id = R.id.seekbar_layout;
            RelativeLayout seekbarLayout = rootView.findViewById(id);
            if (seekbarLayout == null) {
                break missingId;
            }

            id = R.id.toolbar_layout;
            RelativeLayout toolbarLayout = rootView.findViewById(id);
            if (toolbarLayout == null) {
                break missingId;
            }

            id = R.id.txtSave;
            TextView txtSave = rootView.findViewById(id);
            if (txtSave == null) {
                break missingId;
            }

            id = R.id.txtVale;
            TextView txtVale = rootView.findViewById(id);
            if (txtVale == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = rootView.findViewById(id);
            if (videoView == null) {
                break missingId;
            }

            // The cast requires rootView to be a RelativeLayout; any other root type throws
            // ClassCastException instead of the missing-view error.
            return new ActivityAddClipartBinding((RelativeLayout) rootView, icBack, layout,
                    linearLayout, recyclerview1, rootlayout, seekbar, seekbarLayout, toolbarLayout,
                    txtSave, txtVale, videoView);
        }
        // getResourceName turns the numeric id into its full resource name for the message. For
        // example, if R.id.seekbar is absent, the five earlier lookups matched, id holds
        // R.id.seekbar, and the message ends with that entry's name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
