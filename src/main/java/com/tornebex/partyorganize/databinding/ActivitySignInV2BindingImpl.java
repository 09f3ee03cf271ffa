/*
 * Builds the version-two sign-in binding by mapping 22 view slots from the root and passing 21 of
 * them to the superclass in the order its constructor lists. Its one runtime job is attaching a
 * click callback to button. invalidateAll sets flag 0x2, and executeBindings consumes the flags
 * under the object lock and attaches mCallback1. A click then calls submitSignIn on the proxy, if
 * one is set. setProxyOnClick and setVariable change the proxy without touching the listener.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

public class ActivitySignInV2BindingImpl extends ActivitySignInV2Binding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Values 2 to 21 are slot indices; slot 0 (root) and slot 1 (button) are not listed.
        sViewsWithIds.put(2131296678, 2);
        sViewsWithIds.put(2131297227, 3);
        sViewsWithIds.put(2131297157, 4);
        sViewsWithIds.put(2131297217, 5);
        sViewsWithIds.put(2131297220, 6);
        sViewsWithIds.put(2131296452, 7);
        sViewsWithIds.put(2131296640, 8);
        sViewsWithIds.put(2131296419, 9);
        sViewsWithIds.put(2131296507, 10);
        sViewsWithIds.put(2131296418, 11);
        sViewsWithIds.put(2131296506, 12);
        sViewsWithIds.put(2131296648, 13);
        sViewsWithIds.put(2131296415, 14);
        sViewsWithIds.put(2131297258, 15);
        sViewsWithIds.put(2131296420, 16);
        sViewsWithIds.put(2131297259, 17);
        sViewsWithIds.put(2131297273, 18);
        sViewsWithIds.put(2131297082, 19);
        sViewsWithIds.put(2131296512, 20);
        sViewsWithIds.put(2131296511, 21);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public ActivitySignInV2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 22 covers slots 0 to 21, the highest being 21 for countText.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public ActivitySignInV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast assumes the slot's view type, so a layout change that swaps, say, a check box
        // and an edit field between slots throws ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[14]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[11]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[9]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[16]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[20]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[13]
            , (com.amap.api.maps.MapView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            );
        // button and the root are the views outside sViewsWithIds, and their tags are cleared
        // here.
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first binding pass has a non-null listener to
        // attach.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1; only 0x2 affects executeBindings, so nothing is
                // lost.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first pass finishes, and again after any
            // setProxyOnClick until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 5 is the only variable this layout accepts; the cast throws for a value of another
        // type.
        if (5 == variableId) {
            setProxyOnClick((com.tornebex.partyorganize.ui.activity.SignInForV2Activity.ProxyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.activity.SignInForV2Activity.ProxyOnClick ProxyOnClick) {
        // Field first, then flag, then notification, so anyone notified for id 5 sees the new
        // proxy through getProxyOnClick.
        this.mProxyOnClick = ProxyOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so no observable is ever registered and this returns false.
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: invalidateAll followed by setProxyOnClick before the pass gives 0x2 | 0x1 =
        // 0x3, and 0x3 & 0x2 = 0x2 attaches the listener. A lone 0x1 gives 0, and nothing changes.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local. A null proxy makes the click do nothing, and sourceId is not
        // checked because button is the only source.
        com.tornebex.partyorganize.ui.activity.SignInForV2Activity.ProxyOnClick proxyOnClick = mProxyOnClick;
        boolean proxyOnClickJavaLangObjectNull = false;

        proxyOnClickJavaLangObjectNull = (proxyOnClick) != (null);
        if (proxyOnClickJavaLangObjectNull) {

            proxyOnClick.submitSignIn();
        }
    }
    /**
     * All ones until the constructor's invalidateAll sets it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyOnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
