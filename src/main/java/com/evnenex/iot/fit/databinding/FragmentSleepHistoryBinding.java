/*
 * Keeps the sleep history page's four total labels and its columnar chart in final fields, which
 * the constructor sets once. The history state is held in a @Bindable field that starts null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.state.SleepHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

/** Binding base of fragment_sleep_history: sleep totals of the period and their chart; state id 13. */
public abstract class FragmentSleepHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView sleepHours;

  @NonNull
  public final TextView sleepTimeView;

  @NonNull
  public final TextView deepSleepView;

  @NonNull
  public final TextView sleepLight1Hours;

  @NonNull
  public final VerticalColumnarGraphView sleepGraphView;

  /**
   * This uses the top-level SleepHistoryState type rather than a class nested in a fragment.
   */
  @Bindable
  public SleepHistoryState mSleepHistoryState;

  /**
   * The four TextViews come one after another, so their order in the call decides which label each
   * field holds.
   */
  public FragmentSleepHistoryBinding(Object _bindingComponent, View _root, TextView sleepHours,
      TextView sleepTimeView, TextView deepSleepView, TextView sleepLight1Hours,
      VerticalColumnarGraphView sleepGraphView) {
    // registration slots 0 to 4
    super(_bindingComponent, _root, 5);
    this.sleepHours = sleepHours;
    this.sleepTimeView = sleepTimeView;
    this.deepSleepView = deepSleepView;
    this.sleepLight1Hours = sleepLight1Hours;
    this.sleepGraphView = sleepGraphView;
  }
}
