/*
 * Binds one watch workout row: the date, duration, distance, pace, calorie, heart rate and step
 * labels and an icon. The workout's GPS route result is given through the abstract setItem.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.watch.settings.GpsRouteResult;

/** Binding base of item_sport_watch_history: one watch workout row; item id 10. */
public abstract class ItemSportWatchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView paceText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView caloriesText;

  @NonNull
  public final TextView heartRateText;

  @NonNull
  public final TextView stepText;

  /**
   * This is the same record type as the sport record row, so one GpsRouteResult can feed either
   * list.
   */
  @Bindable
  public GpsRouteResult mItem;

  public ItemSportWatchHistoryBinding(Object _bindingComponent, View _root, TextView dateText,
      TextView durationText, TextView distanceText, TextView paceText, ImageView iconView,
      TextView caloriesText, TextView heartRateText, TextView stepText) {
    // With zero observable slots, the row changes only through setItem, not by watching the item.
    super(_bindingComponent, _root, 0);
    this.dateText = dateText;
    this.durationText = durationText;
    this.distanceText = distanceText;
    this.paceText = paceText;
    this.iconView = iconView;
    this.caloriesText = caloriesText;
    this.heartRateText = heartRateText;
    this.stepText = stepText;
  }

  /**
   * The subclass implements this, and the annotation allows null.
   */
  public abstract void setItem(@Nullable GpsRouteResult item);
}
