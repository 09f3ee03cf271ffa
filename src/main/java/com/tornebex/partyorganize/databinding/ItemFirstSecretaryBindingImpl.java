/*
 * Fills a contact item from a FirstSecretaryBean: a rounded portrait, the name, and labelled phone
 * and position lines. setSecretary sets flag 2 (0x4) and schedules a rebind. executeBindings takes
 * the flags, reads four fields, builds three strings and writes them through the image loader and
 * setText. cornerType and eventHandler are stored without marking anything dirty.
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
import com.tornebex.partyorganize.data.model.FirstSecretaryBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ItemFirstSecretaryBindingImpl extends ItemFirstSecretaryBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;

    public ItemFirstSecretaryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * Slots: root 0, portrait 1, nameView 2, positionView 3, phoneView 4. The base takes name,
     * phone and position in that order, so slots 2, 4 and 3 are passed in that sequence.
     */
    public ItemFirstSecretaryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.nameView.setTag(null);
        this.phoneView.setTag(null);
        this.positionView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets flag 3 (0x8), which together with the secretary bit makes up the 0xc mask,
                // so the first pass fills every view.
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
        // An id not listed here returns false.
        boolean variableSet = true;
        // variable ids: 2 = cornerType, 4 = eventHandler, 1 = secretary
        if (2 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (4 == variableId) {
            setEventHandler((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setSecretary((FirstSecretaryBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSecretary(@Nullable FirstSecretaryBean Secretary) {
        this.mSecretary = Secretary;
        synchronized(this) {
            // Flag 2 (0x4) is the only bit a setter sets here. notifyPropertyChanged(1) informs
            // the secretary's observers before the rebind is scheduled.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Stored only; no bit is set and executeBindings does not read it.
     */
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        this.mCornerType = CornerType;
    }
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
        synchronized(this) {
            // Takes and clears the flags under the lock so bits set during this pass are kept for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // dynamic value
        String secretaryZhiWuFeZhiWu = null;
        String secretaryHeadportrait = null;
        String secretaryPhoneFePhone = null;
        String secretaryPhone = null;
        String secretaryName = null;
        String secretaryHeadportraitWithBaseUrl = null;
        String secretaryZhiWu = null;
        FirstSecretaryBean secretary = mSecretary;

        // All three display strings are rebuilt whenever the secretary or a full invalidate is
        // dirty. Example: phone 123 becomes the fixed label followed by 123, and a headportrait of
        // img/p.png gets the base url prefixed. This url is always prefixed, with no http check.
        if ((dirtyFlags & 0xcL) != 0) {



                if (secretary != null) {
                    // read secretary.name
                    secretaryName = secretary.getName();
                    // read secretary.phone
                    secretaryPhone = secretary.getPhone();
                    // read secretary.headportrait
                    secretaryHeadportrait = secretary.getHeadportrait();
                    // read secretary.zhiWu
                    secretaryZhiWu = secretary.getZhiWu();
                }


                // read "联系方式:" + secretary.phone
                secretaryPhoneFePhone = "\u8054\u7cfb\u65b9\u5f0f:" + secretaryPhone;
                // read base url + secretary.headportrait
                secretaryHeadportraitWithBaseUrl = "http://portal.example" + secretaryHeadportrait;
                // read "职务:" + secretary.zhiWu
                secretaryZhiWuFeZhiWu = "\u804c\u52a1:" + secretaryZhiWu;
        }
        if ((dirtyFlags & 0xcL) != 0) {

                // The corner type is always ALL; mCornerType is not read.
                CustomBindAdapter.loadRoundedCorners(this.mboundView1, secretaryHeadportraitWithBaseUrl, RoundedCornersTransformation.CornerType.ALL);
            TextViewBindingAdapter.setText(this.nameView, secretaryName);
            TextViewBindingAdapter.setText(this.phoneView, secretaryPhoneFePhone);
            TextViewBindingAdapter.setText(this.positionView, secretaryZhiWuFeZhiWu);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cornerType
        flag 1 (0x2L): eventHandler
        flag 2 (0x4L): secretary
        flag 3 (0x8L): null
    flag mapping end*/
}
