/*
 * Connects the party-member home layout to its click listener and its included toolbar binding.
 * The first constructor has mapBindings fill an eleven-slot array from the inflated root. The
 * second constructor casts those slots into the base-class fields and the five entry views, and
 * gives each entry a numbered OnClickListener. invalidateAll, setListener and toolbar field
 * changes set bits in mDirtyFlags and request a rebind. executeBindings then reads and clears
 * those bits under the lock, attaches the click listeners when a full invalidate is pending, and
 * passes the toolbar its own rebind.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tornebex.partyorganize.generated.callback.OnClickListener;
import com.tornebex.partyorganize.ui.activity.PartyMemberHomeActivity;

/**
 * Binds the party-member home layout. The five tagged entries route their clicks by source id to
 * the listener: 1 organizational structure, 2 things open, 3 organizational life, 4 learning
 * materials, 5 the conversation list.
 */
public class ActivityPartyMemberHomeBindingImpl extends ActivityPartyMemberHomeBinding implements OnClickListener.Listener {

    /**
     * Records the one include under the root; mapBindings uses it to place the toolbar's binding
     * object, not a plain view, in slot 6.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The slot numbers here must match the casts in the second constructor: if the refresh layout
     * and a list swapped slots, a cast would throw ClassCastException.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots: 0 is the root, 1 to 5 are the tagged entries, 6 is the included toolbar and
        // 7 to 10 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0,
            new String[] {"toolbar"},
            new int[] {6},
            new int[] {com.tornebex.partyorganize.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.refresh_layout, 7);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.structure_recycler, 8);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.things_open_recycler, 9);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.organizational_life_recycler, 10);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * The five entry views in slots 1 to 5; each one gets the callback with the same number, so a
     * view's slot is also its click source id.
     */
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
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Like mCallback1, these carry the source ids 2 to 5 back to _internalCallbackOnClick; all
     * five are created once in the constructor and never replaced.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;
    @Nullable
    public final View.OnClickListener mCallback4;
    @Nullable
    public final View.OnClickListener mCallback5;

    /**
     * The single-argument entry point: mapBindings walks root and returns an array of 11 slots,
     * which must be one past the highest slot used, 10.
     */
    public ActivityPartyMemberHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    /**
     * Every field is final, so each is assigned here before invalidateAll schedules the first
     * rebind, which attaches mCallback1 to mCallback5.
     */
    public ActivityPartyMemberHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field: the toolbar binding, slot 0.
        super(bindingComponent, root, 1
            , (com.tornebex.partyorganize.databinding.ToolbarBinding) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            );
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured view's tag is cleared right after it is read, as is done for the other
        // four entries below.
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
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        mCallback4 = new OnClickListener(this, 4);
        mCallback5 = new OnClickListener(this, 5);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigning instead of OR-ing drops any pending toolbar or listener bit; neither bit
        // changes what executeBindings does.
        synchronized(this) {
                // 0x4 is the full-invalidate flag; it makes executeBindings attach the listeners.
                mDirtyFlags = 0x4L;
        }
        // The toolbar binding keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, right after setListener only 0x2 is set, so this returns true without
            // asking the toolbar.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the listener's variable id. Any other id returns false.
        if (5 == variableId) {
            // A null listener is accepted and makes every click a no-op; an object of another type
            // throws ClassCastException.
            setListener((PartyMemberHomeActivity.PartyMemberHomeClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setListener(@Nullable PartyMemberHomeActivity.PartyMemberHomeClickHandler Listener) {
        // The field is written outside the lock, which only guards mDirtyFlags.
        this.mListener = Listener;
        synchronized(this) {
            // The listener is read at click time, so replacing it needs no view update.
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 5 as setVariable, so anything observing this binding's properties hears
        // about the new listener.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.tornebex.partyorganize.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.tornebex.partyorganize.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Field id 0 means every toolbar property changed. A change to a single property returns
        // false and leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the flags together under the lock means a change that arrives
        // during the view updates below sets fresh bits and triggers another pass, so it is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listeners do not depend on any variable, so they are attached on a full rebind only.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
        }
        // This runs whatever the dirty bits are, so the toolbar gets its own pass every time this
        // binding executes.
        executeBindingsOn(toolbar);
    }
    /**
     * Routes an entry click by source id. Does nothing while the listener is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once into a local, so one click uses a single listener even if setListener runs at
        // the same moment.
        PartyMemberHomeActivity.PartyMemberHomeClickHandler listener = this.mListener;
        if (listener == null) {
            return;
        }
        // For example, a tap on mboundView3 runs mCallback3, whose source id 3 selects
        // openOrganizationalLife. An id outside 1 to 5 matches no case and does nothing.
        switch(sourceId) {
            case 1: {
                listener.openOrganizationalStructure();
                break;
            }
            case 2: {
                listener.openThingsOpen();
                break;
            }
            case 3: {
                listener.openOrganizationalLife();
                break;
            }
            case 4: {
                listener.openLearningMaterials();
                break;
            }
            case 5: {
                listener.toConversationList();
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
