/*
 * Declares the abstract data-binding base for the set-target screen, holding its two layouts and
 * two text views and four bindable variables: a click presenter, the target state, the nav-bar
 * state and a back handler. A generated subclass is expected to fill these variables and bind them
 * to the views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.SetTargetActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivitySetTargetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView subtitleView;

  @Bindable
  public SetTargetActivity.TargetBindingHandler presenter;

  @Bindable
  public SetTargetActivity.TargetState targetState;

  @Bindable
  public NavBarState navState;

  @Bindable
  public BackClickHandler pageState;

  public ActivitySetTargetBinding(Object _bindingComponent, View _root,
      LinearLayout buttonLayout, LinearLayout contentLayout, TextView titleView,
      TextView subtitleView) {
    // The third argument is the number of local observable field slots that subclass bindings may
    // register, here six.
    super(_bindingComponent, _root, 6);
    this.buttonLayout = buttonLayout;
    this.contentLayout = contentLayout;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
  }
}
