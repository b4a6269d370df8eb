/*
 * Exposes one alarm row's switch, time label and seven weekday labels, which the constructor
 * stores once in final fields. The bound alarm entity is pushed in through the abstract setAlarm,
 * which the concrete subclass implements.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.datastore.database.entity.AlarmEntity;
import com.kyleduo.switchbutton.SwitchButton;

/**
 * Views of one alarm row (R.layout.item_alarm): its switch, time and the seven weekday labels,
 * with the bound alarm.
 */
public abstract class ItemAlarmBinding extends ViewDataBinding {
  @NonNull
  public final SwitchButton alarmSwitch;

  @NonNull
  public final TextView alarmTimeTv;

  @NonNull
  public final TextView week1;

  @NonNull
  public final TextView week2;

  @NonNull
  public final TextView week3;

  @NonNull
  public final TextView week4;

  @NonNull
  public final TextView week5;

  @NonNull
  public final TextView week6;

  @NonNull
  public final TextView week7;

  @Nullable
  public AlarmEntity alarm;

  public ItemAlarmBinding(Object _bindingComponent, View _root, SwitchButton alarmSwitch,
      TextView alarmTimeTv, TextView week1, TextView week2, TextView week3, TextView week4,
      TextView week5, TextView week6, TextView week7) {
    // Zero observable fields are tracked, so the row is refreshed through setAlarm rather than by
    // observing the alarm.
    super(_bindingComponent, _root, 0);
    this.alarmSwitch = alarmSwitch;
    this.alarmTimeTv = alarmTimeTv;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  /**
   * Null is allowed here, matching the nullable alarm field.
   */
  public abstract void setAlarm(@Nullable AlarmEntity alarm);
}
