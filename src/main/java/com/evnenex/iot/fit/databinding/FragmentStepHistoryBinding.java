/*
 * Keeps the step history page's distance, duration, step, calorie and progress labels and its
 * columnar chart in final fields, which the constructor sets once. The period's state is held in a
 * @Bindable field that starts null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.state.StepHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

/** Binding base of fragment_step_history: the totals of the period and its chart; state id 13. */
public abstract class FragmentStepHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView stepsText;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final VerticalColumnarGraphView graphView;

  @Bindable
  public StepHistoryState mStepHistoryState;

  /**
   * Five of the parameters are TextViews, so passing them out of order still compiles and shows up
   * only as wrong labels on screen.
   */
  public FragmentStepHistoryBinding(Object _bindingComponent, View _root, TextView distanceText,
      TextView durationText, TextView stepsText, TextView caloriesText, TextView progressText,
      VerticalColumnarGraphView graphView) {
    // seven watched observables: steps, calories, duration, distance, distanceUnit, progress, stepChart
    super(_bindingComponent, _root, 7);
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.stepsText = stepsText;
    this.caloriesText = caloriesText;
    this.progressText = progressText;
    this.graphView = graphView;
  }
}
