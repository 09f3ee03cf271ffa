/*
 * Binds the same row shape as its base class declares, with the bean held as the info variable.
 * setInfo stores the bean, marks it dirty and requests a rebind. executeBindings takes and clears
 * the pending bits under the lock, builds the title, source, time and image strings, and writes
 * them to the four views. The corner-type and click-handler setters only keep their value and do
 * not refresh the row.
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

public class ItemPolicypropagandaNewBindingImpl extends ItemPolicypropagandaNewBinding  {

    /**
     * Null, so mapBindings gathers no included layouts and no extra views that carry only an id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * These two views are held only here; the base class receives the three text views through its
     * constructor.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public ItemPolicypropagandaNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots are mapped: slot 0 is the layout, slot 1 the image, and slots 2 to 4 the
        // title, source and time text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPolicypropagandaNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Each collected view has its tag cleared before the binding is attached to the root.
        this.titleView.setTag(null);
        this.sourceView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Must run after every view field is set, because it schedules the first pass that writes
        // into them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment is enough, since the 0xc mask used by executeBindings
                // includes this bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true for any outstanding bit, meaning the views are behind the variables.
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
        // Returns false for any id other than 1, 2 or 4. A value of the wrong type throws
        // ClassCastException in the cast.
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
        // The field is stored before the dirty bit, so a pass that picks up 0x4 reads the new
        // value. notifyPropertyChanged(1) uses the same id that setVariable gives info.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        // Stores only: the row is not marked dirty by this call.
        this.mCornerType = CornerType;
    }
    public void setClickHandler(@Nullable PageCallbacks ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because the binding registers no observable fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Taking and zeroing the flags inside the lock lets a concurrent setInfo set a new bit for
        // a later pass rather than have it cleared here.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean info = this.mInfo;
        java.lang.String infoTitle = null;
        java.lang.String infoCityInfoContent = null;
        java.lang.String infoImagesURL = null;
        java.lang.String infoSource = null;
        java.lang.String infoCreateTime = null;

        // Runs when info changed (0x4) or everything was invalidated (0x8); otherwise the views
        // are not touched.
        if ((dirtyFlags & 0xcL) != 0) {

                // With null info all four values stay null, and the concatenations below still
                // run; Java renders a null operand as the text null.
                if (info != null) {
                    // read info.getTitle()
                    infoTitle = info.getTitle();
                    // read info.getCityInfo()
                    infoCityInfoContent = info.getCityInfo();
                    // read info.getImagesURL()
                    infoImagesURL = info.getImagesURL();
                    // read info.getCreateTime()
                    infoCreateTime = info.getCreateTime();
                }

                // read ("\u6765\u6e90\uff1a") + (info.getCityInfo())
                infoSource = ("来源：") + (infoCityInfoContent);
                // read ("http://server.example") + (info.getImagesURL())
                infoImagesURL = ("http://server.example") + (infoImagesURL);
        }
        // The view updates repeat the same mask, so the values built above reach the views only
        // when one of those two bits was set.
        if ((dirtyFlags & 0xcL) != 0) {
            CustomBindAdapter.loadRoundedCorners(this.mboundView1, infoImagesURL, RoundedCornersTransformation.CornerType.ALL);
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
            TextViewBindingAdapter.setText(this.sourceView, infoSource);
            TextViewBindingAdapter.setText(this.timeView, infoCreateTime);
        }
    }
    // dirty flag: 0x4L info changed, 0x8L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
