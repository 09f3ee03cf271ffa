/*
 * Concrete binding for that layout, with no variables and no listeners. The constructor maps a
 * three-slot array, keeps the root LinearLayout and marks the binding dirty; executeBindings only
 * clears that flag.
 */
package com.tornebex.partyorganize.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentDemoBindingImpl extends FragmentDemoBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 and 2 from this map become textView and recyclerView in the constructor, while
        // slot 0 is the root held in mboundView0.
        sViewsWithIds.put(2131297238, 1);
        sViewsWithIds.put(2131297043, 2);
    }
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public FragmentDemoBindingImpl(
            @Nullable
            androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull
            android.view.View root) {
        // Three slots: the root at 0 plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentDemoBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. It keeps hasPendingBindings true until
                // executeBindings runs.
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
            // With no variables to apply, the pass amounts to clearing the flags, which turns
            // hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
