/*
 * Binds one list row from an info bean: the title, a source line, the creation time and an image
 * path go into three text views and one image view. setBean stores the bean, sets a dirty bit and
 * requests a rebind. executeBindings later takes and clears the pending bits under the object
 * lock, builds the display strings and pushes them to the views. The corner-type and click-handler
 * setters only store their value and do not schedule a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemPolicypropagandaBindingImpl extends ItemPolicypropagandaBinding  {

    /**
     * Both are null, so mapBindings collects no included layouts and no views that carry only an
     * id.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    /**
     * The layout and image view are kept here because the base constructor receives only the three
     * text views.
     */
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemPolicypropagandaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings scans the inflated root into an array of five slots: slot 0 is the
        // LinearLayout, slot 1 the image, and slots 2 to 4 the title, source and time views passed
        // up to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemPolicypropagandaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view has its tag cleared once it has been collected from the array.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.sourceView.setTag(null);
        this.timeView.setTag(null);
        // setRootTag ties the root view to this binding. invalidateAll comes last because the
        // rebind it requests reads every field assigned above.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed. The 0xc mask tested in
                // executeBindings already covers this bit, so any earlier pending bit adds
                // nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 1 bean, 2 corner type, 4 click handler
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell that this layout lacks the variable.
        // An object of the wrong type fails the cast with ClassCastException.
        if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setClickHandler((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setBean((com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean Bean) {
        // The field is written before the bit is set, so a pass that sees the bit also sees the
        // new bean. Property id 1 is the same id that setVariable maps to the bean.
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        // Only stores the value: no dirty bit is set and no rebind is requested.
        this.mCornerType = CornerType;
    }
    public void setClickHandler(@Nullable PageCallbacks ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags under the lock means a setBean that arrives during this
        // pass sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean bean = mBean;
        java.lang.String beanTitle = null;
        java.lang.String beanCityInfoContent = null;
        java.lang.String beanImagesURL = null;
        java.lang.String beanSource = null;
        java.lang.String beanCreateTime = null;

        // 0xc is the bean bit 0x4 plus the invalidate-all bit 0x8. When neither is set, every view
        // keeps its current content.
        if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean all four values stay null, and the concatenations below still
                // run; Java renders a null operand as the text null.
                if (bean != null) {
                    // read bean.getTitle()
                    beanTitle = bean.getTitle();
                    // read bean.getCityInfo()
                    beanCityInfoContent = bean.getCityInfo();
                    // read bean.getImagesURL()
                    beanImagesURL = bean.getImagesURL();
                    // read bean.getCreateTime()
                    beanCreateTime = bean.getCreateTime();
                }

                // read ("\u6765\u6e90\uff1a") + (bean.getCityInfo())
                beanSource = ("来源：") + (beanCityInfoContent);
                // read ("http://server.example") + (bean.getImagesURL())
                beanImagesURL = ("http://server.example") + (beanImagesURL);
        }
        // All views are written together after every value is computed. The image call passes
        // CornerType.ALL as a constant.
        if ((dirtyFlags & 0xcL) != 0) {
            CustomBindAdapter.loadRoundedCorners(this.mboundView1, beanImagesURL, RoundedCornersTransformation.CornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, beanSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, beanCreateTime);
        }
    }
    // dirty flag: 0x4L bean changed, 0x8L invalidate all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
