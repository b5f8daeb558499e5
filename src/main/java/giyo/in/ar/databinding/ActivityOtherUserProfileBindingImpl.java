// Stands in for the class the Android Gradle plugin's data binding generates from
// res/layout/activity_other_user_profile.xml (another user's profile screen).
package giyo.in.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import giyo.in.ar.R;

/**
 * Concrete binding for a layout with no variables or expressions. It only wires views and tracks
 * dirty state.
 */
public class ActivityOtherUserProfileBindingImpl extends ActivityOtherUserProfileBinding  {

    /**
     * The layout includes no other layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the array size below is 15: the root plus these 14 ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.txtUserName, 2);
        sViewsWithIds.put(R.id.imgProfile, 3);
        sViewsWithIds.put(R.id.txtUserBio, 4);
        sViewsWithIds.put(R.id.layoutPosts, 5);
        sViewsWithIds.put(R.id.txtPost, 6);
        sViewsWithIds.put(R.id.layoutFollowers, 7);
        sViewsWithIds.put(R.id.txtFollowers, 8);
        sViewsWithIds.put(R.id.layoutFollowing, 9);
        sViewsWithIds.put(R.id.txtFollowing, 10);
        sViewsWithIds.put(R.id.txtFollowUnFollow, 11);
        sViewsWithIds.put(R.id.swipeRefreshLayoutVideo, 12);
        sViewsWithIds.put(R.id.recyclerViewVideo, 13);
        sViewsWithIds.put(R.id.noData, 14);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows it to bit 1, so a new
     * binding reports pending bindings until executeBindings clears it.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityOtherUserProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills 15 slots. For example, R.id.noData maps to 14,
        // so bindings[14] becomes the noData field in the super call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityOtherUserProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing in the layout is observed. Slots are passed
        // in the superclass's parameter order, not slot order: imgProfile is slot 3 but the first
        // view argument.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[14]
            , (RecyclerView) bindings[13]
            , (SwipeRefreshLayout) bindings[12]
            , (TextView) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // mboundView0 is the root itself, and its layout tag is cleared once mapping is done.
        // setRootTag then attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is written under the instance lock that hasPendingBindings and
        // executeBindings also take. requestRebind runs after the lock is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and stores nothing, since the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With no observed fields, this never asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, because no view has a bound expression to update.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
