/*
 * Binds the item_alarm_w4 row, whose root LinearLayout holds the alarmSB switch, hour and minute
 * text views and seven text views week1 to week7. Callers inflate a row, or pass an existing one
 * to bind, then read and set these fields directly. bind checks all ten child ids in order and
 * builds the binding only when every one is present. The first absent id ends the search with an
 * exception naming it.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ItemAlarmW4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id alarmSB must be a Switch; any other type fails the cast when bind assigns the
   * lookup result.
   */
  @NonNull
  public final Switch alarmSB;

  @NonNull
  public final TextView hour;

  @NonNull
  public final TextView minute;

  /**
   * week1 through week7 are separate fields, each filled from its own id, so code that handles all
   * seven must name each one.
   */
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

  /**
   * Private; bind is the only path that builds an instance, and it passes the root and ten
   * children in field order.
   */
  private ItemAlarmW4Binding(@NonNull LinearLayout rootView, @NonNull Switch alarmSB,
      @NonNull TextView hour, @NonNull TextView minute, @NonNull TextView week1,
      @NonNull TextView week2, @NonNull TextView week3, @NonNull TextView week4,
      @NonNull TextView week5, @NonNull TextView week6, @NonNull TextView week7) {
    this.rootView = rootView;
    this.alarmSB = alarmSB;
    this.hour = hour;
    this.minute = minute;
    this.week1 = week1;
    this.week2 = week2;
    this.week3 = week3;
    this.week4 = week4;
    this.week5 = week5;
    this.week6 = week6;
    this.week7 = week7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlarmW4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent for layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlarmW4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params here; attaching is left to the addView call below.
    View root = inflater.inflate(R.layout.item_alarm_w4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlarmW4Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run alarmSB, hour, minute, then week1 to week7; if only week7 is missing, the block
    // exits after nine successful lookups with id equal to R.id.week7.
    missingId: {
      id = R.id.alarmSB;
      Switch alarmSB = ViewBindings.findChildViewById(rootView, id);
      if (alarmSB == null) {
        break missingId;
      }

      id = R.id.hour;
      TextView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.minute;
      TextView minute = ViewBindings.findChildViewById(rootView, id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.week1;
      TextView week1 = ViewBindings.findChildViewById(rootView, id);
      if (week1 == null) {
        break missingId;
      }

      id = R.id.week2;
      TextView week2 = ViewBindings.findChildViewById(rootView, id);
      if (week2 == null) {
        break missingId;
      }

      id = R.id.week3;
      TextView week3 = ViewBindings.findChildViewById(rootView, id);
      if (week3 == null) {
        break missingId;
      }

      id = R.id.week4;
      TextView week4 = ViewBindings.findChildViewById(rootView, id);
      if (week4 == null) {
        break missingId;
      }

      id = R.id.week5;
      TextView week5 = ViewBindings.findChildViewById(rootView, id);
      if (week5 == null) {
        break missingId;
      }

      id = R.id.week6;
      TextView week6 = ViewBindings.findChildViewById(rootView, id);
      if (week6 == null) {
        break missingId;
      }

      id = R.id.week7;
      TextView week7 = ViewBindings.findChildViewById(rootView, id);
      if (week7 == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemAlarmW4Binding((LinearLayout) rootView, alarmSB, hour, minute, week1, week2,
          week3, week4, week5, week6, week7);
    }
    // Reached only through a break, so id is the first id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
