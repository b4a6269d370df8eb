/*
 * Has the same shape as the period heart rate binding but covers a single day: five zone bars with
 * percent labels and a line chart. The constructor stores each of these once in a final field, and
 * the day's data state is kept in a @Bindable field.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.heart.HeartRateDayFragment;
import com.evnenex.iot.fit.widgets.LineColumnarGraphView;

/** Binding base of fragment_heart_rate_day: five zone rows and the day's line chart; state id 13. */
public abstract class FragmentHeartRateDayBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar value5Bar;

  @NonNull
  public final ProgressBar value4Bar;

  @NonNull
  public final ProgressBar value1Bar;

  @NonNull
  public final ProgressBar value2Bar;

  @NonNull
  public final ProgressBar value3Bar;

  @NonNull
  public final TextView percent5Text;

  @NonNull
  public final TextView percent4Text;

  @NonNull
  public final TextView percent1Text;

  @NonNull
  public final TextView percent2Text;

  @NonNull
  public final TextView percent3Text;

  @NonNull
  public final LineColumnarGraphView chartView;

  @Bindable
  public HeartRateDayFragment.DataState mDataState;

  /**
   * Bars and labels come in the order 5, 4, 1, 2, 3, matching the field order above. Swapping two
   * arguments of the same type still compiles but binds the wrong row.
   */
  public FragmentHeartRateDayBinding(Object _bindingComponent, View _root, ProgressBar value5Bar, ProgressBar value4Bar, ProgressBar value1Bar, ProgressBar value2Bar, ProgressBar value3Bar, TextView percent5Text, TextView percent4Text, TextView percent1Text, TextView percent2Text, TextView percent3Text, LineColumnarGraphView chartView) {
    // registration slots 0 to 14
    super(_bindingComponent, _root, 15);
    this.value5Bar = value5Bar;
    this.value4Bar = value4Bar;
    this.value1Bar = value1Bar;
    this.value2Bar = value2Bar;
    this.value3Bar = value3Bar;
    this.percent5Text = percent5Text;
    this.percent4Text = percent4Text;
    this.percent1Text = percent1Text;
    this.percent2Text = percent2Text;
    this.percent3Text = percent3Text;
    this.chartView = chartView;
  }
}
