/*
 * Connects a fragment layout to a click handler through thirteen OnClickListener objects. The
 * constructor takes the views from the array mapBindings builds, creates the listeners and finally
 * calls invalidateAll. invalidateAll sets the full-rebind bit and queues executeBindings, and that
 * pass attaches listener N to view N. Setting a handler later only records it and flags a change:
 * the listeners never hold the handler, and each click reads the field afresh. Because of this,
 * swapping handlers needs no re-attachment of listeners.
 */
package com.tornebex.partyorganize.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tornebex.partyorganize.generated.callback.OnClickListener;

/**
 * Binding for the walk-into-village fragment layout. Each clickable view gets its own
 * OnClickListener with a fixed source id. Every click comes back through
 * _internalCallbackOnClick, which forwards it to the current CommunityClickHandler.
 */
public class FragmentWalkIntoVillageV1BindingImpl extends FragmentWalkIntoVillageV1Binding implements OnClickListener.Listener {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

    /**
     * Lists views that have a layout id but no binding expression, giving each one a slot in the
     * bindings array so the constructor can pass it to the base class.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slots 14 to 21 are filled from this table. The array constructor casts exactly these
        // slots to the banner pager, refresh layout, five recycler views and text view, so a slot
        // changed here must change there too.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297220, 14);
        sViewsWithIds.put(2131297044, 15);
        sViewsWithIds.put(2131296374, 16);
        sViewsWithIds.put(2131297071, 17);
        sViewsWithIds.put(2131297080, 18);
        sViewsWithIds.put(2131297068, 19);
        sViewsWithIds.put(2131297073, 20);
        sViewsWithIds.put(2131297087, 21);
    }

    /**
     * Bit 0x1 records a new event handler and bit 0x2 asks for a full rebind. The value -1 sets
     * every bit until the constructor's invalidateAll narrows it to 0x2. Every later read and
     * write happens under the lock on this.
     */
    public long mDirtyFlags = -1L;

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    /**
     * FrameLayouts 1 to 4 and 6 to 9, image view 5 and buttons 10 to 13 are the clickable views.
     * View N receives mCallbackN in executeBindings.
     */
    @NonNull
    public final android.widget.FrameLayout mboundView1;

    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView10;

    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView11;

    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView12;

    @NonNull
    public final com.google.android.material.button.MaterialButton mboundView13;

    @NonNull
    public final android.widget.FrameLayout mboundView2;

    @NonNull
    public final android.widget.FrameLayout mboundView3;

    @NonNull
    public final android.widget.FrameLayout mboundView4;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView5;

    @NonNull
    public final android.widget.FrameLayout mboundView6;

    @NonNull
    public final android.widget.FrameLayout mboundView7;

    @NonNull
    public final android.widget.FrameLayout mboundView8;

    @NonNull
    public final android.widget.FrameLayout mboundView9;

    /**
     * Each mCallbackN wraps this binding with source id N, which selects case N in
     * _internalCallbackOnClick. All thirteen are created once in the constructor and never
     * replaced.
     */
    @Nullable
    public final android.view.View.OnClickListener mCallback4;

    @Nullable
    public final android.view.View.OnClickListener mCallback2;

    @Nullable
    public final android.view.View.OnClickListener mCallback13;

    @Nullable
    public final android.view.View.OnClickListener mCallback3;

    @Nullable
    public final android.view.View.OnClickListener mCallback11;

    @Nullable
    public final android.view.View.OnClickListener mCallback1;

    @Nullable
    public final android.view.View.OnClickListener mCallback12;

    @Nullable
    public final android.view.View.OnClickListener mCallback9;

    @Nullable
    public final android.view.View.OnClickListener mCallback10;

    @Nullable
    public final android.view.View.OnClickListener mCallback7;

    @Nullable
    public final android.view.View.OnClickListener mCallback8;

    @Nullable
    public final android.view.View.OnClickListener mCallback5;

    @Nullable
    public final android.view.View.OnClickListener mCallback6;

    /**
     * The 22 slots cover indices 0 to 21, the highest index the array constructor reads.
     */
    public FragmentWalkIntoVillageV1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    public FragmentWalkIntoVillageV1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the count of observable local fields, which is why onFieldChange has nothing
        // to react to, along with the id-only views from slots 14 to 21.
        super(bindingComponent, root, 0
            , (com.zhpan.bannerview.BannerViewPager) bindings[16]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views through their tags, and each tag is cleared once the view
        // is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.google.android.material.button.MaterialButton) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.google.android.material.button.MaterialButton) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.button.MaterialButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.FrameLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.FrameLayout) bindings[9];
        this.mboundView9.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 4);
        mCallback2 = new OnClickListener(this, 2);
        mCallback13 = new OnClickListener(this, 13);
        mCallback3 = new OnClickListener(this, 3);
        mCallback11 = new OnClickListener(this, 11);
        mCallback1 = new OnClickListener(this, 1);
        mCallback12 = new OnClickListener(this, 12);
        mCallback9 = new OnClickListener(this, 9);
        mCallback10 = new OnClickListener(this, 10);
        mCallback7 = new OnClickListener(this, 7);
        mCallback8 = new OnClickListener(this, 8);
        mCallback5 = new OnClickListener(this, 5);
        mCallback6 = new OnClickListener(this, 6);
        // Called last, after all thirteen listeners exist, so the queued pass has every listener
        // ready to attach.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x2 instead of ORing, which drops a pending 0x1. This loses nothing,
     * since executeBindings acts only on 0x2. requestRebind then schedules that pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, including the 0x1 left by setEventHandler, until
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes id 5 to setEventHandler with an unchecked cast, so a non-null value of another type
     * throws ClassCastException. Every other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setEventHandler((com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, sets bit 0x1, notifies observers of id 5 and requests a rebind. That
     * rebind attaches nothing new, because executeBindings checks only bit 0x2. Even so, the very
     * next click uses the new handler, since each case reads mEventHandler when it runs. Passing
     * null makes later clicks do nothing.
     */
    @Override
    public void setEventHandler(@Nullable com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler EventHandler) {
        this.mEventHandler = EventHandler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * No observable fields are tracked, so no field change can trigger a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. A setter that runs during the pass then sets
     * a fresh bit for the next pass instead of having it wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only on a full rebind, which follows construction or any
        // invalidateAll call. For example, mboundView5 gets mCallback5, so tapping the image view
        // reaches case 5 and openOrganizationLife.
        if ((dirtyFlags & 0x2L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
            this.mboundView10.setOnClickListener(mCallback10);
            this.mboundView11.setOnClickListener(mCallback11);
            this.mboundView12.setOnClickListener(mCallback12);
            this.mboundView13.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback2);
            this.mboundView3.setOnClickListener(mCallback3);
            this.mboundView4.setOnClickListener(mCallback4);
            this.mboundView5.setOnClickListener(mCallback5);
            this.mboundView6.setOnClickListener(mCallback6);
            this.mboundView7.setOnClickListener(mCallback7);
            this.mboundView8.setOnClickListener(mCallback8);
            this.mboundView9.setOnClickListener(mCallback9);
        }
    }

    // dispatches a click from the listener with the given id to the event handler
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mEventHandler into a local before the null check, so the check and the
        // call use the same handler even if the field is replaced in between. With no handler set,
        // the click is silently dropped.
        switch(sourceId) {
            case 1: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openBuildingHome();
                }
                break;
            }
            case 2: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openSecretaryPage();
                }
                break;
            }
            case 3: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openPropertyManagement();
                }
                break;
            }
            case 4: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.showComingSoonThird();
                }
                break;
            }
            case 5: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openOrganizationLife();
                }
                break;
            }
            case 6: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openActivityDynamics();
                }
                break;
            }
            case 7: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openConversationList();
                }
                break;
            }
            case 8: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.showComingSoonSecond();
                }
                break;
            }
            case 9: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openOrgStructure();
                }
                break;
            }
            case 10: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openThreeAffairsPublicity();
                }
                break;
            }
            case 11: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.showComingSoon();
                }
                break;
            }
            case 12: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openTrinity();
                }
                break;
            }
            case 13: {
                com.tornebex.partyorganize.ui.fragment.WalkIntoVillageV1Fragment.CommunityClickHandler eventHandler = this.mEventHandler;
                boolean eventHandlerJavaLangObjectNull = false;
                eventHandlerJavaLangObjectNull = (eventHandler) != (null);
                if (eventHandlerJavaLangObjectNull) {
                    eventHandler.openDoubleLink();
                }
                break;
            }
            // The listeners created here only carry ids 1 to 13, so any other id does nothing.
            default:
                break;
        }
    }
}
