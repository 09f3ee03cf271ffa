/*
 * Binds one activity record row. An ActivityRecordBean supplies an image URL, a title, a creation
 * time and four area names, and executeBindings turns these into a loaded image and three texts.
 * Callers set the bean through setBean or setVariable(1, ...), which marks bit 0x4 in mDirtyFlags
 * and requests a rebind, while invalidateAll marks bit 0x8. executeBindings does its work only
 * when either bit (mask 0xc) is set. The handler and corner type are only stored and are never
 * read while binding.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

public class ItemActivityRecordBindingImpl extends ItemActivityRecordBinding  {

    /**
     * Both static tables stay null, so mapBindings locates every view through its binding tags and
     * none by id alone.
     */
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
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemActivityRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: index 0 is the root LinearLayout, 1 the image, and 2 to 4 the title,
        // location and time text views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the array that mapBindings filled and passes the three text views to the superclass.
     * Clearing each view's tag after the cast frees the tag the layout used for lookup, and
     * invalidateAll at the end schedules the first binding pass.
     */
    public ItemActivityRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleText.setTag(null);
        this.locationText.setTag(null);
        this.timeText.setTag(null);
        // Attaches this binding to the root view so it can be retrieved from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces all flags with 0x8, the full-rebind bit. This also overwrites the all-ones
        // value that the field initializer gave mDirtyFlags.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a binding pass is still owed; executeBindings clears the field to
            // 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 4, 2 and 1 leave everything untouched and return false.
        if (4 == variableId) {
            setHandler((PageCallbacks) variable);
        }
        else if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setBean((com.tornebex.partyorganize.data.model.ActivityRecordBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The handler and corner type setters only store the value. They set no dirty bit and request
     * no rebind, so changing either of them alone does not redraw the row.
     */
    public void setHandler(@Nullable PageCallbacks Handler) {
        this.mHandler = Handler;
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.ActivityRecordBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 is the bean-changed bit that executeBindings tests with mask 0xc.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of property id 1, the same id that setVariable routes to setBean,
        // then asks for a rebind.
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
            // The flags are copied and zeroed under the lock, so a setBean that arrives during
            // this pass sets a fresh bit and schedules another pass instead of being cleared by
            // this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanImageUrl = null;
        com.tornebex.partyorganize.data.model.ActivityRecordBean bean = mBean;
        java.lang.String beanResidenceName = null;
        java.lang.String beanCreateTime = null;
        java.lang.String beanDetail = null;
        java.lang.String beanTitle = null;
        java.lang.String beanCommunityName = null;
        java.lang.String beanBuildingName = null;
        java.lang.String beanJiedaoName = null;

        if ((dirtyFlags & 0xcL) != 0) {

                // With a null bean every local stays null, and the concatenations below then
                // insert the text null, so the time line becomes the prefix followed by null.
                if (bean != null) {
                    // read bean.imageUrl
                    beanImageUrl = bean.getImageUrl();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                    // read bean.residenceName
                    beanResidenceName = bean.getResidenceName();
                    // read bean.communityName
                    beanCommunityName = bean.getCommunityName();
                    // read bean.buildingName
                    beanBuildingName = bean.getBuildingName();
                    // read bean.jiedaoName
                    beanJiedaoName = bean.getJiedaoName();
                }

                beanImageUrl = "http://media.example" + beanImageUrl;

                beanCreateTime = "发布时间:" + beanCreateTime;

                // Area names are joined with no separator in the order jiedao, community,
                // residence, building; names A, B, C and D give 来源:ABCD.
                beanDetail = "来源:" + beanJiedaoName + beanCommunityName + beanResidenceName + beanBuildingName;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The corner type argument is the constant ALL; mCornerType is not consulted.
            com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter.loadRoundedCorners(this.mboundView1, beanImageUrl, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            // titleText shows the title, locationText the "来源:" area line and timeText the
            // creation time.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, beanDetail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, beanCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
