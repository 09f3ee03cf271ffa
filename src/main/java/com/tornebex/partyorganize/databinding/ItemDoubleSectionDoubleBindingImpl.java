/*
 * Binds one list item to a CommunityActivityDynamicsBean, showing an image, a title, a source line
 * and a time. Setting info stores the bean, sets a bit in mDirtyFlags and schedules a rebind.
 * executeBindings then takes and clears those bits, reads the bean once and writes the results
 * into the views. The image url is worked out in stages: a non-empty image list sets one flag, a
 * first entry starting with http sets another, and only then is the url built. cornerType and
 * eventHandler are stored but mark nothing dirty, so changing only them causes no rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;
import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsCityInfo;

import app.ui.base.callback.PageCallbacks;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Keeps the two unnamed views, the root LinearLayout and the image, alongside the three text views
 * that the base class holds.
 */
public class ItemDoubleSectionDoubleBindingImpl extends ItemDoubleSectionDoubleBinding  {

    /**
     * Null because the layout has no included layouts and no views that are found by id alone.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public ItemDoubleSectionDoubleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a five-slot array: root at 0, the image at 1, then contentView,
        // timeView and titleView at 2 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the array that mapBindings filled and passes 0 local observable fields to the base,
     * which is why onFieldChange never has work to do. It clears each view's tag, registers this
     * binding on the root and then calls invalidateAll to queue the first full bind.
     */
    public ItemDoubleSectionDoubleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[4]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.titleView.setTag(null);
        this.contentView.setTag(null);
        this.timeView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 3 (0x8). The 0xc mask in executeBindings includes it, so the
                // first pass writes every view even when info is still null.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value from before
            // invalidateAll overwrites it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not taken.
        boolean variableSet = true;
        // variable ids: 4 = eventHandler, 2 = cornerType, 1 = info
        if (4 == variableId) {
            setEventHandler((PageCallbacks) variable);
        }
        else if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (1 == variableId) {
            setInfo((CommunityActivityDynamicsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInfo(@Nullable CommunityActivityDynamicsBean Info) {
        this.mInfo = Info;
        synchronized(this) {
            // info is the only variable that sets a bit (flag 2, 0x4). notifyPropertyChanged(1)
            // informs info's observers, and requestRebind schedules executeBindings instead of
            // running it here.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stored only. No dirty bit is set, and executeBindings passes CornerType.ALL itself, so this
     * value never reaches the image.
     */
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
    /**
     * Stored only; executeBindings never reads it.
     */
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
        // Taking and clearing the flags under the lock means a setter that runs during this pass
        // sets its bit in the fresh mDirtyFlags. The next pass then picks it up instead of losing
        // it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dynamic value
        String infoCityInfoBuildingName = null;
        String infoCityInfoCommunityName = null;
        List<String> infoImagesList = null;
        String infoCityInfoResidenceName = null;
        String infoImagesList0 = null;
        String infoCreateTime = null;
        boolean infoImagesListIsHasImg = false;
        CommunityActivityDynamicsCityInfo infoCityInfo = null;
        CommunityActivityDynamicsBean info = mInfo;
        String infoImagesList0WithBaseUrl = null;
        String infoImagesList0Url = null;
        String infoCityInfoSource = null;
        int infoImagesListSize = 0;
        String infoCityInfoJieDaoName = null;
        String infoTitle = null;
        boolean infoImagesList0StartsWithHttp = false;

        // 0xc stands for info (0x4) or a full invalidate (0x8). Other bits on their own leave the
        // views untouched.
        if ((dirtyFlags & 0xcL) != 0) {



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


                // With no cityInfo the four names stay null; a null name adds nothing to the source
                // line.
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
                infoImagesListIsHasImg = infoImagesListSize > 0;
                // Example: a list of two entries gives size 2 and sets flag 7 (0x80). A null or
                // empty list leaves size 0 and sets flag 6 (0x40), which skips the url steps
                // below.
                if(dirtyFlags != 0) {
                    if(infoImagesListIsHasImg) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                // read "来源：" + jieDaoName + communityName + residenceName + buildingName
                infoCityInfoSource = "\u6765\u6e90\uff1a" + java.util.Objects.toString(infoCityInfoJieDaoName, "") + java.util.Objects.toString(infoCityInfoCommunityName, "") + java.util.Objects.toString(infoCityInfoResidenceName, "") + java.util.Objects.toString(infoCityInfoBuildingName, "");
        }
        // Entered only when 0x80 was set just above, so get(0) runs on a list with at least one
        // entry. The list is read again from info.
        if ((dirtyFlags & 0x80L) != 0) {



                if (info != null) {
                    // read info.imagesList
                    infoImagesList = info.getImagesList();
                }


                if (infoImagesList != null) {
                    // read info.imagesList.get(0)
                    infoImagesList0 = infoImagesList.get(0);
                }


                if (infoImagesList0 != null) {
                    // read info.imagesList.get(0).startsWith("http")
                    infoImagesList0StartsWithHttp = infoImagesList0.startsWith("http");
                }
                // Example: an entry beginning with http sets flag 5 (0x20) and is used unchanged.
                // An entry such as img/a.png sets flag 4 (0x10) and gets the base url put in
                // front.
                if(dirtyFlags != 0) {
                    if(infoImagesList0StartsWithHttp) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
        }
        // Runs only when flag 4 was set above, so the prefixed string is built only for entries
        // that do not start with http.
        if ((dirtyFlags & 0x10L) != 0) {
                // relative image path: prefix it with the portal base url
                infoImagesList0WithBaseUrl = "http://portal.example" + infoImagesList0;
        }
        if ((dirtyFlags & 0x80L) != 0) {
                // read info.imagesList.get(0).startsWith("http") ? info.imagesList.get(0) : (base url + info.imagesList.get(0))
                infoImagesList0Url = (infoImagesList0StartsWithHttp) ? infoImagesList0 : infoImagesList0WithBaseUrl;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // With no images the loader receives an empty string; otherwise it receives the
                // url chosen above. The corner type here is always ALL.
                CustomBindAdapter.loadRoundedCorners(this.mboundView1, (infoImagesListIsHasImg ? infoImagesList0Url : ""), RoundedCornersTransformation.CornerType.ALL);
            // Title and time are passed through unchanged. A null bean leaves the title and time
            // null and reduces the source line to its fixed prefix.
            TextViewBindingAdapter.setText(this.titleView, infoTitle);
            TextViewBindingAdapter.setText(this.contentView, infoCityInfoSource);
            TextViewBindingAdapter.setText(this.timeView, infoCreateTime);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): eventHandler
        flag 1 (0x2L): cornerType
        flag 2 (0x4L): info
        flag 3 (0x8L): null
        flag 4 (0x10L): info.imagesList.get(0) does not start with "http"
        flag 5 (0x20L): info.imagesList.get(0) starts with "http"
        flag 6 (0x40L): info.imagesList is null or empty
        flag 7 (0x80L): info.imagesList is not empty
    flag mapping end*/
}
