/*
 * Binds a MaterialCardView row that shows five texts from an OnJobPartyMembersBean: title, state,
 * content, a labelled time and a labelled address. setBean raises dirty bit 0x4 and requests a
 * rebind, and invalidateAll sets bit 0x8. executeBindings takes and clears the bits under the
 * lock, builds the two labelled strings and writes all five views when either bit is set. The
 * corner type and presenter setters only store their value.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public class ItemOnjobPartyMembersBindingImpl extends ItemOnjobPartyMembersBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemOnjobPartyMembersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six views are mapped: the root at index 0, title at 1, state at 2, content at 3, time at
        // 4 and address at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemOnjobPartyMembersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the superclass parameters (address, content, state, time,
        // title), so the indexes are not in sequence.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.addressView.setTag(null);
        this.contentView.setTag(null);
        this.stateView.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first executeBindings writes all five views even with no bean set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-layout bit and replaces any pending bits; it alone passes the
                // 0xc test in executeBindings.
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
        // The branches test 2, then 4, then 1. The order has no effect, since each id matches only
        // one branch; any other id returns false.
        boolean variableSet = true;
        // variable ids: 1 = bean, 2 = corner type, 4 = presenter
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setPresenter((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setBean((com.tornebex.partyorganize.data.model.OnJobPartyMembersBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.OnJobPartyMembersBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // The bean uses bit 0x4 here, not 0x2, so executeBindings tests mask 0xc (0x4 or 0x8).
            mDirtyFlags |= 0x4L;
        }
        // Property id 1 is the id that setVariable maps to the bean.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        // Only stores the value: no dirty bit and no rebind.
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
        // Reading and zeroing the bits in one locked step keeps a change made during binding for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringFormatBeanSginTime = null;
        com.tornebex.partyorganize.data.model.OnJobPartyMembersBean bean = mBean;
        java.lang.String beanState = null;
        java.lang.String beanContentHTML = null;
        java.lang.String beanTitle = null;
        java.lang.String stringFormatBeanAddressInfo = null;

        // When the bean is set (0x4) or the whole layout is invalid (0x8), the bean's fields are
        // read and the two labelled strings are built.
        if ((dirtyFlags & 0xcL) != 0) {

                // The label concatenations below run even when the bean is null. Java string
                // concatenation turns a null value into the text "null", so a null bean, or a null
                // address or sign time, gives the fixed label followed by null. The same happens
                // for a bean that lacks the field, while title, state and content stay null.
                if (bean != null) {
                    // read bean.sginTime
                    stringFormatBeanSginTime = bean.getSginTime();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.contentHTML
                    beanContentHTML = bean.getContentHTML();
                    // read bean.state
                    beanState = bean.getState();
                }
                // read ("地点:") + (bean.addressInfo)
                stringFormatBeanAddressInfo = ("地点:") + (((bean != null) ? bean.getAddressInfo() : null));
                // read ("时间:") + (bean.sginTime)
                stringFormatBeanSginTime = ("时间:") + (stringFormatBeanSginTime);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Address and time carry their fixed label prefix; the other three texts are set
            // exactly as the bean returns them.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, stringFormatBeanAddressInfo);
            // The content string is handed to setText as it is; nothing here converts the markup.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, beanContentHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stateView, beanState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, stringFormatBeanSginTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
