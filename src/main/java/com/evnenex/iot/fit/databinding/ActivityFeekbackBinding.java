/*
 * Base type for a layout with two EditText fields and a RecyclerView, holding those views and five
 * bindable variables a subclass reads: two FeedbackActivity objects, a click handler, a list
 * adapter and a NavBarState.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.account.FeedbackActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityFeekbackBinding extends ViewDataBinding {
  @NonNull
  public final EditText contentEdit;

  @NonNull
  public final EditText contactEdit;

  @NonNull
  public final RecyclerView picturesView;

  @Bindable
  public FeedbackActivity.FeedbackSate mFeedbackState;

  @Bindable
  public FeedbackActivity.FeedbackBindingHolder mFeedbackData;

  @Bindable
  public BackClickHandler mClickProxy;

  /**
   * Typed as the general RecyclerView.Adapter, so any adapter subclass can be bound here.
   */
  @Bindable
  public RecyclerView.Adapter mAdapter;

  @Bindable
  public NavBarState mNavBarState;

  public ActivityFeekbackBinding(Object _bindingComponent, View _root,
      EditText contentEdit, EditText contactEdit, RecyclerView picturesView) {
    // The 4 reserves four local observable slots for the States a subclass watches.
    super(_bindingComponent, _root, 4);
    this.contentEdit = contentEdit;
    this.contactEdit = contactEdit;
    this.picturesView = picturesView;
  }
}
