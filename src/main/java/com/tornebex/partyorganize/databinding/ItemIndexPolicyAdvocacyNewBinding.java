/*
 * Declares the two text views and three bindable variables of a row that shows a policy-type
 * item's title and creation time, and leaves every setter to a subclass. The constructor receives
 * text views that were already found and keeps them in final fields, and the getters return the
 * protected fields that the subclass writes. ItemIndexPolicyAdvocacyNewBindingImpl reads only
 * mPolicyInfo when it binds; corner type and presenter are only held.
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

public abstract class ItemIndexPolicyAdvocacyNewBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
  @Bindable
  protected com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean mPolicyInfo;
  @Bindable
  protected PageCallbacks mPresenter;

  @NonNull
  public final AppCompatTextView createTimeView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * _localFieldCount is the number of observable fields the binding watches;
   * ItemIndexPolicyAdvocacyNewBindingImpl passes 0.
   */
  public ItemIndexPolicyAdvocacyNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView createTimeView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createTimeView = createTimeView;
    this.titleView = titleView;
  }

  @Nullable
  public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
    return mCornerType;
  }

  /**
   * Abstract, so the subclass decides whether setting a value marks the layout dirty; in
   * ItemIndexPolicyAdvocacyNewBindingImpl it does not.
   */
  public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

  @Nullable
  public com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean getPolicyInfo() {
    return mPolicyInfo;
  }

  /**
   * ItemIndexPolicyAdvocacyNewBindingImpl stores the value, raises dirty bit 0x2 and requests a
   * rebind.
   */
  public abstract void setPolicyInfo(@Nullable com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean policyInfo);

  @Nullable
  public PageCallbacks getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable PageCallbacks presenter);
}
