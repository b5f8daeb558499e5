// Stands in for the class the Android Gradle plugin's view binding generates from
// res/layout/fragment_discover.xml (the Discover tab).
package giyo.in.ar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import giyo.in.ar.R;

/**
 * Binding for R.layout.fragment_discover. Only bind calls the constructor, so every field of an
 * instance is non-null.
 */
public final class FragmentDiscoverBinding implements ViewBinding {
    /**
     * The same view bind received, cast to LinearLayout and returned as it is by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field holds the view under rootView whose R.id has the same name, except
     * slidingTabs, which comes from R.id.sliding_tabs.
     */
    @NonNull
    public final EditText etSearch;

    @NonNull
    public final TextView noData;

    @NonNull
    public final RecyclerView recyclerViewHashTag;

    @NonNull
    public final RecyclerView recyclerViewPeople;

    @NonNull
    public final RecyclerView recyclerViewVideo;

    @NonNull
    public final TabLayout slidingTabs;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutHashTag;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutPeople;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayoutVideo;

    @NonNull
    public final ViewPager viewpager;

    /**
     * Reached only from bind once every lookup has succeeded; it stores the references without
     * checking them.
     */
    private FragmentDiscoverBinding(@NonNull LinearLayout rootView,
            @NonNull EditText etSearch,
            @NonNull TextView noData,
            @NonNull RecyclerView recyclerViewHashTag,
            @NonNull RecyclerView recyclerViewPeople,
            @NonNull RecyclerView recyclerViewVideo,
            @NonNull TabLayout slidingTabs,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutHashTag,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutPeople,
            @NonNull SwipeRefreshLayout swipeRefreshLayoutVideo,
            @NonNull ViewPager viewpager) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.noData = noData;
        this.recyclerViewHashTag = recyclerViewHashTag;
        this.recyclerViewPeople = recyclerViewPeople;
        this.recyclerViewVideo = recyclerViewVideo;
        this.slidingTabs = slidingTabs;
        this.swipeRefreshLayoutHashTag = swipeRefreshLayoutHashTag;
        this.swipeRefreshLayoutPeople = swipeRefreshLayoutPeople;
        this.swipeRefreshLayoutVideo = swipeRefreshLayoutVideo;
        this.viewpager = viewpager;
    }

    /**
     * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent and no attaching, the caller must place the returned root itself, for example
     * with setContentView.
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used only so the root gets fitting layout params; attaching is then done by
     * hand. A true attachToParent with a null parent throws NullPointerException at addView.
     */
    @NonNull
    public static FragmentDiscoverBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With true, LayoutInflater would return the parent instead of the inflated root, and bind
        // needs the root.
        View root = inflater.inflate(R.layout.fragment_discover, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up the views in alphabetical order of field name with findViewById, which searches
     * rootView and all its descendants. With both etSearch and viewpager missing, the message
     * names only etSearch. A view of the wrong class throws ClassCastException where its local
     * variable is assigned.
     */
    @NonNull
    public static FragmentDiscoverBinding bind(@NonNull View rootView) {
        // The first missing view breaks out of the block with its ID for the error message.
        int id;
        // The return inside is the block's only normal exit, so the code after the block runs only
        // after a break, with id holding the view that was not found.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = rootView.findViewById(id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.noData;
            TextView noData = rootView.findViewById(id);
            if (noData == null) {
                break missingId;
            }

            id = R.id.recyclerViewHashTag;
            RecyclerView recyclerViewHashTag = rootView.findViewById(id);
            if (recyclerViewHashTag == null) {
                break missingId;
            }

            id = R.id.recyclerViewPeople;
            RecyclerView recyclerViewPeople = rootView.findViewById(id);
            if (recyclerViewPeople == null) {
                break missingId;
            }

            id = R.id.recyclerViewVideo;
            RecyclerView recyclerViewVideo = rootView.findViewById(id);
            if (recyclerViewVideo == null) {
                break missingId;
            }

            // The XML ID has an underscore, so code outside must name R.id.sliding_tabs, not
            // slidingTabs.
            id = R.id.sliding_tabs;
            TabLayout slidingTabs = rootView.findViewById(id);
            if (slidingTabs == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutHashTag;
            SwipeRefreshLayout swipeRefreshLayoutHashTag = rootView.findViewById(id);
            if (swipeRefreshLayoutHashTag == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutPeople;
            SwipeRefreshLayout swipeRefreshLayoutPeople = rootView.findViewById(id);
            if (swipeRefreshLayoutPeople == null) {
                break missingId;
            }

            id = R.id.swipeRefreshLayoutVideo;
            SwipeRefreshLayout swipeRefreshLayoutVideo = rootView.findViewById(id);
            if (swipeRefreshLayoutVideo == null) {
                break missingId;
            }

            id = R.id.viewpager;
            ViewPager viewpager = rootView.findViewById(id);
            if (viewpager == null) {
                break missingId;
            }

            // The root cast comes after every ID has been found, so a root that is not a
            // LinearLayout throws ClassCastException instead of the missing-view error.
            return new FragmentDiscoverBinding((LinearLayout) rootView, etSearch,
                noData, recyclerViewHashTag, recyclerViewPeople, recyclerViewVideo,
                slidingTabs, swipeRefreshLayoutHashTag, swipeRefreshLayoutPeople,
                swipeRefreshLayoutVideo, viewpager);
        }
        // Turns the int ID into its package:id/name form, so the message ends with, for example,
        // id/noData rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
