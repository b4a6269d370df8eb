/*
 * Declares the stress settings binding. The constructor takes three required views, and the class
 * holds five bindable fields for nav bar state, a back-click handler, screen state, an interval
 * holder and a check listener, plus an abstract setter for that listener. The super call registers
 * two observable fields with ViewDataBinding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;
import com.kyleduo.switchbutton.SwitchButton;

import handler.BackClickHandler;

public abstract class ActivityStressSettingBinding extends ViewDataBinding {

  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView textView;

  @Bindable
  public NavBarState mNavBarState;

  @Bindable
  public BackClickHandler mSportTarget;

  @Bindable
  public StressSettingActivity.StressSettingState mStressSettingState;

  @Bindable
  public StressSettingActivity.IntervalHolder mStressSettingHandler;

  @Bindable
  public StressSettingActivity.AutoStressCheckListener mCheckedChangeListener;

  public ActivityStressSettingBinding(Object _bindingComponent, View _root,
      LinearLayout rootLayout, SwitchButton switchButton, TextView textView) {
    super(_bindingComponent, _root, 2);
    this.rootLayout = rootLayout;
    this.switchButton = switchButton;
    this.textView = textView;
  }

  /**
   * Concrete subclasses supply this setter for the auto-stress check listener, and the parameter
   * may be null.
   */
  public abstract void setOnCheckedChange(@Nullable StressSettingActivity.AutoStressCheckListener checkedChangeListener);
}
