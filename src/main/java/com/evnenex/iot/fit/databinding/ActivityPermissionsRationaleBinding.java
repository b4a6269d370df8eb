/*
 * Abstract binding base for a layout with no observable fields, so it passes zero field slots to
 * ViewDataBinding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPermissionsRationaleBinding extends ViewDataBinding {

  public ActivityPermissionsRationaleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
