/*
 * Binds a list row that shows a title and a creation time from a DynamicOrCommunityDataInfoBean
 * into two text views under a LinearLayout root. The setters store their variable, and only
 * setDataInfo also raises a dirty bit and asks for a rebind. invalidateAll raises the full-layout
 * bit. executeBindings later takes and clears the bits under the object lock, and it writes the
 * two texts only when one of those bits is set. Corner type and presenter are stored but never
 * reach the views.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public class ItemIndexDynamicInfoNewBindingImpl extends ItemIndexDynamicInfoNewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemIndexDynamicInfoNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three views are mapped: the root at index 0, titleView at 1 and timeView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * bindings holds the views that mapBindings found, indexed as the other constructor describes.
     * The superclass takes timeView before titleView, so index 2 is passed first.
     */
    public ItemIndexDynamicInfoNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        // Stores this binding on the root so it can be looked up again from the view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings sets both texts even before any
        // bean arrives; they are set to null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-layout bit. Assigning it rather than OR-ing it drops any pending
                // bits, which is harmless because 0x8 alone passes the 0xa test in
                // executeBindings.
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
        // Any id other than 1, 2 or 4 reaches the else branch and returns false, which tells the
        // caller that this layout does not hold that variable.
        boolean variableSet = true;
        // variable ids: 1 = data info, 2 = corner type, 4 = presenter
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setDataInfo((com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean) variable);
        }
        else if (4 == variableId) {
            setPresenter((PageCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean DataInfo) {
        this.mDataInfo = DataInfo;
        synchronized(this) {
            // 0x2 is the only per-variable bit here. executeBindings tests it through mask 0xa,
            // together with the full-layout bit 0x8.
            mDirtyFlags |= 0x2L;
        }
        // Uses property id 1, the same id that setVariable maps to data info, so observers of that
        // property are told.
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        // Only stores the value: no dirty bit and no rebind, so a new corner type alone changes
        // nothing on screen.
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
        // Reading and zeroing the bits in one locked step means a setter that runs during this
        // pass raises fresh bits and gets its own rebind, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataInfoCreateTime = null;
        com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean dataInfo = mDataInfo;
        java.lang.String dataInfoTitle = null;

        // Mask 0xa is 0x2 (data info set) or 0x8 (invalidateAll). After only setCornerType or
        // setPresenter the bits stay 0, so nothing is read or written.
        if ((dirtyFlags & 0xaL) != 0) {

                // A null bean leaves both strings null, and both text views are then set with
                // null.
                if (dataInfo != null) {
                    // read dataInfo.createTime
                    dataInfoCreateTime = dataInfo.getCreateTime();
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dataInfoCreateTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dataInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
