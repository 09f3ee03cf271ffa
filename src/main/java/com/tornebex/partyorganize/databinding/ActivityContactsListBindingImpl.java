/*
 * Binds the contacts list layout: the handler variable, one click callback on the done button, and
 * the nested toolbar binding. setHandler and toolbar change callbacks OR bits into mDirtyFlags;
 * executeBindings clears them under the lock and attaches the click listener only when 0x4, the
 * full-invalidate bit, is set. Each click reads the current handler, so a new handler needs no
 * binding pass. Every pass ends by running the toolbar's own bindings.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

/**
 * Binds the contacts list layout. A click on the done button goes to the handler's nickname
 * dialog.
 */
public class ActivityContactsListBindingImpl extends ActivityContactsListBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1 is the done button, 2 is the included toolbar, and 3 to
        // 7 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 2 of the eight holds the included toolbar layout, which sits under the root at slot
        // 0.
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {2},
            new int[] {com.tornebex.partyorganize.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.hint_text, 3);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.refresh_layout, 4);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.recycler_view, 5);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.index_bar, 6);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.float_text, 7);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;

    public ActivityContactsListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the eight slots in one walk of the view tree. The constructor below
        // picks them out by index and casts each one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ActivityContactsListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 is for the toolbar binding, observed as slot 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (com.tornebex.partyorganize.databinding.ToolbarBinding) bindings[2]
            , (com.tornebex.partyorganize.widget.indexbar.IndexBar) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            );
        // The done button is now held in a field, so its tag is reset to null.
        this.doneButton.setTag(null);
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assignment replaces the all-ones initial value with just the
                // full-invalidate bit. Any handler bit is dropped, which is harmless because no
                // binding reads it.
                mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work is reported if this binding has bits set or the toolbar still has its
            // own.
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
        // 5 is the handler's variable id. Other ids return false so the caller can try elsewhere.
        if (5 == variableId) {
            setHandler((com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x2 is not checked in executeBindings. It only makes hasPendingBindings true
            // until the next pass clears it.
            mDirtyFlags |= 0x2L;
        }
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
        // Only slot 0, the toolbar, is observed; any other local field id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.tornebex.partyorganize.databinding.ToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.tornebex.partyorganize.databinding.ToolbarBinding Toolbar, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a bit set by a setter during the
            // pass waits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The done button's listener is attached only on a full invalidate, as in the first pass
        // after construction.
        if ((dirtyFlags & 0x4L) != 0) {
            this.doneButton.setOnClickListener(mCallback1);
        }
        executeBindingsOn(toolbar);
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The sourceId is not checked here, because 1 is the only callback. A null handler makes
        // the click do nothing.
        com.tornebex.partyorganize.ui.activity.ContactsListActivity.NicknameDialogHelper handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.showNicknameDialog();
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): handler
        flag 2 (0x4L): null
    flag mapping end*/
}
