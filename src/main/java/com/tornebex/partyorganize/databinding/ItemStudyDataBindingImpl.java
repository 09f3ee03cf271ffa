/*
 * Binds a row from an info bean, putting its title in a text view and loading its image with
 * rounded corners. setInfo records the bean, sets a dirty bit and requests a rebind.
 * executeBindings takes the bits under the lock, builds the image address from a fixed host prefix
 * plus the bean's image path, and updates both views. Corner type and click handler are stored
 * without triggering a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemStudyDataBindingImpl extends ItemStudyDataBinding  {

    /**
     * Null: this layout has no included layouts and no views that carry only an id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public ItemStudyDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: 0 is the layout, 1 the image and 2 the title view passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ItemStudyDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Here the title view's tag is cleared before the other views are assigned, unlike the
        // sibling bindings; all tags are cleared before setRootTag runs.
        this.titleView.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Comes after every view field is set, since the pass it schedules writes to them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags; 0x8 alone falls inside the 0xc mask checked in
                // executeBindings.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit remains set, so executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 1 info, 2 corner type, 4 click handler
        boolean variableSet = true;
        // Unknown ids give false; a mismatched object type fails in the cast.
        if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setClickHandler((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setInfo((com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean Info) {
        // Writes the field before setting bit 0x4 so a pass that sees the bit also sees this
        // value; id 1 matches the id setVariable uses for info.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        // Only assigns the field; no rebind follows.
        this.mCornerType = CornerType;
    }
    public void setClickHandler(@Nullable PageCallbacks ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is acted on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying then clearing under the lock keeps a setInfo made during the pass from being
        // swallowed by this clear.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean info = this.mInfo;
        java.lang.String infoTitle = null;
        java.lang.String infoImagesURL = null;
        java.lang.String infoImageUrl = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // With null info the title stays null, and the image address becomes the prefix
                // followed by the text null.
                if (info != null) {
                    // read info.getTitle()
                    infoTitle = info.getTitle();
                    // read info.getImagesURL()
                    infoImagesURL = info.getImagesURL();
                }

                // read ("http://server.example") + (info.getImagesURL())
                infoImageUrl = ("http://server.example") + (infoImagesURL);
        }
        // Both views are updated only when bit 0x4 or 0x8 was pending.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
            CustomBindAdapter.loadRoundedCorners(this.mboundView1, infoImageUrl, RoundedCornersTransformation.CornerType.ALL);
        }
    }
    // dirty flag: 0x4L info changed, 0x8L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
