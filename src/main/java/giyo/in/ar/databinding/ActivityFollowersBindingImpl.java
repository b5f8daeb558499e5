/*
 * Concrete binding for the followers layout. A static table gives each view id a slot: slot 0 is
 * the root, slot 1 tvTitle, slot 2 ivBack and slot 3 the RecyclerView. The constructor has
 * mapBindings fill a four-slot array from the view tree and hands the slots to the base class by
 * position. The layout binds no variables or expressions. The dirty flags therefore only record
 * whether a rebind is pending, and executeBindings clears them without touching any view.
 */
package giyo.in.ar.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import giyo.in.ar.R;

public class ActivityFollowersBindingImpl extends ActivityFollowersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slot numbers here must match the indexes read in the private constructor; a mismatch
        // would put the wrong view in a field or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.recyclerview_followers, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Any nonzero value means bindings are pending; the all-ones start is replaced by 1 in
     * invalidateAll and set to 0 by executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFollowersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the slot count, one more than the highest slot index, 3, so that the root's slot 0
        // and all three mapped views fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityFollowersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange can always return false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[3]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding so the framework can later find the existing binding for
        // that view.
        setRootTag(root);
        // Called last, after every field is set, because it schedules a rebind that may read this
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Flags are written under the object's lock because executeBindings may run later on
        // another pass and reads or clears the same field.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as set without storing anything, since this layout has nothing
        // to receive.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
