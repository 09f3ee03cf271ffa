/*
 * Abstract binding base for a layout, holding a button, an avatar image, a card, a list, a
 * divider, a frame and five text views as final fields, along with a bindable
 * MineFragment.ClickHandler proxy. The constructor only stores what the subclass passes in.
 * getProxy returns the current proxy, which stays null until setProxy is called.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.ui.fragment.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton button;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as a plain View, so any view class the layout uses at this position fits.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final AppCompatTextView textOne;

  @NonNull
  public final AppCompatTextView textTwo;

  @NonNull
  public final AppCompatTextView textThree;

  @NonNull
  public final AppCompatTextView textFour;

  @NonNull
  public final AppCompatTextView textFive;

  /**
   * Set through setProxy (Kotlin: proxy = ...), which subclasses implement with change
   * notification and a rebind.
   */
  @Bindable
  protected MineFragment.ClickHandler mProxy;

  /**
   * Each view is assigned by parameter position. The five AppCompatTextView parameters share one
   * type, so a swapped argument would compile and fill the wrong field.
   */
  public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton button, AppCompatImageView avatarImage, CardView cardView,
      RecyclerView recyclerView, View divider, FrameLayout frameLayout, AppCompatTextView textOne,
      AppCompatTextView textTwo, AppCompatTextView textThree, AppCompatTextView textFour,
      AppCompatTextView textFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.avatarImage = avatarImage;
    this.cardView = cardView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.frameLayout = frameLayout;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
  }

  /**
   * This can return null, so callers must check the result before using the handler.
   */
  @Nullable
  public MineFragment.ClickHandler getProxy() {
    return mProxy;
  }

  public abstract void setProxy(@Nullable MineFragment.ClickHandler proxy);
}
