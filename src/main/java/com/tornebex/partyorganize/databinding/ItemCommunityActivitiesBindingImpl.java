/*
 * Binds a community activity row from a DynamicOrCommunityDataInfoBean. Its title and creation
 * time go to text views, its city info becomes a joined address line, and the first entry of its
 * image list is loaded into the image view. setInfo marks bit 0x4 and invalidateAll marks bit 0x8.
 * executeBindings snapshots those flags, then adds branch bits to its local copy to choose the
 * image path: 0x80 or 0x40 for a non-empty or empty list, and 0x20 or 0x10 for a first image that
 * does or does not start with http. These branch bits live only in the local copy.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.base.callback.PageCallbacks;

public class ItemCommunityActivitiesBindingImpl extends ItemCommunityActivitiesBinding  {

    /**
     * There are no included layouts and no id-only views, so both lookup tables are null.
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

    public ItemCommunityActivitiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root, 1 the image, and 2 to 4 the title, address and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Casts the mapped slots to the root, the image and the three text views, and clears their
     * lookup tags. It then attaches the binding to the root and schedules the first pass through
     * invalidateAll.
     */
    public ItemCommunityActivitiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.title.setTag(null);
        this.address.setTag(null);
        this.time.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit; it replaces every other flag, including the all-ones
                // value from the field initializer.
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
        boolean variableSet = true;
        // Variable ids 4, 2 and 1 go to the handler, corner type and info setters; any other id
        // returns false.
        if (4 == variableId) {
            setHandler((PageCallbacks) variable);
        }
        else if (2 == variableId) {
            setCornerType((jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setInfo((com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * These two setters only store the value. They set no flag and request no rebind, and
     * executeBindings never reads them.
     */
    public void setHandler(@Nullable PageCallbacks Handler) {
        this.mHandler = Handler;
    }
    public void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    @Override
    public void setInfo(@Nullable com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x4 marks the info as changed; executeBindings tests it together with 0x8
            // through mask 0xc.
            mDirtyFlags |= 0x4L;
        }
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
        // Taking and zeroing the flags under the lock lets a setInfo that arrives mid-pass
        // schedule a new pass rather than be cleared by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCityInfoJieDaoName = null;
        java.lang.String infoTitle = null;
        java.lang.String infoCityInfoCommunityName = null;
        com.tornebex.partyorganize.data.model.DynamicOrCommunityDataInfoBean info = mInfo;
        java.util.List<java.lang.String> infoImagesList = null;
        com.tornebex.partyorganize.data.model.DynamicOrCommunityCityInfo infoCityInfo = null;
        java.lang.String infoCityInfoBuildingName = null;
        java.lang.String infoCreateTime = null;
        java.lang.String infoImagesListI0 = null;
        boolean infoImagesListI0StartsWithHttp = false;
        int infoImagesListSize = 0;
        java.lang.String javaLangStringInfoCityInfoJieDaoName = null;
        java.lang.String infoCityInfoResidenceName = null;
        java.lang.String infoImagesListI0WithHost = null;
        boolean infoImagesListSizeGt0 = false;
        java.lang.String stringEmpty = null;


        if ((dirtyFlags & 0xcL) != 0) {

                // A null info leaves every local null, so the size stays 0 and the empty-list
                // branch is taken.
                if (info != null) {
                    // read info.cityInfo
                    infoCityInfo = info.getCityInfo();
                    // read info.imagesList
                    infoImagesList = info.getImagesList();
                    // read info.title
                    infoTitle = info.getTitle();
                    // read info.createTime
                    infoCreateTime = info.getCreateTime();
                }


                // The four city names stay null when cityInfo is null.
                if (infoCityInfo != null) {
                    // read info.cityInfo.communityName
                    infoCityInfoCommunityName = infoCityInfo.getCommunityName();
                    // read info.cityInfo.buildingName
                    infoCityInfoBuildingName = infoCityInfo.getBuildingName();
                    // read info.cityInfo.jieDaoName
                    infoCityInfoJieDaoName = infoCityInfo.getJieDaoName();
                    // read info.cityInfo.residenceName
                    infoCityInfoResidenceName = infoCityInfo.getResidenceName();
                }


                if (infoImagesList != null) {
                    // read info.imagesList.size()
                    infoImagesListSize = infoImagesList.size();
                }

                    // read info.imagesList.size() > 0
                    infoImagesListSizeGt0 = (infoImagesListSize) > (0);

                // the first image is only read when the list has entries
                if (infoImagesListSizeGt0) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    // Bit 0x40 has no block of its own; it only means that stringEmpty below falls
                    // back to the empty string.
                    dirtyFlags |= 0x40L;
                }

                // Joins the names in the order jiedao, community, residence, building with no
                // separator. Names A, B, C and D give 来源：ABCD, and a null cityInfo puts the text
                // null in place of each name.
                javaLangStringInfoCityInfoJieDaoName = ("来源：") + infoCityInfoJieDaoName + infoCityInfoCommunityName + infoCityInfoResidenceName + infoCityInfoBuildingName;
        }
        // This branch is entered only after the size check found at least one entry, so get(0)
        // reads an existing element. The list is fetched again from info.
        if ((dirtyFlags & 0x80L) != 0) {

                    if (info != null) {
                        // read info.imagesList
                        infoImagesList = info.getImagesList();
                    }

                    if (infoImagesList != null) {
                        // read info.imagesList.get(0)
                        infoImagesListI0 = infoImagesList.get(0);
                    }


                    // read info.imagesList.get(0).startsWith("http")
                    if (infoImagesListI0 != null) {
                        // A URL starting with https also matches, since it starts with http; a
                        // null first entry leaves the flag false.
                        infoImagesListI0StartsWithHttp = infoImagesListI0.startsWith("http");
                    }

                if(infoImagesListI0StartsWithHttp) {
                        // 0x20 keeps the entry unchanged, while 0x10 sends it through the host
                        // prefix below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
        }

        // relative image paths get the server host in front
        if ((dirtyFlags & 0x10L) != 0) {
                infoImagesListI0WithHost = ("http://media.example" + infoImagesListI0);

        }
        if ((dirtyFlags & 0x80L) != 0) {
                // The prefixed form replaces the first entry only when that entry does not start
                // with http; otherwise the original value is kept.
                if (!infoImagesListI0StartsWithHttp) {
                        infoImagesListI0 = infoImagesListI0WithHost;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
                // With an empty or null list, the image is loaded with an empty string instead of
                // a URL.
                stringEmpty = infoImagesListSizeGt0 ? infoImagesListI0 : "";
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // The corner type passed is the constant ALL; mCornerType is not used.
            com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter.loadRoundedCorners(this.mboundView1, stringEmpty, jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, infoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.address, javaLangStringInfoCityInfoJieDaoName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.time, infoCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
