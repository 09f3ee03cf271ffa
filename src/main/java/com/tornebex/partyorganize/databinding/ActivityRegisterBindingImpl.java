/*
 * Binds the register screen: it maps six slots of the layout, attaches four click listeners on the
 * first full bind, and routes each click by source id to the current click handler. No observable
 * is watched and no view content is bound, so executeBindings only installs the listeners. A
 * handler set later takes effect at the next click without any view being bound again.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.activity.RegisterActivity;
import com.tornebex.partyorganize.viewmodel.LoginViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  implements OnClickListener.Listener {

    /**
     * There are no included layouts; only the separator, which has an id but no binding
     * expression, gets its own slot, index 5.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131297157, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final AppCompatImageView iconView;
    @Nullable
    public final View.OnClickListener buttonOneClickListener;
    @Nullable
    public final View.OnClickListener buttonThreeClickListener;
    @Nullable
    public final View.OnClickListener iconClickListener;
    @Nullable
    public final View.OnClickListener buttonTwoClickListener;

    public ActivityRegisterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots cover indexes 0 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots are reserved, matching onFieldChange. The buttons are not in slot
        // order: slot 3 is buttonOne, slot 2 buttonTwo and slot 4 buttonThree.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            , (MaterialButton) bindings[4]
            , (View) bindings[5]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.buttonOne.setTag(null);
        this.buttonTwo.setTag(null);
        this.buttonThree.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.iconView = (AppCompatImageView) bindings[1];
        this.iconView.setTag(null);
        setRootTag(root);
        // Source ids: 1 icon (back), 2 buttonTwo (company flow), 3 buttonOne (personal), 4
        // buttonThree (unit registration).
        buttonOneClickListener = new OnClickListener(this, 3);
        buttonThreeClickListener = new OnClickListener(this, 4);
        iconClickListener = new OnClickListener(this, 1);
        buttonTwoClickListener = new OnClickListener(this, 2);
        // Sets the full-bind bit 0x4 before the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x4; there is no included binding to invalidate.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Variable id 5 is the click handler and 6 the view model; any other id returns false.
        boolean variableSet = true;
        if (5 == variableId) {
            setListener((RegisterActivity.ClickProxy) variable);
        }
        else if (6 == variableId) {
            setLoginViewModel((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable RegisterActivity.ClickProxy Listener) {
        // Bit 0x1 requests a bind, but executeBindings tests only 0x4, so that bind changes no
        // view; the new handler is read when a click arrives.
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setLoginViewModel(@Nullable LoginViewModel LoginViewModel) {
        // Stores the view model without setting a dirty bit or requesting a rebind; nothing in
        // executeBindings reads it.
        this.mLoginViewModel = LoginViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so bits set by a concurrent setter
        // start a fresh bind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Listeners are attached only on a full bind; they are final objects that look up
        // mListener when clicked.
        if ((dirtyFlags & 0x4L) != 0) {
            this.buttonOne.setOnClickListener(buttonOneClickListener);
            this.buttonTwo.setOnClickListener(buttonTwoClickListener);
            this.buttonThree.setOnClickListener(buttonThreeClickListener);
            this.iconView.setOnClickListener(iconClickListener);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // Reading mListener once per click keeps the null check and the call on the same handler.
        // A null handler makes the click a no-op, and an unknown id matches no case.
        RegisterActivity.ClickProxy listener = mListener;
        switch(sourceId) {
            case 3: {
                if (listener != null) {
                    listener.onPersonalClick();
                }
                break;
            }
            case 4: {
                if (listener != null) {
                    listener.onRegisterCompanyClick();
                }
                break;
            }
            case 1: {
                if (listener != null) {
                    listener.onBackClick();
                }
                break;
            }
            case 2: {
                if (listener != null) {
                    listener.onCompanyClick();
                }
                break;
            }
        }
    }
    /**
     * Runs after the base constructor returns; invalidateAll then replaces it with 0x4. Bits used:
     * 0x1 handler, 0x4 full bind.
     */
    public long mDirtyFlags = -1L;
}
