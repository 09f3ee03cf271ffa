/*
 * Fills an item card with the title and creation time of a DynamicOrCommunityDataInfoBean. Setting
 * dataInfo sets flag 1 and schedules a rebind. executeBindings takes the flags, reads both strings
 * from the bean and writes them to titleView and timeView. imageView is located but gets no value
 * here. cornerType and eventHandler are only stored, so they neither trigger nor affect a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemDynamicInfoBindingImpl extends ItemDynamicInfoBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lets mapBindings put the view found by id into slot 3 of the bindings array, where the
     * constructor picks up imageView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // views
    @NonNull
    public final MaterialCardView mboundView0;

    static {
        // view with an id but without a binding expression (imageView)
        sViewsWithIds.put(2131296585, 3);
    }

    public ItemDynamicInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order: card at 0, titleView at 1, timeView at 2, imageView at 3. The tag is cleared on
     * the card and the two text views, but not on imageView.
     */
    public ItemDynamicInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.timeView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) is inside the 0xa mask, so the first pass writes both texts even
                // when no bean has been set.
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
        // Returns false for an unknown id so the caller knows the variable does not belong to this
        // layout.
        boolean variableSet = true;
        // variable ids: 2 = cornerType, 1 = dataInfo, 4 = eventHandler
        if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setDataInfo((DynamicOrCommunityDataInfoBean) variable);
        }
        else if (4 == variableId) {
            setEventHandler((PageCallbacks) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDataInfo(@Nullable DynamicOrCommunityDataInfoBean DataInfo) {
        this.mDataInfo = DataInfo;
        synchronized(this) {
            // Flag 1 (0x2) is the only bit any setter in this class sets.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stored only; no bit is set, so no rebind follows.
     */
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    public void setEventHandler(@Nullable PageCallbacks EventHandler) {
        this.mEventHandler = EventHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter running meanwhile marks the next
        // pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dynamic value
        String dataInfoCreateTime = null;
        String dataInfoTitle = null;
        DynamicOrCommunityDataInfoBean dataInfo = mDataInfo;

        // 0xa covers dataInfo (0x2) and invalidate (0x8). With a null bean both strings stay null.
        if ((dirtyFlags & 0xaL) != 0) {



                if (dataInfo != null) {
                    // read dataInfo.createTime
                    dataInfoCreateTime = dataInfo.getCreateTime();
                    // read dataInfo.title
                    dataInfoTitle = dataInfo.getTitle();
                }
        }
        // The same mask is tested again, and the views are written only after both values have
        // been read.
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.timeView, dataInfoCreateTime);
            TextViewBindingAdapter.setText(this.titleView, dataInfoTitle);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerType
        flag 1 (0x2L): dataInfo
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
