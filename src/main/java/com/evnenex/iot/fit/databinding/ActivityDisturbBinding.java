/*
 * Holds the views of a do-not-disturb screen: two time-range rows, three switches, an included
 * title binding and the start and end time labels. A concrete subclass locates the views and
 * passes them to this constructor.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityDisturbBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout layoutDndStart;

  @NonNull
  public final LinearLayout layoutDndEnd;

  @NonNull
  public final SwitchButton switchDisturb;

  @NonNull
  public final SwitchButton switchSound;

  @NonNull
  public final SwitchButton switchVibrate;

  /**
   * Child binding for the included title layout, which is bound separately from this screen's
   * views.
   */
  @NonNull
  public final NoBindVmTitleViewBinding includedTitle;

  @NonNull
  public final TextView textStartTime;

  @NonNull
  public final TextView textEndTime;

  public ActivityDisturbBinding(Object _bindingComponent, View _root, LinearLayout layoutDndStart,
      LinearLayout layoutDndEnd, SwitchButton switchDisturb, SwitchButton switchSound,
      SwitchButton switchVibrate, NoBindVmTitleViewBinding includedTitle, TextView textStartTime,
      TextView textEndTime) {
    // The value 1 is the number of observable local fields a subclass may register.
    super(_bindingComponent, _root, 1);
    this.layoutDndStart = layoutDndStart;
    this.layoutDndEnd = layoutDndEnd;
    this.switchDisturb = switchDisturb;
    this.switchSound = switchSound;
    this.switchVibrate = switchVibrate;
    this.includedTitle = includedTitle;
    this.textStartTime = textStartTime;
    this.textEndTime = textEndTime;
  }
}
