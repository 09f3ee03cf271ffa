/*
 * Abstract binding base for a layout, holding its banner, marquee, refresh layout, two lists and
 * title as final fields, plus one bindable proxy. The subclass supplies the views through the
 * constructor and implements setProxy. getProxy returns the current value, which is null until a
 * proxy is set.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.tornebex.partyorganize.ui.fragment.IndexFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhpan.bannerview.BannerViewPager;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  @NonNull
  public final BannerViewPager bannerView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerTop;

  @NonNull
  public final RecyclerView recyclerBottom;

  @NonNull
  public final AppCompatTextView titleText;

  /**
   * Set through setProxy (Kotlin: proxy = ...), which also flags the change and requests a
   * rebind.
   */
  @Bindable
  protected IndexFragment.PageChangeListener mProxy;

  /**
   * Parameter order here, not slot order, decides which mapped view lands in which field. The
   * subclass passes slots 6, 7, 5, 8, 9 and 4 in that order.
   */
  public FragmentIndexBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BannerViewPager bannerView, MarqueeView marqueeView, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerTop, RecyclerView recyclerBottom, AppCompatTextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.marqueeView = marqueeView;
    this.refreshLayout = refreshLayout;
    this.recyclerTop = recyclerTop;
    this.recyclerBottom = recyclerBottom;
    this.titleText = titleText;
  }

  @Nullable
  public IndexFragment.PageChangeListener getProxy() {
    return mProxy;
  }

  public abstract void setProxy(@Nullable IndexFragment.PageChangeListener proxy);
}
