// Stands in for the class the Android Gradle plugin's view binding generates from
// res/layout/fragment_user.xml (the Me tab).
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import giyo.in.ar.R;

/**
 * Binding for R.layout.fragment_user. Only bind calls the constructor, so every field of an
 * instance is non-null.
 */
public final class FragmentUserBinding implements ViewBinding {
    /**
     * The view bind received, cast to LinearLayout, and what getRoot returns.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field is the view with the R.id of the same name inside rootView. R.id constants
     * are shared across the app, so noData, recyclerViewVideo and swipeRefreshLayoutVideo use the
     * same ID values as the same-named fields of FragmentDiscoverBinding; each binding searches
     * only its own root.
     */
    @NonNull
    public final ImageView imgProfile;

    /**
     * layoutFollowers, layoutFollowing and layoutPosts must be LinearLayouts or subclasses in the
     * XML, because bind assigns them to LinearLayout variables and any other class throws
     * ClassCastException there.
     */
    @NonNull
    public final LinearLayout layoutFollowers;

    @NonNull
    public final LinearLayout layoutFollowing;

    @NonNull
    public final LinearLayout layoutPosts;

    @NonNull
    public final TextView noData;

    /**
     * An ImageView, unlike the TextViews around it, so it takes images rather than text.
     */
    @NonNull
    public final ImageView notification;

    @NonNull
    public final RecyclerView recyclerViewVideo;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutVideo;

    @NonNull
    public final TextView txtEditProfile;

    @NonNull
    public final TextView txtFollowers;

    @NonNull
    public final TextView txtFollowing;

    @NonNull
    public final TextView txtPost;

    @NonNull
    public final TextView txtUserBio;

    @NonNull
    public final TextView txtUserName;

    /**
     * Reached only from bind after all fourteen lookups succeed; the references are stored
     * unchecked.
     */
    private FragmentUserBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imgProfile,
            @NonNull LinearLayout layoutFollowers,
            @NonNull LinearLayout layoutFollowing,
            @NonNull LinearLayout layoutPosts,
            @NonNull TextView noData,
            @NonNull ImageView notification,
            @NonNull RecyclerView recyclerViewVideo,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutVideo,
            @NonNull TextView txtEditProfile,
            @NonNull TextView txtFollowers,
            @NonNull TextView txtFollowing,
            @NonNull TextView txtPost,
            @NonNull TextView txtUserBio,
            @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.imgProfile = imgProfile;
        this.layoutFollowers = layoutFollowers;
        this.layoutFollowing = layoutFollowing;
        this.layoutPosts = layoutPosts;
        this.noData = noData;
        this.notification = notification;
        this.recyclerViewVideo = recyclerViewVideo;
        this.swipeRefreshLayoutVideo = swipeRefreshLayoutVideo;
        this.txtEditProfile = txtEditProfile;
        this.txtFollowers = txtFollowers;
        this.txtFollowing = txtFollowing;
        this.txtPost = txtPost;
        this.txtUserBio = txtUserBio;
        this.txtUserName = txtUserName;
    }

    /**
     * Returns the root typed as LinearLayout, the narrower type ViewBinding allows in place of
     * View.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent and no attaching, so the caller adds the returned root itself.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent supplies layout params only, and the root is attached by hand when attachToParent
     * is true. That case needs a non-null parent, or addView throws NullPointerException.
     */
    @NonNull
    public static FragmentUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; with true, LayoutInflater
        // would return the parent.
        View root = inflater.inflate(R.layout.fragment_user, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks fourteen IDs in alphabetical order of field name and stops at the first missing one.
     * A layout with no txtPost and no txtUserName fails naming txtPost, and txtUserName is never
     * searched.
     */
    @NonNull
    public static FragmentUserBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        // Each step sets id before searching, so after a break id names the missing view. The
        // return at the end is the block's only normal exit.
        missingId: {
            id = R.id.imgProfile;
            ImageView imgProfile = rootView.findViewById(id);
            if (imgProfile == null) {
                break missingId;
            }

            id = R.id.layoutFollowers;
            LinearLayout layoutFollowers = rootView.findViewById(id);
            if (layoutFollowers == null) {
                break missingId;
            }

            id = R.id.layoutFollowing;
            LinearLayout layoutFollowing = rootView.findViewById(id);
            if (layoutFollowing == null) {
                break missingId;
            }

            id = R.id.layoutPosts;
            LinearLayout layoutPosts = rootView.findViewById(id);
            if (layoutPosts == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.notification;
            ImageView notification = rootView.findViewById(id);
            if (notification == null) {
                break missingId;
            }

            id = R.id.recyclerViewVideo;
            RecyclerView recyclerViewVideo = rootView.findViewById(id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutVideo;
            SwipeRefreshLayout swipeRefreshLayoutVideo = rootView.findViewById(id);
            if (swipeRefreshLayoutVideo == null) {
                break missingId;
            }

            id = R.id.txtEditProfile;
            TextView txtEditProfile = rootView.findViewById(id);
            if (txtEditProfile == null) {
                break missingId;
            }

            id = R.id.txtFollowers;
            TextView txtFollowers = rootView.findViewById(id);
            if (txtFollowers == null) {
                break missingId;
            }

            id = R.id.txtFollowing;
            TextView txtFollowing = rootView.findViewById(id);
            if (txtFollowing == null) {
                break missingId;
            }

            id = R.id.txtPost;
            TextView txtPost = rootView.findViewById(id);
            if (txtPost == null) {
                break missingId;
            }

            id = R.id.txtUserBio;
            TextView txtUserBio = rootView.findViewById(id);
            if (txtUserBio == null) {
                break missingId;
            }

            id = R.id.txtUserName;
            TextView txtUserName = rootView.findViewById(id);
            if (txtUserName == null) {
                break missingId;
            }

            // The root cast runs last, so a root that is not a LinearLayout but has every ID
            // present fails with ClassCastException rather than the missing-view message.
            return new FragmentUserBinding((LinearLayout) rootView, imgProfile,
                layoutFollowers, layoutFollowing, layoutPosts, noData, notification,
                recyclerViewVideo, swipeRefreshLayoutVideo, txtEditProfile,
                txtFollowers, txtFollowing, txtPost, txtUserBio, txtUserName);
        }
        // getResourceName gives the full package:type/entry name, for example one ending in
        // id/txtPost.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see NullPointerException, not an inflation error, when the layout lacks a
        // required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
