/*
 * Binds the policy row's title and creation time from a PolicyOrNotifyOrStudyInfoBean into two
 * text views under a LinearLayout root. setPolicyInfo raises dirty bit 0x2 and requests a rebind,
 * and invalidateAll sets bit 0x8. executeBindings takes and clears the bits under the object lock
 * and writes both texts when either bit is present. The corner type and presenter setters only
 * store their value, so they never cause a redraw.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public class ItemIndexPolicyAdvocacyNewBindingImpl extends ItemIndexPolicyAdvocacyNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemIndexPolicyAdvocacyNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, titleView at 1 and createTimeView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemIndexPolicyAdvocacyNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes createTimeView before titleView, so index 2 comes first.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tags that mapBindings used to find these views, and then stores the binding
        // on the root.
        this.createTimeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Forces a first pass, so both texts start out null until a policy info is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        // Ids 1, 2 and 4 are the only ones accepted; any other id returns false without changing
        // anything.
        boolean variableSet = true;
        // variable ids: 1 = policy info, 2 = corner type, 4 = presenter
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setPolicyInfo((com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean) variable);
        }
        else if (4 == variableId) {
            setPresenter((PageCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPolicyInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean PolicyInfo) {
        this.mPolicyInfo = PolicyInfo;
        synchronized(this) {
            // Bit 0x2 marks the policy info as changed; with 0x8 it makes up the 0xa mask that
            // executeBindings tests.
            mDirtyFlags |= 0x2L;
        }
        // Property id 1 matches the id that setVariable maps to policy info.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        // No dirty bit and no rebind: the value is only kept for readers of getCornerType.
        this.mCornerType = CornerType;
    }
    public void setPresenter(@Nullable PageCallbacks Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock keeps any change made during
            // this pass for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String policyInfoCreateTime = null;
        com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean policyInfo = mPolicyInfo;
        java.lang.String policyInfoTitle = null;

        // Example: after setPolicyInfo the bits are 0x2, and 0x2 & 0xa is non-zero, so the bean is
        // read. After only setPresenter the bits are 0, so both reading and writing are skipped.
        if ((dirtyFlags & 0xaL) != 0) {

                // With a null bean both strings stay null.
                if (policyInfo != null) {
                    // read policyInfo.createTime
                    policyInfoCreateTime = policyInfo.getCreateTime();
                    // read policyInfo.title
                    policyInfoTitle = policyInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // Both texts are written in the same pass, so they always come from the same bean.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createTimeView, policyInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, policyInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
