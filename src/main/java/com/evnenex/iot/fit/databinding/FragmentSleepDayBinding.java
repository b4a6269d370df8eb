/*
 * Gives the sleep day page typed access to the stage chart, a list view, the health card and the
 * many value labels for light, deep and overall sleep. The constructor stores all fifteen views in
 * final fields. Two @Bindable fields carry the day state and the list adapter, and both start
 * null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.sleep.SleepDayFragment;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.widgets.PinChart;

import adapter.DayListAdapter;

/** Binding base of fragment_sleep_day: the stage strip, the awake list and the day's sleep figures; state id 13, adapter id 1. */
public abstract class FragmentSleepDayBinding extends ViewDataBinding {
  @NonNull
  public final PinChart pinChart;

  @NonNull
  public final NoScrollListView dayListView;

  @NonNull
  public final CardView healthCardView;

  @NonNull
  public final TextView lightSleepTimeView;

  @NonNull
  public final TextView deepSleepTimeView;

  @NonNull
  public final TextView goalCompletionView;

  @NonNull
  public final TextView deepSleepViewP;

  @NonNull
  public final TextView deepSleepViewT;

  @NonNull
  public final TextView lightSleepTimeViewT;

  @NonNull
  public final TextView lightSleepViewP;

  @NonNull
  public final TextView statValue3Text;

  @NonNull
  public final TextView statValue4Text;

  @NonNull
  public final TextView startText;

  @NonNull
  public final TextView sleepViewP;

  @NonNull
  public final TextView awayText;

  @Bindable
  public SleepDayFragment.SleepDayState mSleepDayState;

  /**
   * This is typed as DayListAdapter rather than as a generic adapter, so only that adapter class
   * or its subclasses can be assigned.
   */
  @Bindable
  public DayListAdapter mDayListAdapter;

  /**
   * Most of the fifteen views are TextViews, so argument order is the only thing that matches each
   * label to its field; swapping two of them compiles silently.
   */
  public FragmentSleepDayBinding(Object _bindingComponent, View _root, PinChart pinChart, NoScrollListView dayListView, CardView healthCardView, TextView lightSleepTimeView, TextView deepSleepTimeView, TextView goalCompletionView, TextView deepSleepViewP, TextView deepSleepViewT, TextView lightSleepTimeViewT, TextView lightSleepViewP, TextView statValue3Text, TextView statValue4Text, TextView startText, TextView sleepViewP, TextView awayText) {
    // registration slots 0 to 13: statValue1..10, startTime, endTime, chartData, goalHours
    super(_bindingComponent, _root, 14);
    this.pinChart = pinChart;
    this.dayListView = dayListView;
    this.healthCardView = healthCardView;
    this.lightSleepTimeView = lightSleepTimeView;
    this.deepSleepTimeView = deepSleepTimeView;
    this.goalCompletionView = goalCompletionView;
    this.deepSleepViewP = deepSleepViewP;
    this.deepSleepViewT = deepSleepViewT;
    this.lightSleepTimeViewT = lightSleepTimeViewT;
    this.lightSleepViewP = lightSleepViewP;
    this.statValue3Text = statValue3Text;
    this.statValue4Text = statValue4Text;
    this.startText = startText;
    this.sleepViewP = sleepViewP;
    this.awayText = awayText;
  }
}
