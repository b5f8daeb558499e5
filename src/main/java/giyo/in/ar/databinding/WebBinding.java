/*
 * Exposes the web layout's back ImageView, toolbar RelativeLayout and WebView, plus its root, as
 * typed fields. inflate builds the tree and optionally attaches it to a parent, then bind resolves
 * each view in turn. The first lookup that returns null ends the search, and the thrown
 * NullPointerException names that ID, so later views are not checked.
 */
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * This class contains the accessible fields to the views in the web
 */
public final class WebBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final RelativeLayout main;

    @NonNull
    public final RelativeLayout toolbarlayout;

    @NonNull
    public final WebView webView1;

    /**
     * Private so every instance comes through bind with all four views already resolved.
     */
    private WebBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgBack, @NonNull RelativeLayout main, @NonNull RelativeLayout toolbarlayout, @NonNull WebView webView1) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.main = main;
        this.toolbarlayout = toolbarlayout;
        this.webView1 = webView1;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WebBinding inflate(@NonNull LayoutInflater inflater,
                                     @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.web, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WebBinding bind(@NonNull View rootView) {
        // id holds the view that was looked up last, so the error can name a missing one.
        int id;
        missingId: {
            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            // main is the root itself rather than a looked-up child, so main and getRoot() return
            // the same RelativeLayout.
            RelativeLayout main = (RelativeLayout) rootView;

            // Each step overwrites id before its lookup, so if toolbarlayout is missing the error
            // names R.id.toolbarlayout, not R.id.img_back.
            id = R.id.toolbarlayout;
            RelativeLayout toolbarlayout = rootView.findViewById(id);
            if (toolbarlayout == null) {
                break missingId;
            }

            id = R.id.webView1;
            WebView webView1 = rootView.findViewById(id);
            if (webView1 == null) {
                break missingId;
            }

            return new WebBinding((RelativeLayout) rootView, imgBack, main, toolbarlayout, webView1);
        }
        // Reached only via a break, with id holding the lookup that failed; getResourceName turns
        // it into the package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
