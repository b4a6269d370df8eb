/*
 * Holds the views of a reminder time setting screen: a title bar binding, three clickable rows and
 * the three text views that show their values. The concrete subclass supplies all seven references
 * through the constructor, and they never change after that.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityRemindSettingTimeBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout endTimeLayout;

  @NonNull
  public final LinearLayout setSitTimeLayout;

  @NonNull
  public final LinearLayout startTimeLayout;

  @NonNull
  public final NoBindVmTitleViewBinding titleView;

  @NonNull
  public final TextView endTimeShow;

  @NonNull
  public final TextView sitTimeShow;

  @NonNull
  public final TextView startTimeShow;

  public ActivityRemindSettingTimeBinding(Object _bindingComponent, View _root,
      LinearLayout endTimeLayout, LinearLayout setSitTimeLayout, LinearLayout startTimeLayout,
      NoBindVmTitleViewBinding titleView, TextView endTimeShow, TextView sitTimeShow,
      TextView startTimeShow) {
    // The 1 is the count of local observable field ids; the subclass uses id 0 for the included
    // title binding.
    super(_bindingComponent, _root, 1);
    this.endTimeLayout = endTimeLayout;
    this.setSitTimeLayout = setSitTimeLayout;
    this.startTimeLayout = startTimeLayout;
    this.titleView = titleView;
    this.endTimeShow = endTimeShow;
    this.sitTimeShow = sitTimeShow;
    this.startTimeShow = startTimeShow;
  }
}
