/*
 * Binds the item_sport_history row: a root LinearLayout, also exposed as the field item, and five
 * text views for date, distance, duration, speed and year. inflate builds the tree and passes it
 * to bind. bind takes item straight from the root and looks up the five text views in order. It
 * returns a complete binding or throws naming the first id not found.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ItemSportHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same view as rootView; bind casts the root for this field with no id lookup, so
   * this field cannot be the missing one.
   */
  @NonNull
  public final LinearLayout item;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvDuring;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvYear;

  /**
   * Private; bind passes the root twice, once as rootView and once as item.
   */
  private ItemSportHistoryBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout item,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvDuring,
      @NonNull TextView tvSpeed, @NonNull TextView tvYear) {
    this.rootView = rootView;
    this.item = item;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvDuring = tvDuring;
    this.tvSpeed = tvSpeed;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the row is built without container layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the optional addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.item_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    LinearLayout item = (LinearLayout) rootView;

    int id;
    // Only the five text views are searched; for example, if tv_speed is missing, lookups of
    // tv_date, tv_distance and tv_during succeed, then id stays R.id.tv_speed for the message.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_during;
      TextView tvDuring = ViewBindings.findChildViewById(rootView, id);
      if (tvDuring == null) {
        break missingId;
      }

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
        break missingId;
      }

      // Casting the root to LinearLayout again for rootView matches the earlier cast for item, so
      // both fields point at one view.
      return new ItemSportHistoryBinding((LinearLayout) rootView, item, tvDate, tvDistance,
          tvDuring, tvSpeed, tvYear);
    }
    // Reached only through a break, so id names the text view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
