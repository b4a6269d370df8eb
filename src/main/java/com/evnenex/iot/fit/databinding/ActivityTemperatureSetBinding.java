/*
 * Holds direct references to the temperature settings screen's views so the screen can read and
 * set them without lookups. A concrete subclass inflates the layout and passes each view to the
 * constructor, which stores it once in a final field.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of R.layout.activity_temperature_set: the auto-measure and high-temperature switches, the
 * window and threshold rows, the unit tabs and the included title.
 */
public abstract class ActivityTemperatureSetBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llWarmValue;

  @NonNull
  public final LinearLayout llTimeRange;

  @NonNull
  public final SwitchButton swAutoTest;

  @NonNull
  public final SwitchButton swHighWarm;

  /**
   * This is an included layout's own binding object, not a View, so its views are reached through
   * this object's fields.
   */
  @NonNull
  public final NoBindVmTitleViewBinding titleView;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvFahrenheit;

  @NonNull
  public final TextView tvWarmValue;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvTimeRange;

  public ActivityTemperatureSetBinding(Object _bindingComponent, View _root, LinearLayout llWarmValue,
      LinearLayout llTimeRange, SwitchButton swAutoTest, SwitchButton swHighWarm,
      NoBindVmTitleViewBinding titleView, TextView tvCelsius, TextView tvFahrenheit,
      TextView tvWarmValue, TextView tvUnit, TextView tvTimeRange) {
    // The third argument tells ViewDataBinding how many observable fields it must track for change
    // updates; this screen reserves one.
    super(_bindingComponent, _root, 1);
    this.llWarmValue = llWarmValue;
    this.llTimeRange = llTimeRange;
    this.swAutoTest = swAutoTest;
    this.swHighWarm = swHighWarm;
    this.titleView = titleView;
    this.tvCelsius = tvCelsius;
    this.tvFahrenheit = tvFahrenheit;
    this.tvWarmValue = tvWarmValue;
    this.tvUnit = tvUnit;
    this.tvTimeRange = tvTimeRange;
  }
}
