/*
 * Declares the five text views and three bindable variables of a card row that shows an item's
 * title, state, content, time and address, with every setter left abstract. The constructor stores
 * text views that were already found, and the getters return the protected fields that a subclass
 * writes. In ItemOnjobPartyMembersBindingImpl only the bean feeds the texts, while corner type and
 * presenter are only stored.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.data.model.OnJobPartyMembersBean;

import app.ui.base.callback.PageCallbacks;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public abstract class ItemOnjobPartyMembersBinding extends ViewDataBinding {
  // variables
  @Bindable
  protected jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType mCornerType;
  @Bindable
  protected PageCallbacks mPresenter;
  @Bindable
  protected com.tornebex.partyorganize.data.model.OnJobPartyMembersBean mBean;

  @NonNull
  public final AppCompatTextView addressView;

  @NonNull
  public final AppCompatTextView contentView;

  @NonNull
  public final AppCompatTextView stateView;

  @NonNull
  public final AppCompatTextView timeView;

  @NonNull
  public final AppCompatTextView titleView;

  /**
   * The views come in alphabetical parameter order (address, content, state, time, title), not in
   * layout order. ItemOnjobPartyMembersBindingImpl fills them from indexes 5, 3, 2, 4 and 1.
   */
  public ItemOnjobPartyMembersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView addressView, AppCompatTextView contentView,
      AppCompatTextView stateView, AppCompatTextView timeView, AppCompatTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressView = addressView;
    this.contentView = contentView;
    this.stateView = stateView;
    this.timeView = timeView;
    this.titleView = titleView;
  }

  @Nullable
  public jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType getCornerType() {
    return mCornerType;
  }

  /**
   * Abstract; in ItemOnjobPartyMembersBindingImpl it only stores the value and does not redraw.
   */
  public abstract void setCornerType(@Nullable jp.wasabeef.glide.transformations.RoundedCornersTransformation.CornerType cornerType);

  @Nullable
  public PageCallbacks getPresenter() {
    return mPresenter;
  }

  public abstract void setPresenter(@Nullable PageCallbacks presenter);

  @Nullable
  public com.tornebex.partyorganize.data.model.OnJobPartyMembersBean getBean() {
    return mBean;
  }

  /**
   * ItemOnjobPartyMembersBindingImpl stores the bean, raises dirty bit 0x4 and requests a rebind,
   * which refreshes all five texts.
   */
  public abstract void setBean(@Nullable com.tornebex.partyorganize.data.model.OnJobPartyMembersBean bean);
}
