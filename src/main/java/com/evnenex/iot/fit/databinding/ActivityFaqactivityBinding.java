/*
 * Base type for a layout with one RecyclerView, holding that view and the four bindable variables
 * its subclass reads: a data state, a click handler, an adapter and a NavBarState.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.account.FAQActivity;
import com.evnenex.iot.fit.ui.adapter.FAQAdapter;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityFaqactivityBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @Bindable
  public FAQActivity.DataState mDataState;

  @Bindable
  public BackClickHandler mClickProxy;

  @Bindable
  public FAQAdapter mAdapter;

  @Bindable
  public NavBarState mNavBarState;

  public ActivityFaqactivityBinding(Object _bindingComponent, View _root,
      RecyclerView recyclerView) {
    // One local observable slot, which the subclass uses for the State holding the list.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;
  }
}
