/*
 * Binds a LinearLayout row with a rounded image and three texts from a
 * CommunityActivityDynamicsBean: the title, a source line joined from four city-info names, and
 * the creation time. setBean raises dirty bit 0x4 and invalidateAll sets 0x8, and executeBindings
 * acts when either is set. executeBindings adds local bits to choose the image URL: 0x80 when the
 * images list is non-empty, then 0x20 or 0x10 depending on whether the first image starts with
 * "http". The image view gets the first image, prefixed with a server address when it does not
 * start with "http", or an empty string when there are no images.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.ui.base.callback.PageCallbacks;

public class ItemOrganizationLifeBindingImpl extends ItemOrganizationLifeBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;

    public ItemOrganizationLifeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five views are mapped: the root at index 0, the image at 1, and title, address and time
        // at 2, 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemOrganizationLifeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The image view is held only here, not in the superclass, and only executeBindings writes
        // it.
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.addressView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Sets bit 0x8, so the first pass runs with a null bean: an empty image URL, null title
        // and time, and the bare source label.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 replaces any pending bits and passes the 0xc test on its own.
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
        // The branches test 4, then 2, then 1; any other id returns false.
        boolean variableSet = true;
        // variable ids: 1 = bean, 2 = corner type, 4 = presenter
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

    @Override
    public void setBean(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean Bean) {
        this.mBean = Bean;
        synchronized(this) {
            // Bit 0x4 marks the bean as changed; executeBindings tests it with 0x8 through mask
            // 0xc.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        // Only stores the value. The image below always uses CornerType.ALL, not this field.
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
        // Copying and zeroing the bits under the lock keeps any change made during this pass for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean bean = mBean;
        java.lang.String beanTitle = null;
        int beanImagesListSize = 0;
        java.lang.String beanImagesList = null;
        boolean beanImagesListJavaLangStringStartsWithHttp = false;
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsCityInfo beanCityInfo = null;
        java.lang.String communityActivityDynamicsCityInfoBuildingName = null;
        java.lang.String beanCreateTime = null;
        java.lang.String communityActivityDynamicsCityInfoJieDaoName = null;
        java.lang.String communityActivityDynamicsCityInfoCommunityName = null;
        java.lang.String communityActivityDynamicsCityInfoResidenceName = null;
        java.lang.String stringFormatCommunityActivityDynamicsCityInfoJieDaoNameCommunityActivityDynamicsCityInfoCommunityNameCommunityActivityDynamicsCityInfoResidenceNameCommunityActivityDynamicsCityInfoBuildingName = null;
        java.lang.String concatStringImagesListJavaLangStringHttp = null;
        java.lang.String concatStringImagesListJavaLangStringHttpStr = null;
        java.util.List<java.lang.String> beanImagesList3 = null;
        boolean beanImagesListSizeGreaterThan0 = false;
        java.util.List<java.lang.String> beanImagesList2 = null;

        // Reads the bean's fields once and decides the image branch by raising bit 0x80 (non-empty
        // list) or 0x40 (empty) in the local copy only.
        if ((dirtyFlags & 0xcL) != 0) {

                // A null bean leaves the city info and images list null, so the list size stays 0
                // and no image is chosen.
                if (bean != null) {
                    // read bean.cityInfo
                    beanCityInfo = bean.getCityInfo();
                    // read bean.imagesList
                    beanImagesList3 = bean.getImagesList();
                    // read bean.title
                    beanTitle = bean.getTitle();
                    // read bean.createTime
                    beanCreateTime = bean.getCreateTime();
                }


            // A null cityInfo leaves all four names null. The names are joined below with no
            // separator, so names A, B, C and D give 来源：ABCD. A null name adds nothing, so a
            // null cityInfo gives 来源：.
            if (beanCityInfo != null) {
                // read bean.cityInfo.buildingName
                communityActivityDynamicsCityInfoBuildingName = beanCityInfo.getBuildingName();
                // read bean.cityInfo.jieDaoName
                communityActivityDynamicsCityInfoJieDaoName = beanCityInfo.getJieDaoName();
                // read bean.cityInfo.communityName
                communityActivityDynamicsCityInfoCommunityName = beanCityInfo.getCommunityName();
                // read bean.cityInfo.residenceName
                communityActivityDynamicsCityInfoResidenceName = beanCityInfo.getResidenceName();
            }
            // A null images list counts as size 0.
            if (beanImagesList3 != null) {
                // read bean.imagesList.size()
                beanImagesListSize = beanImagesList3.size();
            }

                // read ("来源：") + (communityActivityDynamicsCityInfo.getJieDaoName())
            stringFormatCommunityActivityDynamicsCityInfoJieDaoNameCommunityActivityDynamicsCityInfoCommunityNameCommunityActivityDynamicsCityInfoResidenceNameCommunityActivityDynamicsCityInfoBuildingName = ("来源：") + java.util.Objects.toString(communityActivityDynamicsCityInfoJieDaoName, "") + java.util.Objects.toString(communityActivityDynamicsCityInfoCommunityName, "") + java.util.Objects.toString(communityActivityDynamicsCityInfoResidenceName, "") + java.util.Objects.toString(communityActivityDynamicsCityInfoBuildingName, "");
            // This test decides whether get(0) is reached below; for an empty list it is not.
            beanImagesListSizeGreaterThan0 = beanImagesListSize > 0;
            if((dirtyFlags & 0xcL) != 0) {
                // Example: a list of one image gives size 1, which is greater than 0, so 0x80 is
                // set. An empty or null list gives 0x40.
                if(beanImagesListSizeGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }
        // Only runs when 0x80 was set, so the list has at least one element and get(0) cannot be
        // out of range.
        if ((dirtyFlags & 0x80L) != 0) {

                if (bean != null) {
                    // read bean.imagesList
                    beanImagesList2 = bean.getImagesList();
                }
            // The list is read again from the bean into its own variable before its first element
            // is taken.
            if (beanImagesList2 != null) {
                // read bean.imagesList.get(0)
                beanImagesList = beanImagesList2.get(0);
            }
            // A null first element leaves the flag false, so it is treated as a relative path.
            if (beanImagesList != null) {
                // read bean.imagesList.get(0).startsWith("http")
                beanImagesListJavaLangStringStartsWithHttp = beanImagesList.startsWith("http");
            }
            if((dirtyFlags & 0x80L) != 0) {
                // Example: "https/x.png" starts with "http" and sets 0x20, while "img/a.png" does
                // not and sets 0x10.
                if(beanImagesListJavaLangStringStartsWithHttp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Only a first image that does not start with "http" gets the server prefix. "img/a.png"
        // becomes the prefix followed by "img/a.png", with no separator added.
        if ((dirtyFlags & 0x10L) != 0) {
            // relative image path: prefix it with the server address
            concatStringImagesListJavaLangStringHttp = ("http://server.example") + (beanImagesList);
        }

        // Chooses between the first image as given and the prefixed path; when there are no images
        // this stays null.
        if (((dirtyFlags & 0x80L) != 0)) {
            // use the first image as is when it is already a full http url
            concatStringImagesListJavaLangStringHttpStr = beanImagesListJavaLangStringStartsWithHttp ? beanImagesList : concatStringImagesListJavaLangStringHttp;
        }

        if ((dirtyFlags & 0xcL) != 0) {

            // An empty list passes "" to the image loader rather than a URL, and the corner type
            // is fixed at ALL whatever mCornerType holds.
            com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter.loadRoundedCorners(this.mboundView1, (beanImagesListSizeGreaterThan0) ? concatStringImagesListJavaLangStringHttpStr : "", jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, beanTitle);
            // The source line built above: the label followed by up to four names joined with no
            // separator.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressView, stringFormatCommunityActivityDynamicsCityInfoJieDaoNameCommunityActivityDynamicsCityInfoCommunityNameCommunityActivityDynamicsCityInfoResidenceNameCommunityActivityDynamicsCityInfoBuildingName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, beanCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
