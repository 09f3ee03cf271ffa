/*
 * Holds 21 view references and a click proxy for the version-two sign-in screen, and leaves flag
 * tracking and rebinding to the subclass. The subclass passes the views in constructor order and
 * implements setProxyOnClick, and getProxyOnClick reads the same protected field the subclass
 * writes. Besides a map, a list and labels, the layout has four check boxes, three edit fields and
 * two side layouts.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.ui.activity.SignInForV2Activity;

public abstract class ActivitySignInV2Binding extends ViewDataBinding {
    /**
     * Null until setProxyOnClick is called; the subclass reads it at click time.
     */
    @Bindable
    protected SignInForV2Activity.ProxyOnClick mProxyOnClick;

    public ActivitySignInV2Binding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxOne
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxThree
        , androidx.appcompat.widget.AppCompatCheckBox checkBoxFour
        , androidx.core.widget.NestedScrollView scrollView
        , androidx.appcompat.widget.AppCompatEditText materialsInput
        , androidx.appcompat.widget.AppCompatEditText fundsInput
        , androidx.appcompat.widget.AppCompatTextView countText
        , androidx.appcompat.widget.AppCompatEditText remarkInput
        , android.widget.LinearLayout leftLayout
        , android.widget.LinearLayout rightLayout
        , com.amap.api.maps.MapView mapView
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.view.View divider
        , androidx.appcompat.widget.AppCompatImageView iconImage
        , androidx.appcompat.widget.AppCompatTextView captionText
        , android.widget.RelativeLayout container
        , androidx.appcompat.widget.AppCompatTextView countDzbText
        , androidx.appcompat.widget.AppCompatTextView countFwText
        , androidx.appcompat.widget.AppCompatTextView addressText) {
        // No view is checked for null here; each field gets exactly what the subclass passes, and
        // the subclass's casts decide which slot each comes from.
        super(_bindingComponent, _root, _localFieldCount);
        // Assignment order follows the parameter list, not the slot numbers: button is slot 1,
        // checkBoxOne slot 14, checkBoxTwo slot 11, checkBoxThree slot 9 and checkBoxFour slot 16.
        this.button = button;
        this.checkBoxOne = checkBoxOne;
        this.checkBoxTwo = checkBoxTwo;
        this.checkBoxThree = checkBoxThree;
        this.checkBoxFour = checkBoxFour;
        this.scrollView = scrollView;
        this.materialsInput = materialsInput;
        this.fundsInput = fundsInput;
        this.countText = countText;
        this.remarkInput = remarkInput;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.mapView = mapView;
        this.recyclerView = recyclerView;
        this.divider = divider;
        this.iconImage = iconImage;
        this.captionText = captionText;
        this.container = container;
        this.countDzbText = countDzbText;
        this.countFwText = countFwText;
        this.addressText = addressText;
    }

    /**
     * Returns the last proxy stored, or null.
     */
    @Nullable
    public SignInForV2Activity.ProxyOnClick getProxyOnClick() {
        return mProxyOnClick;
    }

    /**
     * The subclass stores the proxy, sets dirty bit 0x1, notifies id 5 and requests a rebind.
     */
    public abstract void setProxyOnClick(@Nullable com.tornebex.partyorganize.ui.activity.SignInForV2Activity.ProxyOnClick proxyOnClick);

    @NonNull
    public final com.google.android.material.button.MaterialButton button;
    /**
     * The four check boxes get no listener or bound state from this binding; callers read and
     * change them directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxOne;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxTwo;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxThree;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBoxFour;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    /**
     * The edit fields are plain view references with no two-way binding, so code that needs their
     * text must read it from the view.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText materialsInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText fundsInput;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText remarkInput;
    @NonNull
    public final android.widget.LinearLayout leftLayout;
    @NonNull
    public final android.widget.LinearLayout rightLayout;
    @NonNull
    public final com.amap.api.maps.MapView mapView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView iconImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView captionText;
    @NonNull
    public final android.widget.RelativeLayout container;
    /**
     * countDzbText and countFwText are filled from slots 15 and 17.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countDzbText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView countFwText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView addressText;

}
