/*
 * Turns the inflated tab layout into typed fields and wires its ten clickable text views to the
 * quick-entry handler. The constructor takes views from the slot array that mapBindings fills,
 * creates one OnClickListener per clickable view and calls invalidateAll. That schedules
 * executeBindings, which attaches the listeners once. A click goes from OnClickListener.onClick to
 * _internalCallbackOnClick with the listener's source id, and the handler current at that moment
 * receives the call. setQuickEntryHandler only swaps the handler and sets a flag, so a handler can
 * be set, replaced or cleared at any time after inflation.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.fragment.WalkIntoVillageFragment;

/**
 * Binds the "走进村社" tab layout. The ten tagged views route their clicks by source id to the
 * quick-entry handler: 1 building home, 2 property management, 3 secretary finder, 4 party-member
 * home, 5 and 6 the two entries still to come, 7 to 10 the "more" links of the activity dynamics,
 * double junction, trinity and upcoming events lists.
 */
public class FragmentWalkIntoVillageBindingImpl extends FragmentWalkIntoVillageBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The map gives views without binding tags their slot in the bindings array. Slots 0 to 10
     * come from tags, so the array needs 16 slots, the count passed to mapBindings below.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 10 are the tagged views; 11 to 15 are found by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.refresh_layout, 11);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.activity_dynamic_list, 12);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.double_section_list, 13);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.trinity_list, 14);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.upcoming_events_list, 15);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView7;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView9;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView10;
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
    @Nullable
    public final View.OnClickListener mCallback7;
    @Nullable
    public final View.OnClickListener mCallback8;
    @Nullable
    public final View.OnClickListener mCallback9;
    @Nullable
    public final View.OnClickListener mCallback10;

    public FragmentWalkIntoVillageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the views under root and returns the 16-slot array: slot 0 the root
        // LinearLayout, 1 to 10 the tagged text views, 11 to 15 the views keyed in sViewsWithIds.
        // Adding a tagged view or a looked-up id means changing 16 and every index below together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public FragmentWalkIntoVillageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable field is bound, which is also why
        // onFieldChange always returns false. For example, the view with id refresh_layout lands
        // in bindings[11] and becomes refreshLayout in the base class.
        super(bindingComponent, root, 0
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            );
        // Each slot is cast to the view type the layout declares and its tag is then cleared; a
        // layout whose view type differs fails here with a ClassCastException when the binding is
        // created.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatTextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView10.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        // This runs last, after the ten callbacks exist, because the rebind it schedules attaches
        // them. It also replaces the all-ones value from mDirtyFlags' initializer with 0x2 before
        // any bind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidate flag; it makes executeBindings attach the listeners.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until the first executeBindings, and again after each
            // handler change until the next bind, since any set bit counts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the quick-entry handler's variable id. Any other id returns false.
        if (5 == variableId) {
            // A value of another type under id 5 throws ClassCastException here; null passes
            // through and clears the handler, after which clicks do nothing.
            setQuickEntryHandler((WalkIntoVillageFragment.QuickEntryHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickEntryHandler(@Nullable WalkIntoVillageFragment.QuickEntryHandler QuickEntryHandler) {
        this.mQuickEntryHandler = QuickEntryHandler;
        synchronized(this) {
            // The handler is read at click time, so replacing it needs no view update.
            mDirtyFlags |= 0x1L;
        }
        // Observers of the handler property are told first, then a rebind is scheduled. With only
        // flag 0x1 set, that rebind just clears the flags.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock means a handler change made while the bind
        // runs sets fresh flags and schedules its own rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on any variable, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x2L) != 0) {
            // Each view gets the callback with its own slot number as source id, so mboundView7
            // carries id 7 and a click on it reaches case 7, openActivityDynamicInfo.
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
            this.mboundView10.setOnClickListener(mCallback10);
        }
    }
    /**
     * Routes a click by source id. Does nothing while the handler is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The handler is read once into a local so the null check and the call below use the same
        // instance even if setQuickEntryHandler runs in between.
        WalkIntoVillageFragment.QuickEntryHandler handler = this.mQuickEntryHandler;
        if (handler == null) {
            return;
        }
        // A source id outside 1 to 10 matches no case and the click is dropped.
        switch(sourceId) {
            case 1: {
                handler.openBuildingHome();
                break;
            }
            case 2: {
                handler.openPropertyManagement();
                break;
            }
            case 3: {
                handler.openSecretaryFinder();
                break;
            }
            case 4: {
                handler.openPartyMemberHome();
                break;
            }
            case 5: {
                handler.showComingSoon();
                break;
            }
            case 6: {
                handler.showAwaitingSoon();
                break;
            }
            case 7: {
                handler.openActivityDynamicInfo();
                break;
            }
            case 8: {
                handler.openDoubleSectionInfo();
                break;
            }
            case 9: {
                handler.openTrinityInfo();
                break;
            }
            case 10: {
                // Id 10 is the upcoming events "more" link; it opens the activity notice
                // information through the handler.
                handler.openActivityNoticeInfo();
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): quickEntryHandler
        flag 1 (0x2L): null
    flag mapping end*/
}
