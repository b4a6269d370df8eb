/*
 * Declares the five views and the StepDayFragment.DataState variable that the step-day binding
 * fills in; change tracking and view writes live in its subclass.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.step.StepDayFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentStepDayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar mProgressBar;

  @NonNull
  public final TextView mTvDay;

  @NonNull
  public final TextView mTvWeek;

  @NonNull
  public final TextView mTvMonth;

  @NonNull
  public final VerticalColumnarGraphView mGraphView;

  /**
   * Set through setVariable with BR.vm in the subclass.
   */
  @Bindable
  public StepDayFragment.DataState mDataState;

  public FragmentStepDayBinding(Object _bindingComponent, View _root,
      ProgressBar ProgressBar, TextView TvDay, TextView TvWeek, TextView TvMonth,
      VerticalColumnarGraphView GraphView) {
    // 9 is the number of listener slots, the ids 0 to 8 under which the subclass registers the
    // state's fields.
    super(_bindingComponent, _root, 9);
    this.mProgressBar = ProgressBar;
    this.mTvDay = TvDay;
    this.mTvWeek = TvWeek;
    this.mTvMonth = TvMonth;
    this.mGraphView = GraphView;
  }
}
