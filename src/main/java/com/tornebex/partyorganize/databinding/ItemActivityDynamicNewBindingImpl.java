/*
 * Renders one item as a single text line. setBean stores a DynamicOrCommunityDataInfoBean, sets
 * bit 0x4 and requests a rebind. When bit 0x4 or the full-rebind bit 0x8 is pending,
 * executeBindings puts four city-info names in square brackets and appends the bean's title. The
 * corner-type and presenter setters only store their values.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

public class ItemActivityDynamicNewBindingImpl extends ItemActivityDynamicNewBinding  {

    /**
     * No included layouts or id-only views; the two slots are the root and the title view.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Bit 0x4 marks a new bean and 0x8 a full rebind. The value -1 sets every bit until
     * invalidateAll in the constructor replaces it with 0x8.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    public ItemActivityDynamicNewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public ItemActivityDynamicNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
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

    /**
     * Id 2 sets the corner type, 4 the presenter and 1 the bean, each through an unchecked cast.
     * Other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setPresenter((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setBean((com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    /**
     * Bit 0x4 lies within the 0xc mask that executeBindings tests, so the new bean's text is
     * written on the next pass.
     */
    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setPresenter(@Nullable PageCallbacks Presenter) {
        this.mPresenter = Presenter;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock, so a bean set mid-pass is not lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String stringValue = null;
        com.tornebex.partyorganize.data.model.DynamicOrCommunityCityInfo beanCityInfo = null;
        java.lang.String stringValueJavaLangObjectNull = null;
        java.lang.String beanCityInfoCommunityName = null;
        com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean bean = this.mBean;
        java.lang.String beanTitle = null;
        java.lang.String beanCityInfoResidenceName = null;
        java.lang.String beanCityInfoBuildingName = null;
        java.lang.String beanCityInfoJieDaoName = null;

        // Example: jieDao "A", community "B", residence "C", building "D" and title "T" give
        // "[ABCD]T". The four names always go in that order.
        if ((dirtyFlags & 0xcL) != 0) {



                if (bean != null) {
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.cityInfo
                    beanCityInfo = bean.getCityInfo();
                }


                if (beanCityInfo != null) {
                    // read bean.cityInfo.communityName
                    beanCityInfoCommunityName = beanCityInfo.getCommunityName();
                    // read bean.cityInfo.buildingName
                    beanCityInfoBuildingName = beanCityInfo.getBuildingName();
                    // read bean.cityInfo.jieDaoName
                    beanCityInfoJieDaoName = beanCityInfo.getJieDaoName();
                    // read bean.cityInfo.residenceName
                    beanCityInfoResidenceName = beanCityInfo.getResidenceName();
                }


                    // read ("["+(bean.cityInfo.jieDaoName) + (bean.cityInfo.communityName)) + (bean.cityInfo.residenceName) + (bean.cityInfo.buildingName) + ("]")
                    stringValueJavaLangObjectNull = (("[" + (beanCityInfoJieDaoName) + (beanCityInfoCommunityName)) + (beanCityInfoResidenceName) + (beanCityInfoBuildingName) + ("]"));
                    // read ((("["+(bean.cityInfo.jieDaoName) + (bean.cityInfo.communityName)) + (bean.cityInfo.residenceName) + (bean.cityInfo.buildingName) + ("]")) + (bean.title)
                    stringValue = ((stringValueJavaLangObjectNull) + (beanTitle));
        }
        // The text view is written only when bit 0x4 or 0x8 was pending; otherwise it keeps its
        // current text.
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, stringValue);
        }
    }
}
