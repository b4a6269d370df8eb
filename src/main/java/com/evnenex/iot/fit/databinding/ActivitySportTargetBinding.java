/*
 * Abstract base for the sport target screen's binding, holding the nav bar state and back-click
 * handler that are pushed into the included title view.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivitySportTargetBinding extends ViewDataBinding {

  @Bindable
  public NavBarState mNavBarState;

  @Bindable
  public BackClickHandler mSportTarget;

  public ActivitySportTargetBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
