/*
 * Connects the company registration views to a click handler and to a LoginViewModel's loading
 * field. The constructor takes the inflated views from a slot array and builds numbered click
 * callbacks that all call back into _internalCallbackOnClick. It then calls invalidateAll so the
 * first pass attaches those callbacks. Each setter, and each change of the observed loading field,
 * sets a bit in mDirtyFlags and asks for a rebind; executeBindings takes and clears those bits and
 * applies only the parts they cover. Apart from its initializer, mDirtyFlags is read and written
 * only inside synchronized(this).
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.R;

/**
 * Binds the company registration layout. Ten clickable views forward to one CompanyClickHandler
 * through numbered callbacks. Four rows show or hide with loginViewModel.loading.
 */
public class ActivityRegisterCompanyBindingImpl extends ActivityRegisterCompanyBinding implements com.tornebex.partyorganize.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts, so mapBindings builds no nested bindings.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Gives each view that is only looked up by id a fixed slot in the bindings array. These are
     * slots 12 to 27, while slots 0 to 11 hold the views this class and its base bind directly.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // A slot here must match the index the constructor casts. For example, logo_view lands in
        // slot 12 and is passed to the base class as a plain View, and company_edit lands in slot
        // 13 and is cast to AppCompatEditText.
        sViewsWithIds.put(R.id.logo_view, 12);
        sViewsWithIds.put(R.id.company_edit, 13);
        sViewsWithIds.put(R.id.party_member_edit, 14);
        sViewsWithIds.put(R.id.phone_edit, 15);
        sViewsWithIds.put(R.id.sms_code_edit, 16);
        sViewsWithIds.put(R.id.first_secretary_edit, 17);
        sViewsWithIds.put(R.id.street_edit, 18);
        sViewsWithIds.put(R.id.community_edit, 19);
        sViewsWithIds.put(R.id.second_divider, 20);
        sViewsWithIds.put(R.id.small_area_edit, 21);
        sViewsWithIds.put(R.id.account_edit, 22);
        sViewsWithIds.put(R.id.password_edit, 23);
        sViewsWithIds.put(R.id.new_password_edit, 24);
        sViewsWithIds.put(R.id.choice_item_view, 25);
        sViewsWithIds.put(R.id.memo_view, 26);
        sViewsWithIds.put(R.id.first_divider, 27);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * Each mboundViewN sits in slot N of the bindings array, and slot 0, the root, is rootLayout.
     * mboundView1 and mboundView3 to mboundView8 take clicks, and mboundView6 to mboundView9 also
     * follow loading.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final android.widget.LinearLayout mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    /**
     * Slot 9 is a plain View with no click listener; only its visibility is bound.
     */
    @NonNull
    public final android.view.View mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    /**
     * Every mCallbackN is created once in the constructor with source id N and is never replaced,
     * so changing the listener needs no re-attachment.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback8;
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    /**
     * Used on inflation: mapBindings walks the root view into a 28-slot array, one past
     * first_divider's slot 27, and the other constructor then casts the slots.
     */
    public ActivityRegisterCompanyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterCompanyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds loginViewModel.loading. Each
        // bindings index must hold the view type it is cast to here, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (com.tornebex.partyorganize.widget.CountdownView) bindings[10]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[13]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[25]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[22]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[23]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.view.View) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            );
        // The base constructor stored these three views in its own fields, so their tags are
        // cleared through those fields once mapBindings has found the views.
        this.submitButton.setTag(null);
        this.countdownView.setTag(null);
        this.imageView.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.view.View) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback10 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 10);
        // Each callback keeps this binding and its number; a click on the view it is attached to
        // calls _internalCallbackOnClick with that number.
        mCallback8 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 8);
        mCallback6 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 6);
        mCallback5 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 5);
        mCallback3 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 1);
        mCallback9 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 9);
        mCallback7 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 7);
        mCallback4 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 4);
        mCallback2 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 2);
        // The field initializer set mDirtyFlags to all ones. This call narrows it to 0x8 so the
        // first pass attaches every listener and applies the loading visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules a binding pass rather than running executeBindings here.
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
     * Untyped setter keyed by variable id. A value of the wrong type for a known id throws
     * ClassCastException at the cast. An unknown id changes nothing and returns false, so the
     * caller can tell the value was not used.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 5 is the listener, 6 the login view model
        if (5 == variableId) {
            setListener((com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler) variable);
        }
        else if (6 == variableId) {
            setLoginViewModel((com.tornebex.partyorganize.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The new handler applies from the next click, because each case of _internalCallbackOnClick
     * reads mListener when the click arrives. The 0x2 bit set below is in neither mask that
     * executeBindings tests.
     */
    @Override
    public void setListener(@Nullable com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's property 5, then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * A new or null view model sets bit 2, which is in the 0xd mask. The next pass therefore
     * re-reads loading from that model and moves the field's observer to it.
     */
    @Override
    public void setLoginViewModel(@Nullable com.tornebex.partyorganize.viewmodel.LoginViewModel LoginViewModel) {
        this.mLoginViewModel = LoginViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Called by the base class when a registered observable fires. localFieldId is the slot given
     * to updateRegistration, and only slot 0 is used here. Returning true makes the base class
     * request a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return handleFieldChange((com.jason.mvvm.ext.field.BooleanObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0 for a change of the loading field itself. Any other field id is ignored and
     * returns false, so no rebind follows.
     */
    public final boolean handleFieldChange(com.jason.mvvm.ext.field.BooleanObservableField loginViewModelLoading, int fieldId) {
        switch (fieldId) {
            // 0: the whole field changed
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after construction the flags are 0x8, so the listener block and both 0xd blocks
     * run. If loading later flips to true, the flags are 0x1. Loading is then re-read and
     * mboundView6 to mboundView9 become VISIBLE, while the listener block is skipped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock means a change that arrives during this pass sets
        // fresh bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        int loginViewModelLoadingViewVISIBLEViewGONE = 0;
        com.jason.mvvm.ext.field.BooleanObservableField loginViewModelLoading = null;
        boolean loginViewModelLoadingGet = false;

        // 0xd covers bits 0, 2 and 3: the loading field, the view model, or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                // With no view model, loading stays null and the rows below are hidden.
                if (loginViewModel != null) {
                    // read loginViewModel.loading (true while the member is on the job: the area rows are needed)
                    loginViewModelLoading = loginViewModel.getLoading();
                }
                // Runs even for null, because registering null in slot 0 drops the observer on any
                // earlier field. A new field takes that observer's place, so only the current
                // model's field can set bit 0.
                updateRegistration(0, loginViewModelLoading);

                // safeUnbox turns a null Boolean into false, so an empty field also hides the
                // rows.
                if (loginViewModelLoading != null) {
                    // read loginViewModel.loading.get()
                    loginViewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelLoading.get());
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(loginViewModelLoadingGet) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read loginViewModel.loading.get() ? View.VISIBLE : View.GONE
                    loginViewModelLoadingViewVISIBLEViewGONE = ((loginViewModelLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Only bit 3, set by invalidateAll, reattaches listeners; the callbacks never change, so
        // later passes skip this block.
        if ((dirtyFlags & 0x8L) != 0) {

            // Wiring: submitButton gets 10, countdownView 9, imageView 2 and mboundView1 1, and
            // mboundView3 to mboundView8 get 3 to 8. A tap on submitButton thus reaches case 10
            // and submitRegister.
            this.submitButton.setOnClickListener(mCallback10);
            this.countdownView.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
        }
        // Uses the same mask as the read above, so the value applied here was computed in this
        // pass. mboundView3 to mboundView5 are never hidden or shown by this class.
        if ((dirtyFlags & 0xdL) != 0) {

            this.mboundView6.setVisibility(loginViewModelLoadingViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(loginViewModelLoadingViewVISIBLEViewGONE);
            this.mboundView8.setVisibility(loginViewModelLoadingViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(loginViewModelLoadingViewVISIBLEViewGONE);
        }
    }
    /**
     * Single entry for all ten callbacks, switched on the number each got in the constructor. A
     * null mListener makes the click do nothing, so taps before setListener, or after it is set to
     * null, are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.onBack();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.openImagePicker();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showCompanyPicker();
                }
                break;
            }
            case 4: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showFirstSecretaryPicker();
                }
                break;
            }
            case 5: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showPartyMemberPicker();
                }
                break;
            }
            case 6: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showStreetPicker();
                }
                break;
            }
            case 7: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showCommunityPicker();
                }
                break;
            }
            case 8: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showSmallAreaPicker();
                }
                break;
            }
            case 9: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.sendSmsCode();
                }
                break;
            }
            case 10: {
                com.tornebex.partyorganize.ui.activity.RegisterCompanyActivity.CompanyClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.submitRegister();
                }
                break;
            }
            // Source ids other than 1 to 10 fall through with no effect; the constructor creates
            // no others.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.loading
        flag 1 (0x2L): listener
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
        flag 4 (0x10L): android.view.View.GONE
        flag 5 (0x20L): android.view.View.VISIBLE
    flag mapping end*/
}
