/*
 * Abstract data-binding base that holds a back button, four text views and two bindable variables,
 * one of a state type and one of a back-click handler type. Subclasses supply the concrete binding
 * logic, and the constructor only stores the views it receives.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.sport.ShowGpsRecordMapActivity;

import handler.BackClickHandler;

public abstract class ActivityShowGpsRecordMapBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvCalories;

  @Bindable
  public ShowGpsRecordMapActivity.ShowGpsRecordMapState mState;

  @Bindable
  public BackClickHandler mTitleState;

  public ActivityShowGpsRecordMapBinding(Object _bindingComponent, View _root,
      ImageButton btnBack, TextView tvDistance, TextView tvDuration, TextView tvSpeed,
      TextView tvCalories) {
    // The 6 is the number of observable local fields that a subclass may register through
    // updateRegistration.
    super(_bindingComponent, _root, 6);
    this.btnBack = btnBack;
    this.tvDistance = tvDistance;
    this.tvDuration = tvDuration;
    this.tvSpeed = tvSpeed;
    this.tvCalories = tvCalories;
  }
}
