/*
 * Turns the inflated main layout into a binding whose views are filled in once at construction.
 * The constructor lets mapBindings collect the views into an eight-slot array using the id-to-slot
 * table, then casts slots 1 to 7 into the base class's fields and keeps slot 0 as the root. No
 * fields are observed, so invalidateAll, hasPendingBindings and executeBindings only set, test and
 * clear one dirty flag.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds the main shell layout: the pager container and the four bottom tabs, all found by id.
 * There are no variables, so a rebind only clears the flags.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    /**
     * Null because the layout includes no other layouts; every view is found through sViewsWithIds
     * alone.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; slots 1 to 7 follow the base constructor's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each slot must match the type the constructor casts it to; for example, the view with id
        // tab_group lands in bindings[2] and is cast to RadioGroup, so a different view type there
        // would throw ClassCastException.
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.container, 1);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.tab_group, 2);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.main_view_pager, 3);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.home_tab, 4);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.party_tab, 5);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.study_tab, 6);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.mine_tab, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 8 covers slots 0 to 7; any smaller size leaves no room for the highest
        // slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing is observed, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.RadioGroup) bindings[2]
            , (com.tornebex.partyorganize.widget.MyViewPager) bindings[3]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings report true until executeBindings
                // clears it.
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The lock pairs with the one in invalidateAll, since invalidation and the rebind may
            // run on different threads.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
