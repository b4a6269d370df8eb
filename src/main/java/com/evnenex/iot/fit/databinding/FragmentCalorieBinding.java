/*
 * Declares the calorie screen binding: it holds the graphView reference and the bindable
 * DataState. The 5 passed to the superclass is how many observable fields an implementation may
 * register.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.datapage.calorie.CalorieFragment;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public abstract class FragmentCalorieBinding extends ViewDataBinding {
  @NonNull
  public final VerticalColumnarGraphView graphView;
  @Bindable
  public CalorieFragment.DataState dataState;
  public FragmentCalorieBinding(Object _bindingComponent, View _root,
                                VerticalColumnarGraphView graphView) {
    super(_bindingComponent, _root, 5);
    this.graphView = graphView;
  }
}
