/*
 * Abstract base binding for the sport settings screen, registering no observable fields with
 * ViewDataBinding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySportSettingBinding extends ViewDataBinding {

  public ActivitySportSettingBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
