/*
 * Wires three views to an IndexFragment.PageChangeListener proxy. The constructor casts views out
 * of a ten-slot array from mapBindings, makes one click listener for each source id 1 to 3, and
 * requests a full rebind. executeBindings then attaches the listeners to textOne, noticeIcon and
 * textTwo. Clicks come back into _internalCallbackOnClick, which reads mProxy at that moment and
 * calls the matching method. mDirtyFlags links the setters, hasPendingBindings and
 * executeBindings, and each method accesses it under the instance lock.
 */
package com.tornebex.partyorganize.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIndexBindingImpl extends FragmentIndexBinding implements com.tornebex.partyorganize.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout view id to a slot in the bindings array. Slots 4 to 9 here
        // become the six views passed to the superclass constructor.
        sViewsWithIds.put(2131297220, 4);
        sViewsWithIds.put(2131297044, 5);
        sViewsWithIds.put(2131296374, 6);
        sViewsWithIds.put(2131296679, 7);
        sViewsWithIds.put(2131297074, 8);
        sViewsWithIds.put(2131297083, 9);
    }
    @NonNull
    public final android.widget.LinearLayout nestedView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView noticeIcon;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentIndexBindingImpl(
            @Nullable
                    androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // Ten slots: 0 is the root, 1 to 3 are the tagged clickable views, and 4 to 9 are the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public FragmentIndexBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        // The arguments follow the superclass parameter order: slot 6 becomes bannerView, 7
        // marqueeView, 5 refreshLayout, 8 recyclerTop, 9 recyclerBottom and 4 titleText.
        super(bindingComponent, root, 0
                , (com.zhpan.bannerview.BannerViewPager) bindings[6]
                , (com.sunfusheng.marqueeview.MarqueeView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.nestedView = (android.widget.LinearLayout) bindings[0];
        this.nestedView.setTag(null);
        this.textOne = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textOne.setTag(null);
        this.noticeIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.noticeIcon.setTag(null);
        this.textTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textTwo.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil.getBinding can recover it
        // later.
        setRootTag(root);
        // Source id 2 serves noticeIcon and id 3 serves textTwo, because the ids follow slot
        // numbers rather than field names. Keep them in step with _internalCallbackOnClick and
        // executeBindings.
        mCallback3 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 3);
        mCallback2 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 2);
        mCallback1 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 1);
        // This runs after the listeners exist and replaces the all-ones starting flags with 0x2,
        // so the first pass attaches all three listeners.
        invalidateAll();
    }

    // Routes a click from one of the callback listeners to the proxy by its source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 1: {
                // The proxy is read when the click happens. A proxy set after the listeners were
                // attached is still called, and a null proxy makes the click do nothing.
                com.tornebex.partyorganize.ui.fragment.IndexFragment.PageChangeListener proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openDynamicInfo();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.fragment.IndexFragment.PageChangeListener proxy = this.mProxy;
                if (proxy != null) {
                    proxy.onEmpty();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.fragment.IndexFragment.PageChangeListener proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openPolicyInfo();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment drops any pending 0x1 bit. This loses nothing, because only 0x2
                // triggers work in executeBindings.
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
        // Id 5 is the only variable this layout accepts; any other id returns false.
        if (5 == variableId) {
            setProxy((com.tornebex.partyorganize.ui.fragment.IndexFragment.PageChangeListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.tornebex.partyorganize.ui.fragment.IndexFragment.PageChangeListener Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // The 0x1 bit makes hasPendingBindings true, yet executeBindings does nothing for it.
            // The listeners look up mProxy on every click, so they need no re-attaching.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing the flags in one locked step means a setter that runs during the
        // pass sets its bit again and gets its own later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: flags of 0x2 after construction attach all three listeners, while flags of 0x1
        // after setProxy alone skip this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textOne.setOnClickListener(mCallback1);
            this.noticeIcon.setOnClickListener(mCallback2);
            this.textTwo.setOnClickListener(mCallback3);
        }
    }
    // bit 0x1: proxy changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
