/*
 * Exposes a start button, a circle page indicator and a ViewPager as final fields of a binding. A
 * subclass passes in the views it found in the inflated layout. The constructor forwards the
 * component, root and observed-field count to the runtime and stores each view once.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.button.MaterialButton;
import com.tornebex.partyorganize.widget.indicator.CircleIndicator;

public abstract class ActivityGuideBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton startButton;

  @NonNull
  public final CircleIndicator pageIndicator;

  @NonNull
  public final ViewPager guideViewPager;

  public ActivityGuideBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton startButton, CircleIndicator pageIndicator, ViewPager guideViewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startButton = startButton;
    this.pageIndicator = pageIndicator;
    this.guideViewPager = guideViewPager;
  }
}
