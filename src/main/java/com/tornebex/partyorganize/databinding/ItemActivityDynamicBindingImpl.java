/*
 * Fills one list item from a CommunityActivityDynamicsBean. The title and creation time go
 * straight into text views, a location line is joined from four city-info names, and the first
 * listed image is loaded with rounded corners. setBean sets dirty bit 0x4 and invalidateAll sets
 * 0x8, and executeBindings does its work when either bit (mask 0xc) is set. Bits 0x10 to 0x80
 * exist only on the pass's local copy of the flags, where they pick between image-URL branches.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

public class ItemActivityDynamicBindingImpl extends ItemActivityDynamicBinding  {

    /**
     * Both tables are null: the layout has no included layouts and no id-only views, so all five
     * slots are bound views.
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
     * Bit 0x4 marks a new bean and 0x8 a full rebind. Higher bits never reach this field, because
     * executeBindings only ORs them into its local copy.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    /**
     * Five slots: root 0, image view 1, and the three text views 2 to 4.
     */
    public ItemActivityDynamicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemActivityDynamicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2, 3 and 4 become the title, location and time views, in the order the base
        // constructor takes them.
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
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with 0x8, the full-rebind bit, then schedules executeBindings.
     */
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
     * Id 4 goes to setPresenter, 2 to setCornerType and 1 to setBean, each through an unchecked
     * cast. Any other id returns false without changing anything. Only the bean path schedules a
     * rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setPresenter((PageCallbacks) variable);
        }
        else if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setBean((com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean) variable);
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
     * Bit 0x4 falls inside the 0xc mask, so the next pass rewrites all four bound views from this
     * bean. A null bean gives null title and time text and an image string of "".
     */
    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean Bean) {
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
     * Takes and clears the flags under the lock, so a bean set during the pass is picked up by the
     * following one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String beanCityInfoResidenceName = null;
        int beanImagesListSizeInt0Int10Int2 = 0;
        java.util.List<java.lang.String> beanImagesList = null;
        java.lang.String stringValue = null;
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsCityInfo beanCityInfo = null;
        boolean beanImagesListInt0StartsWithHttp = false;
        java.lang.String beanTitle = null;
        java.lang.String beanCreateTime = null;
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean bean = this.mBean;
        java.lang.String beanCityInfoBuildingName = null;
        java.lang.String beanImagesListInt0 = null;
        java.lang.String beanCityInfoJieDaoName = null;
        java.lang.String stringValueJavaLangObjectNullStringEmpty = null;
        boolean beanImagesListSizeInt0Int10Int2JavaLangObjectNull = false;
        java.lang.String beanCityInfoCommunityName = null;

        // Either a new bean or a full rebind recomputes everything. A null bean or null cityInfo
        // leaves the matching locals null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (bean != null) {
                    // read bean.cityInfo
                    beanCityInfo = bean.getCityInfo();
                    // read bean.imagesList
                    beanImagesList = bean.getImagesList();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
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


                    // read bean.imagesList == null ? 0 : bean.imagesList.size()
                    beanImagesListSizeInt0Int10Int2 = ((beanImagesList) != (null) ? (beanImagesList.size()) : (0));
                    // read bean.imagesList == null ? 0 : bean.imagesList.size() > 0
                    beanImagesListSizeInt0Int10Int2JavaLangObjectNull = (beanImagesListSizeInt0Int10Int2) > (0);
                // Bit 0x80 records a non-empty image list and 0x40 an empty one. A null list
                // counts as size 0 and takes the 0x40 path.
                if((dirtyFlags & 0xcL) != 0) {
                    if(beanImagesListSizeInt0Int10Int2JavaLangObjectNull) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                    // Null parts add nothing. For example, a null bean gives "来源：".
                    stringValueJavaLangObjectNullStringEmpty = ("来源：" + java.util.Objects.toString(beanCityInfoJieDaoName, "") + java.util.Objects.toString(beanCityInfoCommunityName, "") + java.util.Objects.toString(beanCityInfoResidenceName, "") + java.util.Objects.toString(beanCityInfoBuildingName, ""));
        }
        // get(0) is reached only when the list has at least one entry, so an empty list never
        // reaches it. For example, a list holding "pics/a.jpg" has size 1, sets 0x80 and reads
        // "pics/a.jpg".
        if ((dirtyFlags & 0x80L) != 0) {



                if (bean != null) {
                    // read bean.imagesList
                    beanImagesList = bean.getImagesList();
                }
                if (beanImagesList != null) {
                    // read bean.imagesList.get(0)
                    beanImagesListInt0 = beanImagesList.get(0);
                }
                if (beanImagesListInt0 != null) {
                    // read bean.imagesList.get(0).startsWith("http")
                    beanImagesListInt0StartsWithHttp = beanImagesListInt0.startsWith("http");
                }
            // 0x20 marks a first entry beginning with "http", which also matches "https"
            // addresses; 0x10 marks one that does not.
            if((dirtyFlags & 0x80L) != 0) {
                if(beanImagesListInt0StartsWithHttp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.String prefixedImageUrl = null;
        java.lang.String imageUrl = null;

        // For "pics/a.jpg" this builds the host prefix followed by "pics/a.jpg". An entry already
        // beginning with "http" skips this step and leaves prefixedImageUrl null.
        if ((dirtyFlags & 0x10L) != 0) {



                // relative image paths are resolved against the image host
                prefixedImageUrl = "http://media.example" + beanImagesListInt0;
        }
        // With 0x80 set, the entry is used unchanged when it starts with "http"; otherwise the
        // prefixed form is used.
        if ((dirtyFlags & 0x80L) != 0) {



                imageUrl = ((beanImagesListInt0StartsWithHttp) ? (beanImagesListInt0) : (prefixedImageUrl));
        }
        // An empty or null list yields "". Otherwise imageUrl is a non-null string, so the loader
        // never receives null from this pass.
        if ((dirtyFlags & 0xcL) != 0) {



                stringValue = ((beanImagesListSizeInt0Int10Int2JavaLangObjectNull) ? (imageUrl) : (""));
        }
        // All four views are written together under the same 0xc condition. The loader always gets
        // CornerType.ALL, rounding every corner of the image.
        if ((dirtyFlags & 0xcL) != 0) {
            com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter.loadRoundedCorners(this.mboundView1, stringValue, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, beanTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationText, stringValueJavaLangObjectNullStringEmpty);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, beanCreateTime);
        }
    }
}
