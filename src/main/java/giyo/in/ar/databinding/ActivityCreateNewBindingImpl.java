/*
 * Concrete binding for activity_create_new that maps the layout's views into slots of an Object
 * array and passes them to the ActivityCreateNewBinding constructor. The static sViewsWithIds
 * table gives each view id a slot from 1 to 44, slot 0 being the root, and mapBindings fills a
 * 45-entry array from the inflated tree. A single dirty-flag long tracks pending work:
 * invalidateAll in the constructor sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports whether it is nonzero. No variables or observable fields are bound,
 * so executing bindings changes no views.
 */
package giyo.in.ar.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import giyo.in.ar.R;

public class ActivityCreateNewBindingImpl extends ActivityCreateNewBinding {

    /**
     * No included layouts, so mapBindings has nothing to resolve through sIncludes.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers index the bindings array used by the private constructor. For example,
     * R.id.ivBack is stored at 2, so bindings[2] becomes the ivBack argument. Slots must be unique
     * and below 45, the size passed to mapBindings.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.llHeader, 1);
        sViewsWithIds.put(R.id.ivBack, 2);
        sViewsWithIds.put(R.id.download_object, 3);
        sViewsWithIds.put(R.id.llPrevNext, 4);
        sViewsWithIds.put(R.id.tvPrevious, 5);
        sViewsWithIds.put(R.id.tvNext, 6);
        sViewsWithIds.put(R.id.llClose, 7);
        sViewsWithIds.put(R.id.ivClose, 8);
        sViewsWithIds.put(R.id.llObjectActions, 9);
        sViewsWithIds.put(R.id.ivDelete, 10);
        sViewsWithIds.put(R.id.ivFloat, 11);
        sViewsWithIds.put(R.id.ivCopy, 12);
        sViewsWithIds.put(R.id.rlOptions, 13);
        sViewsWithIds.put(R.id.llMic, 14);
        sViewsWithIds.put(R.id.ivMic, 15);
        sViewsWithIds.put(R.id.tvMic, 16);
        sViewsWithIds.put(R.id.llShare, 17);
        sViewsWithIds.put(R.id.llReset, 18);
        sViewsWithIds.put(R.id.llCloseSettings, 19);
        sViewsWithIds.put(R.id.rlAddText, 20);
        sViewsWithIds.put(R.id.fab1, 21);
        sViewsWithIds.put(R.id.fab2, 22);
        sViewsWithIds.put(R.id.fab3, 23);
        sViewsWithIds.put(R.id.fab, 24);
        sViewsWithIds.put(R.id.txt_done, 25);
        sViewsWithIds.put(R.id.edt_text, 26);
        sViewsWithIds.put(R.id.llFont, 27);
        sViewsWithIds.put(R.id.ivFont, 28);
        sViewsWithIds.put(R.id.tvFont, 29);
        sViewsWithIds.put(R.id.llColor, 30);
        sViewsWithIds.put(R.id.llDone, 31);
        sViewsWithIds.put(R.id.llCloseText, 32);
        sViewsWithIds.put(R.id.rvFont, 33);
        sViewsWithIds.put(R.id.rvColors, 34);
        sViewsWithIds.put(R.id.footer, 35);
        sViewsWithIds.put(R.id.layoutAr, 36);
        sViewsWithIds.put(R.id.layoutText, 37);
        sViewsWithIds.put(R.id.progressBar, 38);
        sViewsWithIds.put(R.id.ivRecord, 39);
        sViewsWithIds.put(R.id.rlFlashLight, 40);
        sViewsWithIds.put(R.id.ivScreenshot, 41);
        sViewsWithIds.put(R.id.onOffFlashlight, 42);
        sViewsWithIds.put(R.id.rlSettings, 43);
        sViewsWithIds.put(R.id.progress, 44);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCreateNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns 45 entries, one per slot, which the private
        // constructor then casts to view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private ActivityCreateNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 0 registers no observable fields. Each argument's slot comes from
        // sViewsWithIds; for example, download_object is 3, so bindings[3] becomes downloadObject.
        // A cast throws ClassCastException if a view in the layout has a different class.
        super(bindingComponent, root, 0
            , (com.omega.animatedtext.AnimatedTextView) bindings[3]
            , (android.widget.EditText) bindings[26]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[24]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[21]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[22]
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[23]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ProgressBar) bindings[44]
            , (com.github.lzyzsd.circleprogress.DonutProgress) bindings[38]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[43]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (androidx.recyclerview.widget.RecyclerView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[25]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag once mapBindings has read it, so the view carries no leftover
        // layout tag.
        this.mboundView0.setTag(null);
        // Records this binding on root so later lookups on the same view, such as
        // DataBindingUtil.getBinding, can find it.
        setRootTag(root);
        // Marks the binding dirty and requests the first rebind before the constructor returns.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x1 is the only flag bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Called after leaving the synchronized block, so scheduling the rebind does not hold this
        // object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // concurrent clear or set is not half-seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value anywhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no field change marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag: there are no binding expressions to evaluate, so no view is
            // touched.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
