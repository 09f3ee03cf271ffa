/*
 * Binds an activity-news row from a dynamics bean: title, creation time, a source line built from
 * four city names, and the first image of the bean's list. setDynamics records the bean and
 * requests a rebind. executeBindings takes the dirty bits under the lock and adds branch bits to
 * its local copy as it decides two cases: whether the list has an image, and whether the first
 * entry is absolute. It then chooses the image address and writes all four views. Corner type and
 * click handler are stored without a rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemTrinityBindingImpl extends ItemTrinityBinding  {

    /**
     * Null: no included layouts and no views that carry only an id are collected.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public ItemTrinityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 is the layout, 1 the image, and 2 to 4 the title, source and time views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ItemTrinityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.sourceView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        // Runs last because it schedules the first pass over the views assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned rather than ORed, since the 0xc mask covers this bit.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // variable ids: 1 dynamics, 2 corner type, 4 click handler
        boolean variableSet = true;
        // The order of the checks differs from the sibling bindings but maps the same ids; an
        // unknown id returns false.
        if (4 == variableId) {
            setClickHandler((PageCallbacks) variable);
        }
        else if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setDynamics((com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDynamics(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean Dynamics) {
        // The field is set before bit 0x4, so the pass that sees the bit reads this bean; id 1
        // matches setVariable's id for dynamics.
        this.mDynamics = Dynamics;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        // Stores the value only; the row is not marked dirty.
        this.mCornerType = CornerType;
    }
    public void setClickHandler(@Nullable PageCallbacks ClickHandler) {
        this.mClickHandler = ClickHandler;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes are ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        // These start at 0 and false, so a null bean or list reads as having no images.
        int dynamicsImagesListSize = 0;
        boolean dynamicsImagesList0StartsWithHttp = false;
        long dirtyFlags = 0;
        synchronized(this) {
            // Only the 0x4 and 0x8 bits are ever stored; the branch bits below exist only in this
            // local copy and last for one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean dynamics = this.mDynamics;
        com.tornebex.partyorganize.data.model.CommunityActivityDynamicsCityInfo dynamicsCityInfo = null;
        java.util.List<java.lang.String> dynamicsImagesList = null;
        java.lang.String dynamicsTitle = null;
        java.lang.String dynamicsCreateTime = null;
        java.lang.String dynamicsCityInfoCommunityName = null;
        java.lang.String dynamicsCityInfoBuildingName = null;
        java.lang.String dynamicsCityInfoJieDaoName = null;
        java.lang.String dynamicsCityInfoResidenceName = null;
        java.lang.String dynamicsSource = null;
        boolean dynamicsImagesListSizeGreaterThan0 = false;
        java.lang.String dynamicsImagesListGet0 = null;

        if ((dirtyFlags & 0xcL) != 0) {

                if (dynamics != null) {
                    // read dynamics.getCityInfo()
                    dynamicsCityInfo = dynamics.getCityInfo();
                    // read dynamics.getImagesList()
                    dynamicsImagesList = dynamics.getImagesList();
                    // read dynamics.getTitle()
                    dynamicsTitle = dynamics.getTitle();
                    // read dynamics.getCreateTime()
                    dynamicsCreateTime = dynamics.getCreateTime();
                }
                // cityInfo is null when the bean is null or has none. All four names then stay
                // null and the source line is just the fixed prefix.
                if(dynamicsCityInfo != null) {
                    // read dynamicsCityInfo.getCommunityName()
                    dynamicsCityInfoCommunityName = dynamicsCityInfo.getCommunityName();
                    // read dynamicsCityInfo.getBuildingName()
                    dynamicsCityInfoBuildingName = dynamicsCityInfo.getBuildingName();
                    // read dynamicsCityInfo.getJieDaoName()
                    dynamicsCityInfoJieDaoName = dynamicsCityInfo.getJieDaoName();
                    // read dynamicsCityInfo.getResidenceName()
                    dynamicsCityInfoResidenceName = dynamicsCityInfo.getResidenceName();
                }
                // A null list keeps size 0 and is treated like an empty one.
                if(dynamicsImagesList != null) {
                    // read dynamicsImagesList.size()
                    dynamicsImagesListSize = dynamicsImagesList.size();
                }

                // read ("\u6765\u6e90\uff1a") + (dynamics.getCityInfo().getJieDaoName())
                dynamicsSource = ("来源：") + java.util.Objects.toString(dynamicsCityInfoJieDaoName, "");
                // append the community, residence and building names
                dynamicsSource = (dynamicsSource) + java.util.Objects.toString(dynamicsCityInfoCommunityName, "");
                // No separator is inserted: street A, community B, residence C and building D give
                // the prefix followed by ABCD; a null name adds nothing.
                dynamicsSource = (dynamicsSource) + java.util.Objects.toString(dynamicsCityInfoResidenceName, "");
                dynamicsSource = (dynamicsSource) + java.util.Objects.toString(dynamicsCityInfoBuildingName, "");
                // read dynamics.getImagesList().size() > 0
                dynamicsImagesListSizeGreaterThan0 = (dynamicsImagesListSize) > (0);
            // 0x80 marks a list with at least one entry, 0x40 an empty one, and only 0x80 is
            // tested below.
            if((dirtyFlags & 0xcL) != 0) {
                if(dynamicsImagesListSizeGreaterThan0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
        }

        // get(0) cannot go out of range here because 0x80 is set only when the size is above zero.
        if ((dirtyFlags & 0x80L) != 0) {

                if (dynamics != null) {
                    // read dynamics.getImagesList()
                    dynamicsImagesList = dynamics.getImagesList();
                }

                if (dynamicsImagesList != null) {
                    // read dynamics.getImagesList().get(0)
                    dynamicsImagesListGet0 = dynamicsImagesList.get(0);
                }

                // A null first entry leaves the flag false and takes the prefixed branch, giving
                // the prefix followed by the text null.
                if (dynamicsImagesListGet0 != null) {
                    // read dynamics.getImagesList().get(0).startsWith("http")
                    dynamicsImagesList0StartsWithHttp = dynamicsImagesListGet0.startsWith("http");
                }
            // Example: an entry starting with http (https included) sets 0x20; an entry such as
            // img/a.png sets 0x10.
            if((dirtyFlags & 0x80L) != 0) {
                if(dynamicsImagesList0StartsWithHttp) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }
        java.lang.String dynamicsFirstImageUrl = null;
        java.lang.String dynamicsPrefixedFirstImageUrl = null;

        // 0x10 is added only inside the 0x80 branch, so the prefix is built only for a non-empty
        // list whose first entry is relative.
        if ((dirtyFlags & 0x10L) != 0) {

            // read ("http://server.example") + (dynamics.getImagesList().get(0))
            dynamicsPrefixedFirstImageUrl = ("http://server.example") + (dynamicsImagesListGet0);
        }

        // Example: img/a.png becomes the prefix plus img/a.png, while an entry that already starts
        // with http is passed through unchanged.
        if ((dirtyFlags & 0x80L) != 0) {

                // absolute image addresses are used as they are, relative ones get the server prefix
                dynamicsFirstImageUrl = ((dynamicsImagesList0StartsWithHttp) ? dynamicsImagesListGet0 : dynamicsPrefixedFirstImageUrl);
        }
        java.lang.String dynamicsImageUrl = null;

        // An empty or null list gives the image loader an empty string instead of an address.
        if ((dirtyFlags & 0xcL) != 0) {

                if (dynamicsImagesListSizeGreaterThan0) {
                    dynamicsImageUrl = dynamicsFirstImageUrl;
                }
                else {
                    dynamicsImageUrl = "";
                }
        }
        // All four views are written only when bit 0x4 or 0x8 was pending; the image call always
        // passes CornerType.ALL.
        if ((dirtyFlags & 0xcL) != 0) {
            CustomBindAdapter.loadRoundedCorners(this.mboundView1, dynamicsImageUrl, RoundedCornersTransformation.CornerType.ALL);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, dynamicsTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceView, dynamicsSource);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeView, dynamicsCreateTime);
        }
    }
    // dirty flag: 0x4L dynamics changed, 0x8L invalidate all,
    // 0x10L/0x20L first image relative/absolute, 0x40L/0x80L image list empty/not empty
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
