/*
 * Connects the double-junction sign-in layout to its binding fields and turns a submitButton click
 * into a call on the current click proxy. The constructor maps 13 slots from the root and hands 12
 * views to the superclass. It then creates mCallback1 and calls invalidateAll, which sets flag 0x2
 * and requests a rebind. executeBindings consumes the flags under the object lock and attaches
 * mCallback1 while 0x2 is set. The proxy can be set before or after that pass, because the
 * callback reads mProxyOnClick only when a click arrives.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

/**
 * Binds the double-junction sign-in layout. Its only dynamic work is wiring submitButton to
 * mCallback1, which forwards clicks to mProxyOnClick.signIn().
 */
public class ActivitySignInDoubleJunctionBindingImpl extends ActivitySignInDoubleJunctionBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values 2 to 12 are slot indices in the array mapBindings returns; slots 0 and 1 are not
        // listed here and are read as the root and submitButton in the constructor.
        sViewsWithIds.put(2131296678, 2);
        sViewsWithIds.put(2131297227, 3);
        sViewsWithIds.put(2131297157, 4);
        sViewsWithIds.put(2131297217, 5);
        sViewsWithIds.put(2131297220, 6);
        sViewsWithIds.put(2131296452, 7);
        sViewsWithIds.put(2131297273, 8);
        sViewsWithIds.put(2131297293, 9);
        sViewsWithIds.put(2131297082, 10);
        sViewsWithIds.put(2131296512, 11);
        sViewsWithIds.put(2131296511, 12);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySignInDoubleJunctionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the array length, enough for slots 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySignInDoubleJunctionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable fields are tracked. Each cast assumes the slot
        // holds the named view type, so moving a view to another slot throws ClassCastException
        // here.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[11]
            , (com.amap.api.maps.MapView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            );
        // submitButton and the root are the two views outside sViewsWithIds, and their tags are
        // cleared here.
        this.submitButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback1 = new OnClickListener(this, 1);
        // Runs after mCallback1 exists, so the scheduled binding pass has a listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is lost
                // because executeBindings acts only on 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts, including the all-ones start value and a lone 0x1 left by
        // setProxyOnClick.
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
        // Only variable id 5 is accepted; any other id returns false and the value is ignored. The
        // cast throws ClassCastException for a value of another type.
        if (5 == variableId) {
            setProxyOnClick((com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity.ProxyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity.ProxyOnClick ProxyOnClick) {
        // The field is written before the flag and the notification, so anything reacting to them
        // sees the new proxy.
        this.mProxyOnClick = ProxyOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses id 5, the same id setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change report returns false.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen in one locked block, so a bit set by another thread after the
        // snapshot survives for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after the constructor, dirtyFlags is 0x2 and the listener is attached. After
        // only setProxyOnClick, dirtyFlags is 0x1, 0x1 & 0x2 is 0, and the listener is left as it
        // is.
        if ((dirtyFlags & 0x2L) != 0) {
            this.submitButton.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null proxy makes the click a no-op. sourceId is ignored because submitButton is the only
        // callback source.
        com.tornebex.partyorganize.ui.activity.SignInForDoubleJunctionActivity.ProxyOnClick proxyOnClick = mProxyOnClick;
        boolean proxyOnClickJavaLangObjectNull = false;

        proxyOnClickJavaLangObjectNull = (proxyOnClick) != (null);
        if (proxyOnClickJavaLangObjectNull) {

            proxyOnClick.signIn();
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true from construction; the
     * constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyOnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
