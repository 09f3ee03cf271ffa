/*
 * Abstract binding base for a layout, keeping two banners, a marquee, a refresh layout, four lists
 * and a title as final fields, along with a bindable NavigationClickHandler proxy. Subclasses pass
 * the mapped views through the constructor and implement setProxy. getProxy returns the stored
 * proxy, which is null until one is set.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.partyorganize.ui.fragment.IndexV1Fragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentIndexV1Binding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerTop;

  @NonNull
  public final BannerViewPager bannerBottom;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerOne;

  @NonNull
  public final RecyclerView recyclerTwo;

  @NonNull
  public final RecyclerView recyclerThree;

  @NonNull
  public final RecyclerView recyclerFour;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * The field is bindable so that a change can be reported with notifyPropertyChanged. The
   * subclass setter writes this field and then flags a rebind.
   */
  @Bindable
  protected IndexV1Fragment.NavigationClickHandler mProxy;

  /**
   * Views are assigned by parameter position. A caller that swaps two arguments of the same type,
   * such as two of the four RecyclerViews, still compiles but fills the wrong fields.
   */
  public FragmentIndexV1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerTop, BannerViewPager bannerBottom, MarqueeView marqueeView,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerOne, RecyclerView recyclerTwo,
      RecyclerView recyclerThree, RecyclerView recyclerFour, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.bannerBottom = bannerBottom;
    this.marqueeView = marqueeView;
    this.refreshLayout = refreshLayout;
    this.recyclerOne = recyclerOne;
    this.recyclerTwo = recyclerTwo;
    this.recyclerThree = recyclerThree;
    this.recyclerFour = recyclerFour;
    this.titleText = titleText;
  }

  @Nullable
  public IndexV1Fragment.NavigationClickHandler getProxy() {
    return mProxy;
  }

  public abstract void setProxy(@Nullable IndexV1Fragment.NavigationClickHandler proxy);
}
