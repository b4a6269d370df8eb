/*
 * Abstract base binding for the new sport screen, registering zero observable fields with
 * ViewDataBinding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySportNewBinding extends ViewDataBinding {

  public ActivitySportNewBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
