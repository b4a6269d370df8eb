/*
 * Wraps the activity_temperature layout so that its button, history list, TemperatureLineView and
 * four text views can be reached as typed final fields. Either inflate overload inflates the
 * layout and passes the root to bind. bind looks up the seven views in a fixed order and throws a
 * NullPointerException that names the first id it cannot find, so a returned object has every
 * field set. The root is cast to LinearLayout.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.coustom.TemperatureLineView;

public final class ActivityTemperatureBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final NoScrollListView listHistory;

  /**
   * Found under R.id.temperaturelineView; the camel-case id and the field share this spelling.
   */
  @NonNull
  public final TemperatureLineView temperaturelineView;

  @NonNull
  public final TextView tvTemperatureMax;

  @NonNull
  public final TextView tvTemperatureMin;

  @NonNull
  public final TextView tvTemperatureUnit;

  @NonNull
  public final TextView tvTodayDateHint;

  /**
   * Only bind calls this, after every lookup has succeeded; the argument order there must match
   * this list, because the four TextView parameters could be swapped without a compile error.
   */
  private ActivityTemperatureBinding(@NonNull LinearLayout rootView, @NonNull Button btStart,
      @NonNull NoScrollListView listHistory, @NonNull TemperatureLineView temperaturelineView,
      @NonNull TextView tvTemperatureMax, @NonNull TextView tvTemperatureMin,
      @NonNull TextView tvTemperatureUnit, @NonNull TextView tvTodayDateHint) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.listHistory = listHistory;
    this.temperaturelineView = temperaturelineView;
    this.tvTemperatureMax = tvTemperatureMax;
    this.tvTemperatureMin = tvTemperatureMin;
    this.tvTemperatureUnit = tvTemperatureUnit;
    this.tvTodayDateHint = tvTodayDateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTemperatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout's own root. It is attached
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_temperature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTemperatureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block with id still set to the id that failed, which skips
    // the constructor and leads to the error below.
    missingId: {
      // id is assigned before each lookup; if several views are missing, only the first in this
      // order, starting with bt_start, is reported.
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.list_history;
      NoScrollListView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.temperaturelineView;
      TemperatureLineView temperaturelineView = ViewBindings.findChildViewById(rootView, id);
      if (temperaturelineView == null) {
        break missingId;
      }

      id = R.id.tv_temperature_max;
      TextView tvTemperatureMax = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMax == null) {
        break missingId;
      }

      id = R.id.tv_temperature_min;
      TextView tvTemperatureMin = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureMin == null) {
        break missingId;
      }

      id = R.id.tv_temperature_unit;
      TextView tvTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_today_date_hint;
      TextView tvTodayDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDateHint == null) {
        break missingId;
      }

      // Reached only when all seven views were found; a root that is not a LinearLayout fails the
      // cast with a ClassCastException.
      return new ActivityTemperatureBinding((LinearLayout) rootView, btStart, listHistory,
          temperaturelineView, tvTemperatureMax, tvTemperatureMin, tvTemperatureUnit,
          tvTodayDateHint);
    }
    // For example, if tv_temperature_unit alone is missing, id holds R.id.tv_temperature_unit and
    // the name resolved here ends in id/tv_temperature_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
