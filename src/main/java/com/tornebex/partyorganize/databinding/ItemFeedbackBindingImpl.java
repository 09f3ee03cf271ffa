/*
 * Shows a FeedBackBean's contentHTML and createTime in two text views under a LinearLayout root.
 * setFeedBack sets flag 1 and schedules a rebind. executeBindings clears the flags under the lock,
 * reads both strings and writes them to the views. cornerType and eventHandler are stored without
 * marking anything dirty.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tornebex.partyorganize.data.model.FeedBackBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemFeedbackBindingImpl extends ItemFeedbackBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;

    public ItemFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: root at 0, contentView at 1, timeView at 2, matching the count of 3 passed to
     * mapBindings.
     */
    public ItemFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8), which lies inside the 0xa mask, so the first bind writes
                // both views.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any flag bit is still set, including the initial all-ones value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An id not handled here returns false.
        boolean variableSet = true;
        // variable ids: 2 = cornerType, 4 = eventHandler, 1 = feedBack
        if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setEventHandler((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setFeedBack((FeedBackBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeedBack(@Nullable FeedBackBean FeedBack) {
        this.mFeedBack = FeedBack;
        synchronized(this) {
            // Flag 1 (0x2) is the only bit a setter sets here. notifyPropertyChanged(1) tells
            // feedBack's observers, and requestRebind schedules the view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stored only, so changing it causes no rebind.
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
        // The snapshot is taken and cleared atomically, so bits set by a concurrent setter survive
        // into the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dynamic value
        String feedBackCreateTime = null;
        FeedBackBean feedBack = mFeedBack;
        String feedBackContentHTML = null;

        // A null feedBack writes null to both views. The strings go to setText exactly as read,
        // with no conversion here.
        if ((dirtyFlags & 0xaL) != 0) {



                if (feedBack != null) {
                    // read feedBack.createTime
                    feedBackCreateTime = feedBack.getCreateTime();
                    // read feedBack.contentHTML
                    feedBackContentHTML = feedBack.getContentHTML();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            TextViewBindingAdapter.setText(this.contentView, feedBackContentHTML);
            TextViewBindingAdapter.setText(this.timeView, feedBackCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerType
        flag 1 (0x2L): feedBack
        flag 2 (0x4L): eventHandler
        flag 3 (0x8L): null
    flag mapping end*/
}
