/*
 * Wraps one item_video_effect layout: a FrameLayout root with an ImageView and a TextView. inflate
 * builds the tree and hands the root to bind. bind looks up the two children and throws if either
 * is missing. The itemVideoEffect field is not looked up at all: it is the root view itself, so it
 * and getRoot return the same object.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

public final class ItemVideoEffectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout itemVideoEffect;

    @NonNull
    public final ImageView iv;

    @NonNull
    public final TextView tv;

    private ItemVideoEffectBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout itemVideoEffect, @NonNull ImageView iv, @NonNull TextView tv) {
        this.rootView = rootView;
        this.itemVideoEffect = itemVideoEffect;
        this.iv = iv;
        this.tv = tv;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no layout params come from a container and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemVideoEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is kept false so that the item root is returned and passed to bind.
        View root = inflater.inflate(R.layout.item_video_effect, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemVideoEffectBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        missingId: {
            // The root is taken as the itemVideoEffect view without any lookup, so there is no
            // missing-ID case for it. A root that is not a FrameLayout throws ClassCastException
            // here, before any child is checked.
            FrameLayout itemVideoEffect = (FrameLayout) rootView;

            id = R.id.iv;
            ImageView iv = rootView.findViewById(id);
            if (iv == null) {
                break missingId;
            }

            // Reached only if iv was found. If both iv and tv are missing, the message names iv.
            id = R.id.tv;
            TextView tv = rootView.findViewById(id);
            if (tv == null) {
                break missingId;
            }

            // The root is passed twice, once as the private root and once as the public
            // itemVideoEffect field.
            return new ItemVideoEffectBinding((FrameLayout) rootView, itemVideoEffect, iv, tv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
