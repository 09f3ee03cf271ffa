package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.PolicyOrNotifyOrStudyInfoBean;

import app.base.page.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base type for the policy propaganda row with title, content and time texts. It uses
 * PolicyOrNotifyOrStudyInfoBean like the index policy row, but exposes it as mBean with a declared
 * setter.
 */
public abstract class ItemPolicypropagandaBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView timeView;

  @Bindable
  public PolicyOrNotifyOrStudyInfoBean mBean;

  @Bindable
  public PageCallbacks mPresenter;

  @Bindable
  public RoundedCornersTransformation.CornerType mCornerType;

  public ItemPolicypropagandaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView contentView, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.contentView = contentView;
    this.timeView = timeView;
  }

  /**
   * Use this setter rather than writing mBean. A direct field write marks nothing dirty, so no
   * rebind follows.
   */
  public abstract void setBean(@Nullable PolicyOrNotifyOrStudyInfoBean bean);
}
