/*
 * Declares the three text views and three bindable variables of a row that shows a community
 * activity's title, source address and time, and leaves every setter abstract. The constructor
 * stores text views that were already found, and the getters return the protected fields.
 * ItemOrganizationLifeBindingImpl binds from the bean only; it also fills an image view that is
 * not declared here.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemOrganizationLifeBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected PageCallbacks mPresenter;
  @Bindable
  protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
  @Bindable
  protected com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean mBean;

  @NonNull
  public final AppCompatTextView titleView;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final AppCompatTextView timeView;

  /**
   * The text views arrive in layout order: title, address, time. ItemOrganizationLifeBindingImpl
   * passes them from indexes 2, 3 and 4.
   */
  public ItemOrganizationLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView titleView, AppCompatTextView addressView, AppCompatTextView timeView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.addressView = addressView;
    this.timeView = timeView;
  }

  @Nullable
  public PageCallbacks getPresenter() {
    return mPresenter;
  }

  /**
   * Abstract; in ItemOrganizationLifeBindingImpl it only stores the value and does not redraw.
   */
  public abstract void setPresenter(@Nullable PageCallbacks presenter);

  @Nullable
  public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
    return mCornerType;
  }

  public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

  @Nullable
  public com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean getBean() {
    return mBean;
  }

  /**
   * ItemOrganizationLifeBindingImpl stores the bean, raises dirty bit 0x4 and requests a rebind
   * that refreshes the image and all three texts.
   */
  public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.CommunityActivityDynamicsBean bean);
}
