/*
 * Connects the "mine" tab layout to a click proxy. mapBindings fills a fifteen-slot array from the
 * root. The second constructor passes eleven of those views to the base class, keeps four more as
 * mboundView fields, and builds six numbered OnClickListener objects. setProxy and invalidateAll
 * set bits in mDirtyFlags and request a rebind, and executeBindings attaches the six listeners
 * only when the full-invalidate bit is pending. No field is observed, so onFieldChange never
 * reports a change.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.fragment.MineFragment;

/**
 * Binds the "mine" tab layout. The tagged views route their clicks by source id to the proxy: 1
 * the avatar and 2 the edit link open the personal data, 3 the activity record, 4 the suggestion
 * page, 5 about us, 6 the logout button.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements OnClickListener.Listener {

    /**
     * No include: this layout has no nested binding, so no calls are forwarded to a contained
     * binding as the home screen does with its toolbar.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers follow the casts in the second constructor, not the layout order: frame_layout
     * is slot 7 but is the sixth view passed to the base class.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 6 are the tagged views; 7 to 14 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.frame_layout, 7);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.card_view, 8);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.recycler_view, 9);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.divider, 10);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.text_one, 11);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.text_two, 12);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.text_four, 13);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.text_five, 14);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Three entry rows with no base-class field, kept here only so that each can get its click
     * listener.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;
    @Nullable
    public final View.OnClickListener mCallback6;

    /**
     * 15 is one past the highest slot, 14; a smaller count would leave the array too short for the
     * views found by id.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    public FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing observable is tracked. The base arguments are
        // positional: slot 6 becomes button, slot 1 avatarImage, slot 2 textThree, and so on.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        // These three are base-class fields already set by super, so only their tags are cleared
        // here.
        this.button.setTag(null);
        this.avatarImage.setTag(null);
        this.textThree.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning drops a pending proxy bit, which has no effect in executeBindings anyway.
        synchronized(this) {
                // 0x2 is the full-invalidate flag; it makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // There are no contained bindings, so only this binding's own flags count.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the proxy's variable id. Any other id returns false.
        if (5 == variableId) {
            // A null proxy is accepted and makes all six clicks no-ops; an object of another type
            // throws ClassCastException.
            setProxy((MineFragment.ClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProxy(@Nullable MineFragment.ClickHandler Proxy) {
        // The field is written outside the lock, which only guards mDirtyFlags.
        this.mProxy = Proxy;
        synchronized(this) {
            // The proxy is read at click time, so replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 5 as setVariable, so observers of this binding's properties are told
        // about the swap.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false: this binding observes no fields, so nothing can mark it dirty through this
        // path.
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing under the lock means a setProxy that arrives during this pass sets
        // a fresh bit and schedules another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on any variable, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            this.avatarImage.setOnClickListener(mCallback1);
            this.textThree.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            // The logout button is slot 6 and gets mCallback6, which matches case 6 in the click
            // router.
            this.button.setOnClickListener(mCallback6);
        }
    }
    /**
     * Routes a click by source id. Does nothing while the proxy is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so one click uses a single proxy even if setProxy runs at the
        // same moment.
        MineFragment.ClickHandler proxy = this.mProxy;
        if (proxy == null) {
            return;
        }
        // For example, tapping textThree (slot 2) fires mCallback2 with id 2 and calls
        // openPersonalDataAlt. An id outside 1 to 6 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                proxy.openPersonalData();
                break;
            }
            case 2: {
                proxy.openPersonalDataAlt();
                break;
            }
            case 3: {
                proxy.openActivityRecord();
                break;
            }
            case 4: {
                proxy.openSuggestion();
                break;
            }
            case 5: {
                proxy.openAboutUs();
                break;
            }
            case 6: {
                proxy.showLogoutDialog();
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): proxy
        flag 1 (0x2L): null
    flag mapping end*/
}
