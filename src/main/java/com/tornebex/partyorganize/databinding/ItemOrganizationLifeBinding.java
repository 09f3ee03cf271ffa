package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;

import app.base.page.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * Base type for the organization-life row: title, address and time texts, plus an image view that
 * only the implementation holds.
 */
public abstract class ItemOrganizationLifeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final AppCompatTextView timeView;

  @Bindable
  public CommunityActivityDynamicsBean mBean;

  @Bindable
  public PageCallbacks mPresenter;

  @Bindable
  public RoundedCornersTransformation.CornerType mCornerType;

  public ItemOrganizationLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView addressView, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.addressView = addressView;
    this.timeView = timeView;
  }

  /**
   * This is the only declared setter. Assigning mBean directly marks nothing dirty, so the row
   * does not refresh.
   */
  public abstract void setBean(@Nullable CommunityActivityDynamicsBean bean);
}
