package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import handler.BackClickHandler;

import com.evnenex.iot.fit.ui.adapter.AlarmsAdapter;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

/**
 * Data binding base for the alarm list. It holds the recycler view and four bindable variables.
 */
public abstract class ActivityAlarmBinding extends ViewDataBinding {

  /** The Recycler view. */
  @NonNull
  public final RecyclerView recyclerView;


  /** The Alarm state. */
  @Bindable
  public AlarmActivity.AlarmState alarmState;

  /** The Page state. */
  @Bindable
  public BackClickHandler pageState;

  /** The Alarms adapter. */
  @Bindable
  public AlarmsAdapter alarmsAdapter;

  /** The Nav bar state. */
  @Bindable
  public NavBarState navBarState;


  /**
   * Instantiates a new Activity alarm binding.
   *
   * @param _bindingComponent the binding component
   * @param _root the root
   * @param recyclerView the recycler view
   */
  public ActivityAlarmBinding(Object _bindingComponent, View _root, RecyclerView recyclerView
       ) {
    // One local observable field, which the subclass registers as id 0 for alarmState.alarms.
    super(_bindingComponent, _root, 1);
    this.recyclerView = recyclerView;

  }

}
