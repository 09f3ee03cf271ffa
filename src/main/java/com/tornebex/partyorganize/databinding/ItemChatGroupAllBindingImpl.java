/*
 * Binding for a chat group row whose image and name views are located by id and exposed through
 * the superclass, with no expression binding data to them. The two variables are only stored,
 * invalidateAll sets the single dirty bit 0x4, and executeBindings just clears the flags, so a
 * pass never changes a view.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

import com.tornebex.partyorganize.R;

public class ItemChatGroupAllBindingImpl extends ItemChatGroupAllBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views have ids but no binding expressions, so mapBindings finds them by id and
        // stores them in slots 1 and 2. The name view's id is name, the one ChatGroupAllAdapter sets
        // the group name on.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemChatGroupAllBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: 0 is the root LinearLayout, 1 the image and 2 the name view,
        // matching the indices in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemChatGroupAllBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is cleared, because the image and name views are found through their
        // ids.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only flag this binding uses; it just makes hasPendingBindings true
                // until the next pass.
                mDirtyFlags = 0x4L;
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
        // Ids 2 and 4 are routed to their setters; any other id returns false without storing
        // anything.
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setHandler((PageCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Neither setter marks a flag or requests a rebind, and executeBindings reads neither value.
     */
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    public void setHandler(@Nullable PageCallbacks Handler) {
        this.mHandler = Handler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is bound here; the pass only resets the flags so that hasPendingBindings
            // reports false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
