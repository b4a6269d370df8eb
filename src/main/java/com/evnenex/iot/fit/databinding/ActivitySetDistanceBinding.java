/*
 * Declares the binding of a set-distance screen: one confirm button plus four @Bindable variables
 * for the screen state, its click handler, the navigation bar state and the back handler. Callers
 * assign the variables after construction, while the button reference is fixed in the constructor.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.SetDistanceActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivitySetDistanceBinding extends ViewDataBinding {
  @Bindable
  public SetDistanceActivity.SetDistanceState setDistanceState;

  @Bindable
  public SetDistanceActivity.DistanceClickHandler distanceHandler;

  @Bindable
  public NavBarState navBarState;

  @Bindable
  public BackClickHandler clickHandler;

  @NonNull
  public final Button confirmButton;

  public ActivitySetDistanceBinding(Object _bindingComponent, View _root,
      Button confirmButton) {
    // The 3 is the count of local observable field ids, and only the confirm button is kept as a
    // view reference.
    super(_bindingComponent, _root, 3);
    this.confirmButton = confirmButton;
  }
}
