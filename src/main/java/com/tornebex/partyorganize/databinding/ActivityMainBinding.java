/*
 * Holds the views of a tabbed main screen as final fields: a FrameLayout container, a MyViewPager,
 * and a RadioGroup with four AppCompatRadioButton tabs. A subclass resolves the views from the
 * inflated layout and passes them to the constructor, which stores each one once. No bindable
 * variables are declared, so the class carries views only.
 */
package com.tornebex.partyorganize.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.ViewDataBinding;

import com.tornebex.partyorganize.widget.MyViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final RadioGroup tabGroup;

  @NonNull
  public final MyViewPager mainViewPager;

  @NonNull
  public final AppCompatRadioButton homeTab;

  @NonNull
  public final AppCompatRadioButton partyTab;

  @NonNull
  public final AppCompatRadioButton studyTab;

  @NonNull
  public final AppCompatRadioButton mineTab;

  /**
   * The runtime only receives the component, root and local field count; the view arguments must
   * be passed in the declared order.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, RadioGroup tabGroup, MyViewPager mainViewPager,
      AppCompatRadioButton homeTab, AppCompatRadioButton partyTab, AppCompatRadioButton studyTab,
      AppCompatRadioButton mineTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.tabGroup = tabGroup;
    this.mainViewPager = mainViewPager;
    this.homeTab = homeTab;
    this.partyTab = partyTab;
    this.studyTab = studyTab;
    this.mineTab = mineTab;
  }
}
