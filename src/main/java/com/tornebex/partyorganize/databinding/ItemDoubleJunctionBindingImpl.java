/*
 * Binds a double junction row inside a MaterialCardView from a DoubleJunctionBean. The title,
 * state and content go to their text views as read, while the sign time and address each get a
 * label prefix. setInfo sets bit 0x4 and invalidateAll sets bit 0x8, and executeBindings runs the
 * five text bindings when either bit (mask 0xc) is set. The corner type and handler are stored but
 * never read here.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

public class ItemDoubleJunctionBindingImpl extends ItemDoubleJunctionBinding  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final com.google.android.material.card.MaterialCardView mboundView0;

    public ItemDoubleJunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are mapped: 0 is the card root, and 1 to 5 are the title, state, content, time
        // and address views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ItemDoubleJunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order address, content, state, time, title,
        // which gives the indices 5, 3, 2, 4, 1.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.address.setTag(null);
        this.content.setTag(null);
        this.state.setTag(null);
        this.time.setTag(null);
        this.title.setTag(null);
        // Attaches this binding to the root view, then invalidateAll schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites all flags, including the all-ones value from the field initializer,
                // with the full-rebind bit 0x8.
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
        boolean variableSet = true;
        // Ids 2, 4 and 1 go to the corner type, handler and info setters; any other id returns
        // false.
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setHandler((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setInfo((com.tornebex.partyorganize.data.model.DoubleJunctionBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the value; no flag is set and no rebind is requested.
     */
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    public void setHandler(@Nullable PageCallbacks Handler) {
        this.mHandler = Handler;
    }
    @Override
    public void setInfo(@Nullable com.tornebex.partyorganize.data.model.DoubleJunctionBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 is the info-changed bit; notifyPropertyChanged then uses id 1, the id that
            // setVariable maps to setInfo.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change during the pass
            // sets a new bit and is bound by the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoSginTime = null;
        java.lang.String infoContentHTML = null;
        java.lang.String infoAddressInfo = null;
        com.tornebex.partyorganize.data.model.DoubleJunctionBean info = mInfo;
        java.lang.String infoState = null;
        java.lang.String infoTitle = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // A null info leaves all five strings null, and the prefixed time and address then
                // read as the label followed by null.
                if (info != null) {
                    // read info.sginTime
                    infoSginTime = info.getSginTime();
                    // read info.contentHTML
                    infoContentHTML = info.getContentHTML();
                    // read info.addressInfo
                    infoAddressInfo = info.getAddressInfo();
                    // read info.state
                    infoState = info.getState();
                    // read info.title
                    infoTitle = info.getTitle();
                }


                // The time label is built here, while the address label is built inline in its
                // setText call; a sign time of 10:00 gives 时间:10:00.
                infoSginTime = "时间:" + infoSginTime;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, ("地点:" + infoAddressInfo));
            // contentHTML is passed to setText unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.content, infoContentHTML);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.state, infoState);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, infoSginTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
