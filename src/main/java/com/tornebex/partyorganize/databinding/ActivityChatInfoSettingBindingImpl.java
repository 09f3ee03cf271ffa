/*
 * Binds the chat info settings layout to a ChatViewModel and a DialogHelper handler, and nests the
 * included toolbar binding inside it. Setters and LiveData change callbacks OR bits into
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and applies only the updates whose bits are set. The loading LiveData decides whether the
 * quit button and the second LinearLayout are VISIBLE or GONE. Three click listeners send taps to
 * the handler's rename, quit and disband dialogs. Each pass ends by running the toolbar's own
 * pending bindings.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

public class ActivityChatInfoSettingBindingImpl extends ActivityChatInfoSettingBinding implements OnClickListener.Listener {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are seven slots. Slot 0 is the root, 1 is the second LinearLayout, 2 the quit
        // button, 3 the disband button and 4 the included toolbar. Slots 5 and 6 are found by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"toolbar"},
            new int[] {4},
            new int[] {com.tornebex.partyorganize.R.layout.toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.group_member_recycler_view, 5);
        sViewsWithIds.put(com.tornebex.partyorganize.R.id.line1, 6);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout mboundView1;
    // listeners
    @Nullable
    public final View.OnClickListener mCallback1;
    /**
     * Each of the three callbacks carries a source id of 1, 2 or 3. _internalCallbackOnClick uses
     * that id to pick the rename, quit or disband branch.
     */
    @Nullable
    public final View.OnClickListener mCallback2;
    @Nullable
    public final View.OnClickListener mCallback3;

    public ActivityChatInfoSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-slot array using sIncludes and
        // sViewsWithIds. The constructor below then unpacks that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ActivityChatInfoSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the local field count. Slot 0 observes the toolbar binding and slot 1 the
        // loading LiveData, matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (com.tornebex.partyorganize.databinding.ToolbarBinding) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        // The views are now held in fields, so their tags are reset to null.
        this.disbandButton.setTag(null);
        this.quitButton.setTag(null);
        // Marks the toolbar binding as contained by this one, so its rebind requests go through
        // this binding.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        mCallback2 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 3);
        // The field initializer has already set mDirtyFlags to all ones. This call replaces that
        // with 0x10 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than OR-ed, so any other bits are reset. 0x10 alone
                // is enough because both checks in executeBindings (0x16 and 0x10) include it.
                mDirtyFlags = 0x10L;
        }
        // The toolbar is invalidated too, so the executeBindingsOn(toolbar) call at the end of the
        // next pass redoes all of its bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true if this binding's own bits are set or if the toolbar still has work
            // pending.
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
        // Ids 7 and 5 are the variable ids for viewModel and handler. Any other id returns false
        // so the caller knows it was not taken.
        if (7 == variableId) {
            setViewModel((com.tornebex.partyorganize.viewmodel.ChatViewModel) variable);
        }
        else if (5 == variableId) {
            setHandler((com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity.DialogHelper) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.tornebex.partyorganize.viewmodel.ChatViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x4 falls inside the 0x16 mask, so the next pass rereads loading from the new view
            // model and re-registers its observer.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity.DialogHelper Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // 0x8 is in neither mask that executeBindings checks. The click methods read mHandler
            // when a click arrives, so a new handler takes effect without a binding pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner on to the toolbar binding, so both bindings observe LiveData under
        // one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the registered slots: 0 is the toolbar and 1 is loading. Any other
        // id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.tornebex.partyorganize.databinding.ToolbarBinding) object, fieldId);
            case 1 :
                return onChangeLoading((com.jason.mvvm.ext.livedata.BooleanLiveData) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(com.tornebex.partyorganize.databinding.ToolbarBinding Toolbar, int fieldId) {
        // Only fieldId 0 marks the toolbar bit. Other ids return false and leave the flags
        // untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLoading(com.jason.mvvm.ext.livedata.BooleanLiveData Loading, int fieldId) {
        // A change to the loading LiveData sets 0x2. That bit is inside the 0x16 mask, so it
        // triggers a visibility update on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A setter that runs during this pass
            // sets its bit after the clear, so the bit survives for the next pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loadingViewVISIBLEViewGONE = 0;
        com.tornebex.partyorganize.viewmodel.ChatViewModel viewModel = this.mViewModel;
        boolean viewModelLoadingGetValueJavaLangBooleanFalseViewGROUPMemberBoolean = false;
        com.jason.mvvm.ext.livedata.BooleanLiveData viewModelLoading = null;
        java.lang.Boolean viewModelLoadingGetValueJavaLangBoolean = null;

        // 0x16 is 0x2 (loading changed), 0x4 (view model set) and 0x10 (full invalidate).
        if ((dirtyFlags & 0x16L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getLoading();
                }
                // Re-registers slot 1 on the current loading LiveData. With a null view model it
                // passes null, which drops the observer on any earlier LiveData.
                updateLiveDataRegistration(1, viewModelLoading);

                if (viewModelLoading != null) {
                    // read viewModel.loading.getValue()
                    viewModelLoadingGetValueJavaLangBoolean = viewModelLoading.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue())
                viewModelLoadingGetValueJavaLangBooleanFalseViewGROUPMemberBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoadingGetValueJavaLangBoolean);
            if((dirtyFlags & 0x16L) != 0) {
                if(viewModelLoadingGetValueJavaLangBooleanFalseViewGROUPMemberBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.loading.getValue()) ? View.VISIBLE : View.GONE
                loadingViewVISIBLEViewGONE = ((viewModelLoadingGetValueJavaLangBooleanFalseViewGROUPMemberBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Click listeners are attached only on a full invalidate; later passes leave them in
        // place.
        if ((dirtyFlags & 0x10L) != 0) {
            this.disbandButton.setOnClickListener(mCallback3);
            this.quitButton.setOnClickListener(mCallback2);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x16L) != 0) {
            // If loading holds true, both views are VISIBLE. If it holds false or null, or the
            // view model is null, safeUnbox yields false and both are GONE. The disband button's
            // visibility is never set here.
            this.quitButton.setVisibility(loadingViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(loadingViewVISIBLEViewGONE);
        }
        // Runs on every pass, whatever bits were set, so the toolbar can apply its own pending
        // bindings.
        executeBindingsOn(toolbar);
    }
    public final void _internalCallbackOnClick_1(int sourceId , android.view.View callbackArg_0) {
        // The handler is read at click time. If it is still null the rename click is ignored.
        com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity.DialogHelper handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.showRenameDialog();
        }
    }
    public final void _internalCallbackOnClick_2(int sourceId , android.view.View callbackArg_0) {
        // Same pattern as the rename branch: a null handler makes the quit button click do
        // nothing.
        com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity.DialogHelper handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.showQuitDialog();
        }
    }
    public final void _internalCallbackOnClick_3(int sourceId , android.view.View callbackArg_0) {
        // A null handler makes the disband button click do nothing.
        com.tornebex.partyorganize.ui.activity.ChatInfoSettingActivity.DialogHelper handler = this.mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {

            handler.showDisbandDialog();
        }
    }
    /**
     * Routes a click by source id to the matching method above. Source ids outside 1 to 3 are
     * ignored.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                _internalCallbackOnClick_1(sourceId, callbackArg_0);
                break;
            }
            case 2: {
                _internalCallbackOnClick_2(sourceId, callbackArg_0);
                break;
            }
            case 3: {
                _internalCallbackOnClick_3(sourceId, callbackArg_0);
                break;
            }
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): viewModel.loading
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): handler
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
        flag 6 (0x40L): viewModel.loading.getValue() ? View.VISIBLE : View.GONE
    flag mapping end*/
}
