/*
 * Declares the title, source and time text views and three bindable variables for a policy-type
 * row, with every setter left abstract. The constructor keeps text views that were already found
 * in final fields, and each getter returns the protected field that a subclass writes. How and
 * when the setters refresh the views is left to the subclass.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base type for the policy propaganda row with title, source and time texts. It uses
 * PolicyOrNotifyOrStudyInfoBean like the index policy row, but exposes it as mBean with a declared
 * setter.
 */
public abstract class ItemPolicypropagandaBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected RoundedCornersTransformation.CornerType mCornerType;
  /**
   * Holds the row's PageCallbacks under the name clickHandler, where the other rows use presenter.
   */
  @Bindable
  protected PageCallbacks mClickHandler;
  @Bindable
  protected com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean mBean;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView sourceView;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * The text views arrive in layout order: title, source, time.
   */
  public ItemPolicypropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView sourceView, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.sourceView = sourceView;
    this.timeView = timeView;
  }

  @Nullable
  public RoundedCornersTransformation.CornerType getCornerType() {
    return mCornerType;
  }

  public abstract void setCornerType(@Nullable RoundedCornersTransformation.CornerType cornerType);

  @Nullable
  public PageCallbacks getClickHandler() {
    return mClickHandler;
  }

  /**
   * Abstract, so the subclass decides whether a new handler marks anything dirty.
   */
  public abstract void setClickHandler(@Nullable PageCallbacks clickHandler);

  @Nullable
  public com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean getBean() {
    return mBean;
  }

  /**
   * The bean has the same type that the index policy row binds as policyInfo; here a subclass
   * supplies the setter.
   */
  public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean bean);
}
