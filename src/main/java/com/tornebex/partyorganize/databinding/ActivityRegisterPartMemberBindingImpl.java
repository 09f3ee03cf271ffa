/*
 * Connects the party member registration views to a click handler and to a LoginViewModel's
 * passwordHidden field. The constructor takes the inflated views from a slot array and builds
 * numbered click callbacks that call back into _internalCallbackOnClick. It then calls
 * invalidateAll so the first pass attaches those callbacks. Setters and changes of the observed
 * field set bits in mDirtyFlags and request a rebind. executeBindings takes and clears the bits,
 * then sets extraLayout's visibility and the text of four labels from one boolean. Apart from its
 * initializer, mDirtyFlags is touched only inside synchronized(this).
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.R;

/**
 * Binds the party member registration layout. Ten clickable views forward to one
 * PartyMemberClickHandler. loginViewModel.passwordHidden (true for the urban region type) shows or
 * hides extraLayout, the building row, and switches the four area labels between the urban and
 * the rural words.
 */
public class ActivityRegisterPartMemberBindingImpl extends ActivityRegisterPartMemberBinding implements com.tornebex.partyorganize.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Fixed slots for views looked up only by id, here 15 to 31; slots 0 to 14 hold the views this
     * class or its base binds.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots must match the casts in the constructor. For example, avatar_divider goes to slot
        // 15 and is passed on as a plain View, and et_name goes to slot 16 and is cast to
        // AppCompatEditText.
        sViewsWithIds.put(R.id.avatar_divider, 15);
        sViewsWithIds.put(R.id.et_name, 16);
        sViewsWithIds.put(R.id.et_id_card, 17);
        sViewsWithIds.put(R.id.et_post, 18);
        sViewsWithIds.put(R.id.tv_region_type, 19);
        sViewsWithIds.put(R.id.tv_street, 20);
        sViewsWithIds.put(R.id.tv_community, 21);
        sViewsWithIds.put(R.id.tv_small_area, 22);
        sViewsWithIds.put(R.id.tv_member_type, 23);
        sViewsWithIds.put(R.id.et_spare, 24);
        sViewsWithIds.put(R.id.tv_floor, 25);
        sViewsWithIds.put(R.id.et_phone, 26);
        sViewsWithIds.put(R.id.et_code, 27);
        sViewsWithIds.put(R.id.et_password, 28);
        sViewsWithIds.put(R.id.et_confirm_password, 29);
        sViewsWithIds.put(R.id.cb_agreement, 30);
        sViewsWithIds.put(R.id.tv_agreement, 31);
    }
    // views
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    /**
     * Each mboundViewN sits in slot N, and rootLayout is slot 0. The image in slot 1 and the
     * layouts in slots 3, 4, 6, 8 and 12 take clicks. The text views in slots 5, 7, 9 and 11 get
     * their text from passwordHidden.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    public final android.widget.LinearLayout mboundView12;
    @NonNull
    public final android.widget.LinearLayout mboundView3;
    @NonNull
    public final android.widget.LinearLayout mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final android.widget.LinearLayout mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final android.widget.LinearLayout mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;
    // listeners
    @Nullable
    public final android.view.View.OnClickListener mCallback6;
    /**
     * Every mCallbackN is built once in the constructor with source id N and is never replaced, so
     * a listener change needs no re-attachment.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback10;
    @Nullable
    public final android.view.View.OnClickListener mCallback9;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback7;
    @Nullable
    public final android.view.View.OnClickListener mCallback5;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    /**
     * Used on inflation: mapBindings fills a 32-slot array, one past tv_agreement's slot 31, which
     * the other constructor then casts.
     */
    public ActivityRegisterPartMemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterPartMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; slot 0 holds loginViewModel.passwordHidden. Each
        // bindings index must hold the view type it is cast to here, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[14]
            , (com.tornebex.partyorganize.widget.CountdownView) bindings[13]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[30]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[24]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[17]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[18]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[16]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[28]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[29]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[26]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[27]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.view.View) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            );
        // These four views were stored by the base constructor, so their tags are cleared through
        // its fields once mapBindings has found them.
        this.submitButton.setTag(null);
        this.countdownView.setTag(null);
        this.imageView.setTag(null);
        this.extraLayout.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be found from that view later.
        setRootTag(root);
        // listeners
        mCallback6 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 6);
        // Each callback holds this binding and its number; a click on its view calls
        // _internalCallbackOnClick with that number.
        mCallback2 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 2);
        mCallback10 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 10);
        mCallback9 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 9);
        mCallback3 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 4);
        mCallback7 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 7);
        mCallback5 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 8);
        // mDirtyFlags starts as all ones from its initializer. This call narrows it to 0x8 so the
        // first pass attaches listeners and applies the visibility and labels.
        invalidateAll();
    }

    /**
     * Assigns 0x8 instead of ORing. Bit 3 is tested for the listeners and is part of the 0xd mask,
     * so it alone drives every block of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Schedules a binding pass; executeBindings does not run inside this call.
        requestRebind();
    }

    /**
     * True while any bit is set, bit 1 from setListener included, even though no block of
     * executeBindings tests that bit.
     */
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
     * Untyped setter keyed by variable id. The cast throws ClassCastException on a value of the
     * wrong type for a known id. An unknown id changes nothing and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable ids: 5 is the listener, 6 the login view model
        if (5 == variableId) {
            setListener((com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler) variable);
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
     * Takes effect at the next click, since each case of _internalCallbackOnClick reads mListener
     * when called. The 0x2 bit is outside both masks that executeBindings tests.
     */
    @Override
    public void setListener(@Nullable com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this binding's property 5 before scheduling the pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    /**
     * Bit 2 is in the 0xd mask, so a new or null model makes the next pass re-read passwordHidden
     * from it and move the field's observer over.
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
     * Called by the base class when a registered observable fires. Slot 0, the only one used, is
     * the passwordHidden field. A true result makes the base class request a rebind.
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
     * Field id 0 sets bit 0; any other id returns false and causes no rebind.
     */
    public final boolean handleFieldChange(com.jason.mvvm.ext.field.BooleanObservableField loginViewModelPasswordHidden, int fieldId) {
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
     * Example: if passwordHidden flips to false, the flags are 0x1 and the 0xd blocks run.
     * extraLayout turns GONE and each label takes the second resource id of its pair, while the
     * listener block, which needs 0x8, is skipped. With passwordHidden true, the same pass shows
     * extraLayout and uses the first id of each pair.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing together under the lock keeps a change that lands during this pass
        // for the next pass, instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tornebex.partyorganize.viewmodel.LoginViewModel loginViewModel = mLoginViewModel;
        int loginViewModelPasswordHiddenViewVISIBLEViewGONE = 0;
        com.jason.mvvm.ext.field.BooleanObservableField loginViewModelPasswordHidden = null;
        boolean loginViewModelPasswordHiddenGet = false;
        java.lang.String mboundView11Text = null;
        java.lang.String mboundView5Text = null;
        java.lang.String mboundView7Text = null;
        java.lang.String mboundView9Text = null;

        // 0xd is bits 0, 2 and 3: the field, the view model, or a full invalidate.
        if ((dirtyFlags & 0xdL) != 0) {

                // Without a view model the field stays null and the boolean stays false.
                if (loginViewModel != null) {
                    // read loginViewModel.passwordHidden
                    loginViewModelPasswordHidden = loginViewModel.getPasswordHidden();
                }
                // Called even with null: slot 0 drops its observer on any earlier field and, for a
                // new field, observes that one instead. As a result, only the current model's
                // field can set bit 0.
                updateRegistration(0, loginViewModelPasswordHidden);

                // safeUnbox maps a null Boolean to false, so an empty field counts as false:
                // extraLayout is GONE and each label gets the second resource of its pair.
                if (loginViewModelPasswordHidden != null) {
                    // read loginViewModel.passwordHidden.get()
                    loginViewModelPasswordHiddenGet = androidx.databinding.ViewDataBinding.safeUnbox(loginViewModelPasswordHidden.get());
                }
                if((dirtyFlags & 0xdL) != 0) {
                    if(loginViewModelPasswordHiddenGet) {
                            dirtyFlags |= 0x20L | 0x80L | 0x200L | 0x800L | 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x10L | 0x40L | 0x100L | 0x400L | 0x1000L;
                    }
                }

                    // read loginViewModel.passwordHidden.get() ? View.VISIBLE : View.GONE
                    loginViewModelPasswordHiddenViewVISIBLEViewGONE = ((loginViewModelPasswordHiddenGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // Each label picks one of two string resource ids by the same boolean and
                    // resolves it through its own view's resources, so all four labels switch
                    // together.
                    mboundView7Text = this.mboundView7.getResources().getString((loginViewModelPasswordHiddenGet) ? (2131821267) : (2131821273));
                    mboundView9Text = this.mboundView9.getResources().getString((loginViewModelPasswordHiddenGet) ? (2131821272) : (2131821276));
                    mboundView11Text = this.mboundView11.getResources().getString((loginViewModelPasswordHiddenGet) ? (2131821269) : (2131821274));
                    mboundView5Text = this.mboundView5.getResources().getString((loginViewModelPasswordHiddenGet) ? (2131821271) : (2131821275));
        }
        // Listeners are attached only on a full invalidate, as the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {

            // Here submitButton gets 10, countdownView 9 and imageView 2, so tapping countdownView
            // reaches case 9 and sendVerifyCode.
            this.submitButton.setOnClickListener(mCallback10);
            this.countdownView.setOnClickListener(mCallback9);
            this.imageView.setOnClickListener(mCallback2);
            // extraLayout is the building row (callback 8, floor picker); it takes clicks only
            // while passwordHidden makes it VISIBLE. mboundView12 is the small-area row (callback
            // 7).
            this.extraLayout.setOnClickListener(mCallback8);
            // mboundView1 gets 1, so a tap on it reaches case 1 and close.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView12.setOnClickListener(mCallback7);
            // mboundView3 calls showMemberTypePicker (3) and mboundView4 calls
            // showRegionTypePicker (4).
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            // Callback numbers do not follow the view numbers. mboundView6 uses 5 (street) and
            // mboundView8 uses 6 (community), so read the switch before renumbering.
            this.mboundView6.setOnClickListener(mCallback5);
            this.mboundView8.setOnClickListener(mCallback6);
        }
        // Shares the 0xd mask with the computation above, so the applied values come from this
        // pass. extraLayout is the only view whose visibility changes here.
        if ((dirtyFlags & 0xdL) != 0) {

            this.extraLayout.setVisibility(loginViewModelPasswordHiddenViewVISIBLEViewGONE);
            // TextViewBindingAdapter.setText leaves the view alone when the new text matches what
            // it already shows.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, mboundView11Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, mboundView5Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, mboundView7Text);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, mboundView9Text);
        }
    }
    /**
     * Single entry for all ten callbacks, switched on the number each got in the constructor. With
     * mListener null the click does nothing, so taps before setListener, or after it is cleared,
     * are dropped.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch (sourceId) {
            case 1: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.close();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.pickAvatar();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showMemberTypePicker();
                }
                break;
            }
            case 4: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showRegionTypePicker();
                }
                break;
            }
            case 5: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showStreetPicker();
                }
                break;
            }
            case 6: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showCommunityPicker();
                }
                break;
            }
            case 7: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showSmallAreaPicker();
                }
                break;
            }
            case 8: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.showFloorPicker();
                }
                break;
            }
            case 9: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.sendVerifyCode();
                }
                break;
            }
            case 10: {
                com.tornebex.partyorganize.ui.activity.RegisterPartyMemberActivity.PartyMemberClickHandler listener = mListener;
                boolean listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {
                    listener.submitRegistration();
                }
                break;
            }
            // Ids other than 1 to 10 have no effect; no others are created.
            default:
                break;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginViewModel.passwordHidden
        flag 1 (0x2L): listener
        flag 2 (0x4L): loginViewModel
        flag 3 (0x8L): null
        flags 4-13 (0x10L-0x2000L): false and true branches of loginViewModel.passwordHidden.get()
    flag mapping end*/
}
