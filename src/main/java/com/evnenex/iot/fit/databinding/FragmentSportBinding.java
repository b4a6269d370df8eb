/*
 * Abstract binding for the sport page that declares no views, no variables and zero observed
 * fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentSportBinding extends ViewDataBinding {
  public FragmentSportBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
