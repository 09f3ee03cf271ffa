/*
 * Connects a layout's views to a click-handler proxy. The constructor pulls views from a six-slot
 * array filled by mapBindings, creates three click listeners carrying source ids 1 to 3, and
 * requests a full rebind. executeBindings then attaches those listeners to the three frame views.
 * Each click returns through _internalCallbackOnClick, which forwards it to whatever proxy is set
 * at that moment. mDirtyFlags links the setters, hasPendingBindings and executeBindings, and each
 * method touches it only under the instance lock.
 */
package com.tornebex.partyorganize.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentActivityRecordBindingImpl extends FragmentActivityRecordBinding implements com.tornebex.partyorganize.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are layout view ids and values are slots in the bindings array. Slots 4 and 5
        // become the AppCompatTextView and the SmartRefreshLayout passed to the superclass
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297220, 4);
        sViewsWithIds.put(2131297044, 5);
    }
    @NonNull
    public final android.widget.LinearLayout nestedView;
    @NonNull
    public final android.widget.FrameLayout pillarTextOne;
    @NonNull
    public final android.widget.FrameLayout pillarTextTwo;
    @NonNull
    public final android.widget.FrameLayout pillarTextThree;
    /**
     * These listeners are created once in the constructor and reused on every rebind. Each one
     * carries its source id and calls back into this object.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    public FragmentActivityRecordBindingImpl(
            @Nullable
                    androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // Six slots: the root at 0, the three tagged frames at 1 to 3, and the two views from
        // sViewsWithIds at 4 and 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public FragmentActivityRecordBindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        this.nestedView = (android.widget.LinearLayout) bindings[0];
        this.nestedView.setTag(null);
        this.pillarTextOne = (android.widget.FrameLayout) bindings[1];
        this.pillarTextOne.setTag(null);
        this.pillarTextTwo = (android.widget.FrameLayout) bindings[2];
        this.pillarTextTwo.setTag(null);
        this.pillarTextThree = (android.widget.FrameLayout) bindings[3];
        this.pillarTextThree.setTag(null);
        // Keeps this binding on the root view so that DataBindingUtil.getBinding can return it.
        setRootTag(root);
        // Source ids 1 to 3 must stay in step with the cases in _internalCallbackOnClick and with the views
        // they are attached to in executeBindings.
        mCallback2 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 1);
        // This runs after the listeners exist and replaces the all-ones starting flags with 0x2,
        // so the first pass attaches all three listeners.
        invalidateAll();
    }

    // Routes a click from one of the callback listeners to the proxy by its source id: 1 double
    // junction (sign-in type 1), 2 on-job party members (type 2), 3 first secretary (type 3)
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 1: {
                // The proxy is read at click time, so a proxy set after the listeners were
                // attached is still called. With no proxy set, the click does nothing.
                com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick proxyOnClick = this.mProxyOnClick;
                if (proxyOnClick != null) {
                    proxyOnClick.doubleJoint();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick proxyOnClick = this.mProxyOnClick;
                if (proxyOnClick != null) {
                    proxyOnClick.inServicePartyMembers();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick proxyOnClick = this.mProxyOnClick;
                if (proxyOnClick != null) {
                    proxyOnClick.firstSecretary();
                }
                break;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR drops any pending 0x1 bit. Nothing is lost, because
                // only 0x2 leads to work in executeBindings.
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
            setProxyOnClick((com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.fragment.ActivityRecordFragment.ProxyOnClick ProxyOnClick) {
        this.mProxyOnClick = ProxyOnClick;
        synchronized(this) {
            // This bit keeps hasPendingBindings true, yet executeBindings does nothing for it. The
            // listeners read mProxyOnClick on every click, so none of them need re-attaching.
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
        // Reading and clearing the flags in one locked step means a setter called during the pass
        // sets its bit again and gets a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.pillarTextOne.setOnClickListener(mCallback1);
            this.pillarTextTwo.setOnClickListener(mCallback2);
            this.pillarTextThree.setOnClickListener(mCallback3);
        }
    }
    // bit 0x1: proxy changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
