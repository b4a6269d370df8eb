/*
 * Gives the heart rate period page typed access to the columnar chart and five zone rows, each a
 * progress bar paired with a value label. The subclass passes all eleven views to the constructor,
 * which stores them in final fields, and the data state sits in a @Bindable field.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.heart.HeartRateFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

/** Binding base of fragment_heart_rate (week, month, year): five zone rows and the chart; state id 13. */
public abstract class FragmentHeartRateBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar fifthRowProgressBar;

  @NonNull
  public final ProgressBar fourthRowProgressBar;

  @NonNull
  public final ProgressBar firstRowProgressBar;

  @NonNull
  public final ProgressBar secondRowProgressBar;

  @NonNull
  public final ProgressBar thirdRowProgressBar;

  @NonNull
  public final TextView fifthRowValueText;

  @NonNull
  public final TextView fourthRowValueText;

  @NonNull
  public final TextView firstRowValueText;

  @NonNull
  public final TextView secondRowValueText;

  @NonNull
  public final TextView thirdRowValueText;

  @NonNull
  public final VerticalColumnarGraphView graphView;

  @Bindable
  public HeartRateFragment.DataState dataState;

  /**
   * Each group of parameters arrives in the order fifth, fourth, first, second, third, so callers
   * must pass views in exactly this order. Arguments of the same type swap silently, which binds a
   * view to the wrong row.
   */
  public FragmentHeartRateBinding(Object _bindingComponent, View _root, ProgressBar fifthRowProgressBar, ProgressBar fourthRowProgressBar, ProgressBar firstRowProgressBar, ProgressBar secondRowProgressBar, ProgressBar thirdRowProgressBar, TextView fifthRowValueText, TextView fourthRowValueText, TextView firstRowValueText, TextView secondRowValueText, TextView thirdRowValueText, VerticalColumnarGraphView graphView) {
    // registration slots 0 to 14
    super(_bindingComponent, _root, 15);
    this.fifthRowProgressBar = fifthRowProgressBar;
    this.fourthRowProgressBar = fourthRowProgressBar;
    this.firstRowProgressBar = firstRowProgressBar;
    this.secondRowProgressBar = secondRowProgressBar;
    this.thirdRowProgressBar = thirdRowProgressBar;
    this.fifthRowValueText = fifthRowValueText;
    this.fourthRowValueText = fourthRowValueText;
    this.firstRowValueText = firstRowValueText;
    this.secondRowValueText = secondRowValueText;
    this.thirdRowValueText = thirdRowValueText;
    this.graphView = graphView;
  }
}
