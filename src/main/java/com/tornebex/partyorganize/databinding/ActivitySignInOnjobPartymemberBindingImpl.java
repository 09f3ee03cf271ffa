/*
 * Wires the on-job party member sign-in layout. It maps 13 view slots from the root, passes 12 of
 * them to the superclass in the order its constructor lists, and hooks button to a click callback.
 * Construction ends with invalidateAll, which marks flag 0x2 so that executeBindings attaches
 * mCallback1. A click lands in _internalCallbackOnClick, which calls onSignInClick on the proxy
 * set through setProxyOnClick or setVariable, and does nothing while that proxy is null.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

public class ActivitySignInOnjobPartymemberBindingImpl extends ActivitySignInOnjobPartymemberBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 0 (root) and 1 (button) are the only indices below 13 missing from this table.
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

    public ActivitySignInOnjobPartymemberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public ActivitySignInOnjobPartymemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order must match the superclass parameters: for example, slot 7 becomes
        // scrollView, slot 12 countText, slot 11 inputText and slot 2 mapView.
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
        this.button.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // A single callback object serves the only clickable view, so the sourceId it reports is
        // never inspected.
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit executeBindings tests to attach the listener.
                mDirtyFlags = 0x2L;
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
        // Returns true only for id 5, which tells the caller whether this layout used the
        // variable.
        if (5 == variableId) {
            setProxyOnClick((com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity.ProxyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity.ProxyOnClick ProxyOnClick) {
        this.mProxyOnClick = ProxyOnClick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        // The rebind this schedules sees only bit 0x1, so it changes no view; the new proxy takes
        // effect through the field alone.
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default: 
                return false;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-then-clear under the lock means each dirty bit is consumed by one pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only 0x2 is tested, so the listener is set again only after invalidateAll.
        if ((dirtyFlags & 0x2L) != 0) {
            this.button.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field into a local keeps the null check and the call on the same reference.
        com.tornebex.partyorganize.ui.activity.SignInForOnJobPartyMemberActivity.ProxyOnClick proxyOnClick = mProxyOnClick;
        boolean proxyOnClickJavaLangObjectNull = false;

        proxyOnClickJavaLangObjectNull = (proxyOnClick) != (null);
        if (proxyOnClickJavaLangObjectNull) {

            // Example: with no proxy set, a click returns without effect. Once setProxyOnClick(p)
            // runs, later clicks reach p.onSignInClick() with no rebind needed, because the field
            // is read at click time.
            proxyOnClick.onSignInClick();
        }
    }
    /**
     * All bits stay set until the constructor's invalidateAll narrows them to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxyOnClick
        flag 1 (0x2L): null
    flag mapping end*/
}
