/*
 * Base type for a layout with no typed view fields, holding the three bindable variables its
 * subclass reads.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.FAQOneActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityFaqoneBinding extends ViewDataBinding {
  @Bindable
  public FAQOneActivity.DataState mDataState;

  @Bindable
  public BackClickHandler mClickProxy;

  @Bindable
  public NavBarState mNavBarState;

  public ActivityFaqoneBinding(Object _bindingComponent, View _root) {
    // Two local observable slots, one per watched State: title in 0 and content in 1.
    super(_bindingComponent, _root, 2);
  }
}
