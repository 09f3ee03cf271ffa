/*
 * Binds the conversation screen layout, which has no variables. The only work is carrying the
 * nested toolbar binding. Bit 0x1 marks a toolbar change and 0x2 a full invalidate.
 * executeBindings just clears these bits and hands off to the toolbar, since nothing in this
 * layout depends on them.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

public class ActivityConversationBindingImpl extends ActivityConversationBinding  {

        @Nullable
        public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        public static final android.util.SparseIntArray sViewsWithIds;
        static {
            // Three slots: 0 is the root LinearLayout, 1 the included toolbar, and 2 the
            // container.
            sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
            sIncludes.setIncludes(0, 
                    new String[] {"toolbar"},
                    new int[] {1},
                    new int[] {com.tornebex.partyorganize.R.layout.toolbar});
            sViewsWithIds = new android.util.SparseIntArray();
            // The FrameLayout with the app's id container fills slot 2.
            sViewsWithIds.put(com.tornebex.partyorganize.R.id.container, 2);
        }
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

        public ActivityConversationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
        }
        public ActivityConversationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // The 1 is the local field count for the toolbar binding. Container comes first and
            // toolbar second, matching the superclass constructor.
            super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (com.tornebex.partyorganize.databinding.ToolbarBinding) bindings[1]
                );
            // Marks the toolbar binding as contained by this one, so its rebind requests go
            // through this binding.
            setContainedBinding(this.toolbar);
            this.mboundView0 = (android.widget.LinearLayout) bindings[0];
            this.mboundView0.setTag(null);
            setRootTag(root);
            // The all-ones initial flags are replaced with 0x2, and the first pass is scheduled.
            invalidateAll();
        }

        @Override
        public void invalidateAll() {
            synchronized(this) {
                    // Any nonzero value is enough for hasPendingBindings. 0x2 is the bit reserved
                    // for a full invalidate.
                    mDirtyFlags = 0x2L;
            }
            toolbar.invalidateAll();
            requestRebind();
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized(this) {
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
            // Stores nothing and reports true for every id.
            boolean variableSet = true;
                return variableSet;
        }

        @Override
        public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
            super.setLifecycleOwner(lifecycleOwner);
            // The toolbar binding is given the same lifecycle owner as this one.
            toolbar.setLifecycleOwner(lifecycleOwner);
        }

        @Override
        public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            switch (localFieldId) {
                case 0 :
                    // Slot 0 is the only observed field. Any other local field id returns false.
                    return onChangeToolbar((com.tornebex.partyorganize.databinding.ToolbarBinding) object, fieldId);
            }
            return false;
        }
        public final boolean onChangeToolbar(com.tornebex.partyorganize.databinding.ToolbarBinding Toolbar, int fieldId) {
            // Only fieldId 0 marks the toolbar bit; other ids return false with no flag change.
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
            // The bits are cleared under the same lock the change callbacks use. They are never
            // read, because the toolbar handles its own updates in executeBindingsOn.
            synchronized(this) {
                mDirtyFlags = 0;
            }
            executeBindingsOn(toolbar);
        }
        // dirty flag
        public  long mDirtyFlags = 0xffffffffffffffffL;
        /* flag mapping
            flag 0 (0x1L): toolbar
            flag 1 (0x2L): null
        flag mapping end*/
}
