package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean;

import app.base.page.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base type for the policy row. It declares no setter for mPolicyInfo, so code holding only this
 * type sets it through setVariable with id 1.
 */
public abstract class ItemIndexPolicyAdvocacyNewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView createTimeView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * Assigning these fields directly sets no dirty bit and triggers no rebind.
   */
  @Bindable
  public PolicyOrNotifyOrStudyInfoBean mPolicyInfo;

  @Bindable
  public PageCallbacks mPresenter;

  @Bindable
  public RoundedCornersTransformation.CornerType mCornerType;

  public ItemIndexPolicyAdvocacyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView createTimeView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTimeView = createTimeView;
    this.titleView = titleView;
  }
}
