/*
 * Wires four text views to an IndexV1Fragment.NavigationClickHandler proxy. The constructor takes
 * its views from a fourteen-slot array filled by mapBindings, builds one click listener for each
 * source id 1 to 4, and requests a full rebind; executeBindings then attaches the listeners. Each
 * click returns through _internalCallbackOnClick, which looks up the current proxy and calls the
 * method for that source id. mDirtyFlags is shared by the setters, hasPendingBindings and
 * executeBindings, and each method touches it only under the instance lock.
 */
package com.tornebex.partyorganize.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentIndexV1BindingImpl extends FragmentIndexV1Binding implements com.tornebex.partyorganize.generated.callback.OnClickListener.Listener {
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each entry maps a layout view id to a slot in the bindings array. Slots 5 to 13 are the
        // views handed to the superclass constructor.
        sViewsWithIds.put(2131297220, 5);
        sViewsWithIds.put(2131297044, 6);
        sViewsWithIds.put(2131296374, 7);
        sViewsWithIds.put(2131296679, 8);
        sViewsWithIds.put(2131296375, 9);
        sViewsWithIds.put(2131297074, 10);
        sViewsWithIds.put(2131297083, 11);
        sViewsWithIds.put(2131297084, 12);
        sViewsWithIds.put(2131297076, 13);
    }
    @NonNull
    public final android.widget.LinearLayout nestedView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView studyMoreText;
    @Nullable
    public final android.view.View.OnClickListener mCallback4;
    @Nullable
    public final android.view.View.OnClickListener mCallback3;
    @Nullable
    public final android.view.View.OnClickListener mCallback1;
    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    public FragmentIndexV1BindingImpl(
            @Nullable
                    androidx.databinding.DataBindingComponent bindingComponent,
            @NonNull android.view.View root) {
        // Fourteen slots: the root at 0, four tagged text views at 1 to 4, and nine id-only views
        // at 5 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentIndexV1BindingImpl(
            androidx.databinding.DataBindingComponent bindingComponent,
            android.view.View root, Object[] bindings) {
        // Slot numbers do not follow the field names. Slot 13 becomes recyclerTwo, slots 11 and 12
        // become recyclerThree and recyclerFour, and slot 9 becomes bannerBottom. Changing the
        // layout's ids means updating sViewsWithIds and these casts together.
        super(bindingComponent, root, 0
                , (com.zhpan.bannerview.BannerViewPager) bindings[7]
                , (com.zhpan.bannerview.BannerViewPager) bindings[9]
                , (com.sunfusheng.marqueeview.MarqueeView) bindings[8]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (androidx.recyclerview.widget.RecyclerView) bindings[12]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
        this.nestedView = (android.widget.LinearLayout) bindings[0];
        this.nestedView.setTag(null);
        this.textOne = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.textOne.setTag(null);
        this.textThree = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.textThree.setTag(null);
        this.textTwo = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.textTwo.setTag(null);
        this.studyMoreText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.studyMoreText.setTag(null);
        // Keeps this binding on the root view for DataBindingUtil.getBinding.
        setRootTag(root);
        // Source ids 1 to 4 match slots 1 to 4 (textOne, textTwo, textThree, studyMoreText). They must
        // stay in step with _internalCallbackOnClick and executeBindings.
        mCallback4 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 4);
        mCallback3 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.tornebex.partyorganize.generated.callback.OnClickListener(this, 2);
        // Once the listeners exist, this replaces the all-ones starting flags with 0x2, so the
        // first pass attaches all four listeners.
        invalidateAll();
    }

    // Routes a click from one of the callback listeners to the proxy by its source id
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackView) {
        switch (sourceId) {
            case 1: {
                // The proxy is looked up at click time. A proxy set after the listeners were
                // attached still gets the call, and with no proxy the click is ignored.
                com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openDynamicInfo();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openFeedback();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openPolicyPropaganda();
                }
                break;
            }
            case 4: {
                com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler proxy = this.mProxy;
                if (proxy != null) {
                    proxy.openStudyData();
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
            // Any set bit counts, so the 0x1 left by setProxy alone also reports pending work
            // until the next pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 5 is recognised. Any other id leaves the binding unchanged and returns
        // false.
        if (5 == variableId) {
            setProxy((com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable com.tornebex.partyorganize.ui.fragment.IndexV1Fragment.NavigationClickHandler Proxy) {
        this.mProxy = Proxy;
        synchronized(this) {
            // This marks the change for hasPendingBindings, though executeBindings has nothing to
            // do for it, since the listeners read mProxy on each click.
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
        // The flags are read and reset as one locked step, so a setter called while the pass runs
        // re-sets its bit and triggers another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: 0x2 after construction or invalidateAll attaches the four listeners, while 0x1
        // from setProxy alone skips this block.
        if ((dirtyFlags & 0x2L) != 0) {
            this.textOne.setOnClickListener(mCallback1);
            this.textThree.setOnClickListener(mCallback3);
            this.textTwo.setOnClickListener(mCallback2);
            this.studyMoreText.setOnClickListener(mCallback4);
        }
    }
    // bit 0x1: proxy changed, bit 0x2: full rebind requested
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
