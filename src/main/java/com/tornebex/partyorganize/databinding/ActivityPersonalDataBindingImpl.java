/*
 * Binds the personal-data screen: it holds the screen's views, takes a user record, a view model
 * and an action handler as variables, and pushes their values into the views. Each setter stores
 * its value, sets a bit in mDirtyFlags and requests a rebind. executeBindings later copies and
 * clears those bits under the object lock and updates only the views whose source bits are set.
 * The view model's loading field and the included toolbar are watched through local slots 0 and 1,
 * and clicks on six views come back through _internalCallbackOnClick, which forwards them to the
 * current handler.
 */
package com.tornebex.partyorganize.databinding;

import android.content.res.Resources;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;
import com.tornebex.partyorganize.data.model.PersonalDataCityInfo;
import com.tornebex.partyorganize.data.model.UserInfo;
import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.activity.PersonalDataActivity;
import com.tornebex.partyorganize.viewmodel.PersonalDataViewModel;
import com.jason.mvvm.ext.field.BooleanObservableField;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ActivityPersonalDataBindingImpl extends ActivityPersonalDataBinding  implements OnClickListener.Listener {

    /**
     * Describes the one included layout, placed in the root at index 0 and bound at index 23; it
     * is sized for the same 25 binding slots the constructor maps.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(25);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {23},
            new int[] {2131493198});
        // A view with an id but no binding expression still gets a slot, here index 24, which the
        // constructor passes to the base class as an edit text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296518, 24);
    }
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView tvJieDaoLabel;
    @NonNull
    public final LinearLayout llCommunity;
    @NonNull
    public final AppCompatTextView tvCommunityLabel;
    @NonNull
    public final LinearLayout llResidence;
    @NonNull
    public final AppCompatTextView tvResidenceLabel;
    @NonNull
    public final LinearLayout llBuilding;
    @NonNull
    public final AppCompatTextView tvBuildingLabel;
    @NonNull
    public final LinearLayout llCompany;
    @NonNull
    public final LinearLayout llJieDao;
    @Nullable
    public final View.OnClickListener submitClickListener;
    @Nullable
    public final View.OnClickListener jieDaoClickListener;
    @Nullable
    public final View.OnClickListener buildingClickListener;
    @Nullable
    public final View.OnClickListener headportraitClickListener;
    @Nullable
    public final View.OnClickListener residenceClickListener;
    @Nullable
    public final View.OnClickListener communityClickListener;

    /**
     * Finds every bound view under root, fills a 25-slot array (indexes 0 to 24) and hands it to
     * the next constructor.
     */
    public ActivityPersonalDataBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    public ActivityPersonalDataBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of local observation slots: slot 0 for the view model's loading
        // field and slot 1 for the toolbar binding, matching onFieldChange. The array indexes
        // decide which view lands in each base-class field, so they must stay in step with the
        // layout mapping.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[22]
            , (AppCompatEditText) bindings[21]
            , (AppCompatEditText) bindings[3]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[24]
            , (AppCompatImageView) bindings[1]
            , (ToolbarBinding) bindings[23]
            , (AppCompatTextView) bindings[8]
            , (AppCompatTextView) bindings[14]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[19]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[11]
            , (AppCompatTextView) bindings[17]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.submitButton.setTag(null);
        this.etMenPai.setTag(null);
        this.etIdCode.setTag(null);
        this.nicknameView.setTag(null);
        this.pictureView.setTag(null);
        // Registers the included toolbar binding as a child so it is bound and invalidated
        // together with this one.
        setContainedBinding(this.toolbar);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvJieDaoLabel = (AppCompatTextView) bindings[10];
        this.tvJieDaoLabel.setTag(null);
        this.llCommunity = (LinearLayout) bindings[12];
        this.llCommunity.setTag(null);
        this.tvCommunityLabel = (AppCompatTextView) bindings[13];
        this.tvCommunityLabel.setTag(null);
        this.llResidence = (LinearLayout) bindings[15];
        this.llResidence.setTag(null);
        this.tvResidenceLabel = (AppCompatTextView) bindings[16];
        this.tvResidenceLabel.setTag(null);
        this.llBuilding = (LinearLayout) bindings[18];
        this.llBuilding.setTag(null);
        this.tvBuildingLabel = (AppCompatTextView) bindings[20];
        this.tvBuildingLabel.setTag(null);
        this.llCompany = (LinearLayout) bindings[6];
        this.llCompany.setTag(null);
        this.llJieDao = (LinearLayout) bindings[9];
        this.llJieDao.setTag(null);
        this.tvAdminUserEnumName.setTag(null);
        this.tvCommunityName.setTag(null);
        this.tvCompanyName.setTag(null);
        this.tvBuildingName.setTag(null);
        this.tvZhiWu.setTag(null);
        this.tvPhone.setTag(null);
        this.tvJieDaoName.setTag(null);
        this.tvResidenceName.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on. The
        // objects are created once and never replaced, so a handler set later is picked up at
        // click time without attaching them again.
        submitClickListener = new OnClickListener(this, 6);
        jieDaoClickListener = new OnClickListener(this, 2);
        buildingClickListener = new OnClickListener(this, 5);
        headportraitClickListener = new OnClickListener(this, 1);
        residenceClickListener = new OnClickListener(this, 4);
        communityClickListener = new OnClickListener(this, 3);
        // Schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs the full-bind bit 0x80, dropping any narrower bits because a
        // full bind covers them all. The toolbar is invalidated as well because its bindings run
        // from this object's executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending work means any dirty bit here or in the toolbar, so a caller waiting for this to
        // turn false also waits for the included layout.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids are this layout's data binding variable ids; for example 1 stores the user record
        // and 6 the view model. An unlisted id returns false, so the caller knows the variable is
        // not part of this layout.
        boolean variableSet = true;
        if (3 == variableId) {
            setCornerType((RoundedCornersTransformation.CornerType) variable);
        }
        else if (5 == variableId) {
            setListener((PersonalDataActivity.ActionHandler) variable);
        }
        else if (4 == variableId) {
            setPageCallbacks((PageCallbacks) variable);
        }
        else if (1 == variableId) {
            setUserInfo((UserInfo) variable);
        }
        else if (6 == variableId) {
            setViewModel((PersonalDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCornerType(@Nullable RoundedCornersTransformation.CornerType CornerType) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and no expression in
        // executeBindings reads it.
        this.mCornerType = CornerType;
    }
    @Override
    public void setListener(@Nullable PersonalDataActivity.ActionHandler Listener) {
        // Sets bit 0x8, but no mask tested in executeBindings includes it; click listeners read
        // mListener when a click happens, not during binding.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setPageCallbacks(@Nullable PageCallbacks PageCallbacks) {
        // Like setCornerType, this stores the value without setting a bit or requesting a rebind.
        this.mPageCallbacks = PageCallbacks;
    }
    @Override
    public void setUserInfo(@Nullable UserInfo UserInfo) {
        // Bit 0x20 drives every text, label, visibility and avatar update inside the 0xa0 blocks
        // of executeBindings.
        this.mUserInfo = UserInfo;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable PersonalDataViewModel ViewModel) {
        // Bit 0x40 makes the next bind read the loading field again and move slot 0 onto the new
        // view model's field.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner on so the included toolbar observes under the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or to the contained binding;
        // unknown slots report no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((BooleanObservableField) object, fieldId);
            case 1 :
                return onChangeToolbar((ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLoading(BooleanObservableField ViewModelLoading, int fieldId) {
        // Field id 0 is the id data binding uses for a change to the whole observable, here a new
        // value in the loading field. Returning true asks for a rebind with bit 0x1 set, which
        // falls inside the 0xc1 mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
        // Bit 0x2 records a toolbar change; no mask in executeBindings contains it, and the
        // toolbar's own bindings are simply executed at the end of the bind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the flags in one locked step means a setter running during the bind
        // sets fresh bits that start another bind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Reading the variables into locals once keeps a single bind consistent even if a setter
        // replaces them partway through.
        UserInfo userInfo = mUserInfo;
        PersonalDataViewModel viewModel = mViewModel;
        // userInfo changed or a full rebind is pending
        long userInfoDirty = dirtyFlags & 0xa0L;
        String userInfoName;
        String headportraitUrl;
        int companyVisibility;
        String communityLabel;
        String residenceLabel;
        String buildingLabel;
        String jieDaoLabel;
        String userInfoAdminUserEnumName;
        String userInfoCityInfoBuildingName;
        String userInfoCityInfoResidenceName;
        String userInfoCityInfoJieDaoName;
        String userInfoIdCode;
        String userInfoCompanyName;
        int buildingVisibility;
        String userInfoPhone;
        String userInfoMenPai;
        String userInfoZhiWu;
        String userInfoCityInfoCommunityName;

        if (userInfoDirty != 0L) {
            PersonalDataCityInfo userInfoCityInfo;
            int userInfoUserEnum;
            String userInfoHeadportrait;
            // A null user record leaves every text null and the user type 0, which the steps below
            // treat like any type other than 2.
            if (userInfo != null) {
                userInfoCityInfo = userInfo.getCityInfo();
                userInfoPhone = userInfo.getPhone();
                userInfoCompanyName = userInfo.getCompanyName();
                userInfoName = userInfo.getName();
                userInfoAdminUserEnumName = userInfo.getAdminUserEnumName();
                userInfoZhiWu = userInfo.getZhiWu();
                userInfoUserEnum = userInfo.getUserEnum();
                userInfoHeadportrait = userInfo.getHeadportrait();
                userInfoMenPai = userInfo.getMenPai();
                userInfoIdCode = userInfo.getIdCode();
            } else {
                userInfoIdCode = null;
                userInfoCityInfo = null;
                userInfoPhone = null;
                userInfoHeadportrait = null;
                userInfoUserEnum = 0;
                userInfoCompanyName = null;
                userInfoName = null;
                userInfoAdminUserEnumName = null;
                userInfoZhiWu = null;
                userInfoMenPai = null;
            }
            // A missing city info clears all four area names.
            if (userInfoCityInfo != null) {
                userInfoCityInfoCommunityName = userInfoCityInfo.getCommunityName();
                userInfoCityInfoBuildingName = userInfoCityInfo.getBuildingName();
                userInfoCityInfoResidenceName = userInfoCityInfo.getResidenceName();
                userInfoCityInfoJieDaoName = userInfoCityInfo.getJieDaoName();
            } else {
                userInfoCityInfoJieDaoName = null;
                userInfoCityInfoCommunityName = null;
                userInfoCityInfoBuildingName = null;
                userInfoCityInfoResidenceName = null;
            }
            // Worked case: type 2 makes notUserEnumTwo false and picks the second string of each
            // label pair; type 1 picks the first set and shows the building row; type 0 picks the
            // first set and hides the building row.
            boolean companyNameEmpty = TextUtils.isEmpty(userInfoCompanyName);
            boolean notUserEnumTwo = userInfoUserEnum != 2;
            boolean userEnumOne = userInfoUserEnum == 1;
            // The avatar path is appended to a fixed prefix. Java string concatenation turns a
            // null path into the text "null", so the result is never a null string.
            headportraitUrl = "http://portal.example" + userInfoHeadportrait;
            // These ORs only tag the local copy of the flags with the branch taken. That copy is
            // discarded when the method returns, and no later test reads these bits.
            if (userInfoDirty != 0L) {
                dirtyFlags |= companyNameEmpty ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                if (notUserEnumTwo) {
                    dirtyFlags |= 0x200L | 0x2000L | 0x8000L | 0x20000L;
                }
                else {
                    dirtyFlags |= 0x100L | 0x1000L | 0x4000L | 0x10000L;
                }
            }
            if ((dirtyFlags & 0xa0L) != 0L) {
                dirtyFlags |= userEnumOne ? 0x80000L : 0x40000L;
            }
            // An empty or null company name hides the company row; any other text shows it.
            companyVisibility = companyNameEmpty ? View.GONE : View.VISIBLE;
            // Each label is one of two string resources, chosen by whether the user type is 2.
            communityLabel = tvCommunityLabel.getResources().getString(notUserEnumTwo ? 2131821267 : 2131821273);
            residenceLabel = notUserEnumTwo ? tvResidenceLabel.getResources().getString(2131821272) : tvResidenceLabel.getResources().getString(2131821276);
            if (notUserEnumTwo) {
                buildingLabel = tvBuildingLabel.getResources().getString(2131821269);
            }
            else {
                buildingLabel = tvBuildingLabel.getResources().getString(2131821274);
            }
            Resources resources;
            int jieDaoLabelId;
            if (notUserEnumTwo) {
                resources = tvJieDaoLabel.getResources();
                jieDaoLabelId = 2131821271;
            }
            else {
                resources = tvJieDaoLabel.getResources();
                jieDaoLabelId = 2131821275;
            }
            jieDaoLabel = resources.getString(jieDaoLabelId);
            // Only type 1 shows the building row; every other value, including 0 for a null
            // record, hides it.
            buildingVisibility = userEnumOne ? View.VISIBLE : View.GONE;
        } else {
            // These are placeholders only: every view fed from them is guarded by the same 0xa0
            // test below, so none is applied when this branch runs.
            buildingLabel = null;
            userInfoIdCode = null;
            jieDaoLabel = null;
            headportraitUrl = null;
            residenceLabel = null;
            userInfoCityInfoCommunityName = null;
            userInfoMenPai = null;
            companyVisibility = 0;
            communityLabel = null;
            userInfoAdminUserEnumName = null;
            buildingVisibility = 0;
            userInfoName = null;
            userInfoCityInfoJieDaoName = null;
            userInfoPhone = null;
            userInfoZhiWu = null;
            userInfoCompanyName = null;
            userInfoCityInfoBuildingName = null;
            userInfoCityInfoResidenceName = null;
        }
        // loading field, viewModel changed or a full rebind is pending
        long loadingDirty = dirtyFlags & 0xc1L;
        boolean viewModelLoadingGet;
        if (loadingDirty != 0L) {
            BooleanObservableField viewModelLoading;
            if (viewModel != null) {
                viewModelLoading = viewModel.getLoading();
            }
            else {
                viewModelLoading = null;
            }
            // Points observation slot 0 at the current view model's loading field and drops the
            // previous one. A null view model or field clears the slot, so later changes on an old
            // field no longer reach onFieldChange.
            updateRegistration(0, viewModelLoading);
            // safeUnbox turns a missing field or a null value into false.
            viewModelLoadingGet = ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.get() : null);
        } else {
            viewModelLoadingGet = false;
        }
        // The listener objects never change, so they are attached only on a full bind; the street
        // row is left out here because its click is set together with the loading state below.
        if ((dirtyFlags & 0x80L) != 0L) {
            this.submitButton.setOnClickListener(submitClickListener);
            this.pictureView.setOnClickListener(headportraitClickListener);
            this.llCommunity.setOnClickListener(communityClickListener);
            this.llResidence.setOnClickListener(residenceClickListener);
            this.llBuilding.setOnClickListener(buildingClickListener);
        }
        // Runs when the user record changed or on a full bind; with a null record every text is
        // set to null.
        if ((dirtyFlags & 0xa0L) != 0L) {
            TextViewBindingAdapter.setText(this.etMenPai, userInfoMenPai);
            TextViewBindingAdapter.setText(this.etIdCode, userInfoIdCode);
            TextViewBindingAdapter.setText(this.nicknameView, userInfoName);
            // The drawables are resolved through AppCompatResources, which also handles vector
            // drawables on older platforms.
            CustomBindAdapter.loadCircle(this.pictureView, headportraitUrl, AppCompatResources.getDrawable(this.pictureView.getContext(), 2131230862),
                    AppCompatResources.getDrawable(this.pictureView.getContext(), 2131230862));
            TextViewBindingAdapter.setText(this.tvJieDaoLabel, jieDaoLabel);
            TextViewBindingAdapter.setText(this.tvCommunityLabel, communityLabel);
            TextViewBindingAdapter.setText(this.tvResidenceLabel, residenceLabel);
            this.llBuilding.setVisibility(buildingVisibility);
            TextViewBindingAdapter.setText(this.tvBuildingLabel, buildingLabel);
            this.llCompany.setVisibility(companyVisibility);
            TextViewBindingAdapter.setText(this.tvAdminUserEnumName, userInfoAdminUserEnumName);
            TextViewBindingAdapter.setText(this.tvCommunityName, userInfoCityInfoCommunityName);
            TextViewBindingAdapter.setText(this.tvCompanyName, userInfoCompanyName);
            TextViewBindingAdapter.setText(this.tvBuildingName, userInfoCityInfoBuildingName);
            TextViewBindingAdapter.setText(this.tvZhiWu, userInfoZhiWu);
            TextViewBindingAdapter.setText(this.tvPhone, userInfoPhone);
            TextViewBindingAdapter.setText(this.tvJieDaoName, userInfoCityInfoJieDaoName);
            TextViewBindingAdapter.setText(this.tvResidenceName, userInfoCityInfoResidenceName);
        }
        // The loading value feeds the rows directly. When it is true, the community, residence and
        // building rows are enabled and the street row is made clickable with its listener. When
        // it is false, or the field is missing, they are disabled and the street row is not
        // clickable.
        if (loadingDirty != 0L) {
            this.llCommunity.setEnabled(viewModelLoadingGet);
            this.llResidence.setEnabled(viewModelLoadingGet);
            this.llBuilding.setEnabled(viewModelLoadingGet);
            ViewBindingAdapter.setOnClick(this.llJieDao, jieDaoClickListener, viewModelLoadingGet);
        }
        // The toolbar's pending bindings run after this layout's on every bind.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    /**
     * Source ids: 1 avatar, 2 street, 3 community, 4 small area, 5 building, 6 submit.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 6: {
                // Each case reads mListener once into a local, so the null check and the call see
                // the same handler; with no handler set, a click does nothing.
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.submitUserInfo();
                }
                break;
            }
            case 2: {
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.showStreetPicker();
                }
                break;
            }
            case 5: {
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.showFloorPicker();
                }
                break;
            }
            case 1: {
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.openImagePicker();
                }
                break;
            }
            case 4: {
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.showSmallAreaPicker();
                }
                break;
            }
            case 3: {
                PersonalDataActivity.ActionHandler listener = mListener;
                if (listener != null) {
                    listener.showCommunityPicker();
                }
                break;
            }
            // Any id outside 1 to 6 is ignored.
            default:
                break;
        }
    }
    /**
     * The initializer runs right after the base constructor returns, and the constructor's
     * invalidateAll then replaces it with 0x80. Bits used: 0x1 loading field, 0x2 toolbar, 0x8
     * handler, 0x20 user record, 0x40 view model, 0x80 full bind.
     */
    public long mDirtyFlags = -1L;
}
