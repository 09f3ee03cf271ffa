/*
 * Keeps a login form in step with a LoginViewModel and routes its clicks to a
 * LoginActivity.LoginClickHandler. Setting a variable, or a change in one of the registered
 * observable fields, ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes
 * a snapshot of the flags and clears them. It re-reads only the values whose bits are set,
 * re-registers those fields, and pushes text, visibility and listeners into the views. Text typed
 * into the edits flows back into the model through the inverse listeners, and each click comes
 * back through _internalCallbackOnClick to whichever handler is current at that moment.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.data.bindadapter.CustomBindAdapter;
import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.activity.LoginActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;
import com.jason.mvvm.ext.field.BooleanObservableField;
import com.jason.mvvm.ext.field.StringObservableField;

/**
 * Binds the login screen: three observed view-model fields (remember flag, username, password),
 * two variables, two-way text on both edits, and six click targets routed through
 * _internalCallbackOnClick.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding implements OnClickListener.Listener {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each view is located through its binding tag, so neither an include table nor an id
        // table is needed.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // writes the phone field text back into the view model
    public InverseBindingListener phoneEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Called on every text change of the phone edit; with a null view model or a null
            // username field, the typed text stays only in the view.
            String textString = TextViewBindingAdapter.getTextString(phoneEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField username = viewModel.getUsername();
                if (username != null) {
                    username.set(textString);
                }
            }
        }
    };
    // writes the password field text back into the view model
    public InverseBindingListener passwordEditandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads mViewModel at change time, so typed passwords go to whichever model was set
            // last.
            String textString = TextViewBindingAdapter.getTextString(passwordEdit);
            LoginViewModel viewModel = mViewModel;
            if (viewModel != null) {
                ObservableField password = viewModel.getPassword();
                if (password != null) {
                    password.set(textString);
                }
            }
        }
    };
    /**
     * Starts as all ones until the constructor's invalidateAll leaves just 0x20; the flag mapping
     * at the end of the class names each bit.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final AppCompatImageView mboundView1;
    /**
     * Each of these is an OnClickListener that reports its own id to _internalCallbackOnClick;
     * they are attached to views only during a full pass (bit 0x20).
     */
    @Nullable
    public final View.OnClickListener loginClickListener;
    @Nullable
    public final View.OnClickListener forgetPasswordClickListener;
    @Nullable
    public final View.OnClickListener clearPasswordClickListener;
    @Nullable
    public final View.OnClickListener backClickListener;
    @Nullable
    public final View.OnClickListener registerClickListener;
    @Nullable
    public final View.OnClickListener clearAccountClickListener;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields, ids 0 to 2, hold the remember, username and password observables.
        // The views occupy slots 2 to 9, with slot 0 the root and slot 1 the back icon.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[9]
            , (AppCompatCheckBox) bindings[6]
            , (AppCompatEditText) bindings[2]
            , (AppCompatEditText) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[8]
            );
        this.loginButton.setTag(null);
        this.rememberCheckBox.setTag(null);
        this.phoneEdit.setTag(null);
        this.passwordEdit.setTag(null);
        this.clearPasswordIcon.setTag(null);
        this.clearPhoneIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.forgotPasswordText.setTag(null);
        this.registerText.setTag(null);
        setRootTag(root);
        // Each number is the sourceId that _internalCallbackOnClick switches on.
        loginClickListener = new OnClickListener(this, 6);
        forgetPasswordClickListener = new OnClickListener(this, 4);
        clearPasswordClickListener = new OnClickListener(this, 3);
        backClickListener = new OnClickListener(this, 1);
        registerClickListener = new OnClickListener(this, 5);
        clearAccountClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is the full-pass bit. Only its block attaches the listeners and text
                // watchers, and every other mask in executeBindings includes it, so all values are
                // recomputed too.
                mDirtyFlags = 0x20L;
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
        // Ids 5 and 6 match the property ids that setListener and setViewModel notify; any other
        // id leaves both variables alone and returns false.
        if (5 == variableId) {
            setListener((LoginActivity.LoginClickHandler) variable);
        }
        else if (6 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable LoginActivity.LoginClickHandler Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Within executeBindings only the checked-change listener depends on bit 0x8; click
            // callbacks read mListener when the click happens.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable LoginViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is part of the 0x31, 0x32 and 0x34 masks, so a new model makes the next
            // pass re-read all three fields and move their registrations to it.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings: 0 is remember,
        // 1 is username and 2 is password.
        switch (localFieldId) {
            case 0 :
                return onRememberChanged((BooleanObservableField) object, fieldId);
            case 1 :
                return onPhoneChanged((StringObservableField) object, fieldId);
            case 2 :
                return onPasswordChanged((StringObservableField) object, fieldId);
        }
        return false;
    }
    // field id 0 means "all properties changed"
    public final boolean onRememberChanged(BooleanObservableField RememberPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPasswordChanged(StringObservableField Password, int fieldId) {
        // A notification with any other fieldId returns false and marks nothing, so only
        // whole-object changes reach the views.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onPhoneChanged(StringObservableField Username, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the lock, so a change arriving while the
            // views are updated sets fresh bits and asks for another pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LoginActivity.LoginClickHandler listener = mListener;
        LoginViewModel viewModel = mViewModel;
        CompoundButton.OnCheckedChangeListener listenerOnPsdCheckedChangeListener = null;
        boolean rememberPasswordGet = false;
        String passwordGet = null;
        String usernameGet = null;
        int clearPhoneIconVisibility = 0;
        int rememberCheckBoxVisibility = 0;
        int clearPasswordIconVisibility = 0;

        // Mask 0x28 means a full pass or a new listener; with a null listener, the checkbox is
        // given a null checked-change listener.
        if ((dirtyFlags & 0x28L) != 0) {
            if (listener != null) {
                listenerOnPsdCheckedChangeListener = listener.getOnPsdCheckedChangeListener();
            }
        }
        // 0x37 is the union of the bits that any view-model value depends on, and each inner mask
        // is one field's bit plus 0x10 and 0x20. For example, if only the password field changed,
        // dirtyFlags is 0x4. Then 0x34 matches while 0x31 and 0x32 do not, so the remember flag
        // and the username are left alone.
        if ((dirtyFlags & 0x37L) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                BooleanObservableField RememberPassword = null;
                if (viewModel != null) {
                    RememberPassword = viewModel.getRememberPassword();
                }
                // Registering on each pass follows the current model's field; a null field drops
                // the old registration for slot 0.
                updateRegistration(0, RememberPassword);
                // A null field or a null value unboxes to false.
                rememberPasswordGet = safeUnbox(RememberPassword != null ? RememberPassword.get() : null);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                StringObservableField Username = null;
                if (viewModel != null) {
                    Username = viewModel.getUsername();
                }
                updateRegistration(1, Username);
                if (Username != null) {
                    usernameGet = Username.get();
                }
                // Null and empty text both count as empty. For "" the length is 0, so the phone
                // clear icon becomes INVISIBLE and keeps its space.
                boolean usernameNotEmpty = (usernameGet != null ? usernameGet.length() : 0) > 0;
                if (usernameNotEmpty) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
                clearPhoneIconVisibility = usernameNotEmpty ? View.VISIBLE : View.INVISIBLE;
            }
            if ((dirtyFlags & 0x34L) != 0) {
                StringObservableField Password = null;
                if (viewModel != null) {
                    Password = viewModel.getPassword();
                }
                updateRegistration(2, Password);
                if (Password != null) {
                    passwordGet = Password.get();
                }
                // The same null-or-empty rule applies to the password, and one result sets both
                // the checkbox and the clear-icon visibility.
                boolean passwordNotEmpty = (passwordGet != null ? passwordGet.length() : 0) > 0;
                if (passwordNotEmpty) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                // An empty password removes the checkbox from layout (GONE) but only hides the
                // clear icon (INVISIBLE).
                rememberCheckBoxVisibility = passwordNotEmpty ? View.VISIBLE : View.GONE;
                clearPasswordIconVisibility = passwordNotEmpty ? View.VISIBLE : View.INVISIBLE;
            }
        }
        // Listeners and text watchers are attached only on a full pass, so a field change alone,
        // which sets bits 0x1 to 0x4, does not add them again.
        if ((dirtyFlags & 0x20L) != 0) {
            this.loginButton.setOnClickListener(loginClickListener);
            // The three nulls leave the before, on and after text callbacks unset, so only the
            // inverse listener fires and copies each edit into the model.
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, phoneEditandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.passwordEdit, null, null, null, passwordEditandroidTextAttrChanged);
            this.clearPasswordIcon.setOnClickListener(clearPasswordClickListener);
            this.clearPhoneIcon.setOnClickListener(clearAccountClickListener);
            this.mboundView1.setOnClickListener(backClickListener);
            this.forgotPasswordText.setOnClickListener(forgetPasswordClickListener);
            this.registerText.setOnClickListener(registerClickListener);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            this.rememberCheckBox.setVisibility(rememberCheckBoxVisibility);
            // TextViewBindingAdapter.setText compares with the current text first, so writing back
            // the value the inverse listener just stored leaves the cursor in place.
            TextViewBindingAdapter.setText(this.passwordEdit, passwordGet);
            this.clearPasswordIcon.setVisibility(clearPasswordIconVisibility);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            CustomBindAdapter.checkChange(this.rememberCheckBox, listenerOnPsdCheckedChangeListener);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.phoneEdit, usernameGet);
            this.clearPhoneIcon.setVisibility(clearPhoneIconVisibility);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Here the remember flag, not the password text, goes to the password edit. This
            // happens on a full pass, a new model or a remember change.
            CustomBindAdapter.showPwd(this.passwordEdit, rememberPasswordGet);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mListener is read at click time, so the handler current at that moment gets the call;
        // with no handler, every click does nothing.
        LoginActivity.LoginClickHandler listener = mListener;
        boolean hasListener = false;

        hasListener = (listener) != (null);
        // sourceId is the number each OnClickListener got in the constructor: 1 back icon, 2 phone
        // clear icon, 3 password clear icon, 4 forgot text, 5 register text, 6 login button.
        switch(sourceId) {
            case 1: {
                if (hasListener) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                if (hasListener) {
                    listener.clearAccount();
                }
                break;
            }
            case 3: {
                if (hasListener) {
                    listener.clearPassword();
                }
                break;
            }
            case 4: {
                if (hasListener) {
                    listener.forgetPassword();
                }
                break;
            }
            case 5: {
                if (hasListener) {
                    listener.toRegister();
                }
                break;
            }
            case 6: {
                if (hasListener) {
                    listener.login();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.RememberPassword
        flag 1 (0x2L): viewModel.Username
        flag 2 (0x4L): viewModel.Password
        flag 3 (0x8L): listener
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.Username.get().length() <= 0
        flag 7 (0x80L): viewModel.Username.get().length() > 0
        flag 8 (0x100L): viewModel.Password.get().length() <= 0
        flag 9 (0x200L): viewModel.Password.get().length() > 0
        flag 10 (0x400L): viewModel.Password.get().length() <= 0
        flag 11 (0x800L): viewModel.Password.get().length() > 0
    flag mapping end*/
}
