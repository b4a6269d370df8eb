/*
 * Binds the activity_sleep layout to twenty-two typed fields under a LinearLayout root: two
 * CardViews, a plain View, two LinearLayouts, a PinChart, twelve TextViews and four
 * VerticalColumnarGraphView instances. Either inflate overload ends in bind, which walks the ids
 * in alphabetical order and builds the binding only if all twenty-two are present. Once built,
 * every field refers to a view inside the same root and none is null, so callers can use them
 * without checks.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.PinChart;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

public final class ActivitySleepBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is not one of the looked-up children, because bind receives it as its
   * argument.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The CardView fields use the androidx cardview class, so the layout must declare that class or
   * a subclass under these ids.
   */
  @NonNull
  public final CardView cdShow2;

  @NonNull
  public final CardView cdThreeStatus;

  @NonNull
  public final View lineDay;

  @NonNull
  public final LinearLayout llDayTime;

  @NonNull
  public final LinearLayout llShow3;

  @NonNull
  public final PinChart pinChart;

  @NonNull
  public final TextView tvAwakeHour;

  @NonNull
  public final TextView tvDeepHour;

  @NonNull
  public final TextView tvDeepMinute;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLightHour;

  @NonNull
  public final TextView tvLightMinute;

  @NonNull
  public final TextView tvSleepCount;

  @NonNull
  public final TextView tvSleepFirstHour;

  @NonNull
  public final TextView tvSleepFirstMinutes;

  @NonNull
  public final TextView tvSleepGetUpHour;

  @NonNull
  public final TextView tvSleepGetUpMinutes;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Four graphs of one type, told apart only by id. bind does not check which is which, so
   * swapping their ids in the layout would silently swap these fields.
   */
  @NonNull
  public final VerticalColumnarGraphView verticalColumnarGraph;

  @NonNull
  public final VerticalColumnarGraphView verticalColumnarGraphMonth;

  @NonNull
  public final VerticalColumnarGraphView verticalColumnarGraphWeek;

  @NonNull
  public final VerticalColumnarGraphView verticalColumnarGraphYear;

  /**
   * Parameter order matches the field order and the lookup order in bind; adding a view means
   * updating all three.
   */
  private ActivitySleepBinding(@NonNull LinearLayout rootView, @NonNull CardView cdShow2,
      @NonNull CardView cdThreeStatus, @NonNull View lineDay, @NonNull LinearLayout llDayTime,
      @NonNull LinearLayout llShow3, @NonNull PinChart pinChart, @NonNull TextView tvAwakeHour,
      @NonNull TextView tvDeepHour, @NonNull TextView tvDeepMinute, @NonNull TextView tvEndTime,
      @NonNull TextView tvLightHour, @NonNull TextView tvLightMinute, @NonNull TextView tvSleepCount,
      @NonNull TextView tvSleepFirstHour, @NonNull TextView tvSleepFirstMinutes,
      @NonNull TextView tvSleepGetUpHour, @NonNull TextView tvSleepGetUpMinutes,
      @NonNull TextView tvStartTime, @NonNull VerticalColumnarGraphView verticalColumnarGraph,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphMonth,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphWeek,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphYear) {
    this.rootView = rootView;
    this.cdShow2 = cdShow2;
    this.cdThreeStatus = cdThreeStatus;
    this.lineDay = lineDay;
    this.llDayTime = llDayTime;
    this.llShow3 = llShow3;
    this.pinChart = pinChart;
    this.tvAwakeHour = tvAwakeHour;
    this.tvDeepHour = tvDeepHour;
    this.tvDeepMinute = tvDeepMinute;
    this.tvEndTime = tvEndTime;
    this.tvLightHour = tvLightHour;
    this.tvLightMinute = tvLightMinute;
    this.tvSleepCount = tvSleepCount;
    this.tvSleepFirstHour = tvSleepFirstHour;
    this.tvSleepFirstMinutes = tvSleepFirstMinutes;
    this.tvSleepGetUpHour = tvSleepGetUpHour;
    this.tvSleepGetUpMinutes = tvSleepGetUpMinutes;
    this.tvStartTime = tvStartTime;
    this.verticalColumnarGraph = verticalColumnarGraph;
    this.verticalColumnarGraphMonth = verticalColumnarGraphMonth;
    this.verticalColumnarGraphWeek = verticalColumnarGraphWeek;
    this.verticalColumnarGraphYear = verticalColumnarGraphYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root passed to bind, which on the inflate path is the freshly inflated layout,
    // typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root, which bind must search;
    // with true it would return parent instead. The add below is the only attach step, and it
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySleepBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Twenty-two lookups, each setting id first so that a break leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.cd_show2;
      CardView cdShow2 = ViewBindings.findChildViewById(rootView, id);
      if (cdShow2 == null) {
        break missingId;
      }

      id = R.id.cd_three_status;
      CardView cdThreeStatus = ViewBindings.findChildViewById(rootView, id);
      if (cdThreeStatus == null) {
        break missingId;
      }

      id = R.id.line_day;
      // Declared as a plain View, so any view class under line_day passes; callers that need a
      // subtype must cast it themselves.
      View lineDay = ViewBindings.findChildViewById(rootView, id);
      if (lineDay == null) {
        break missingId;
      }

      id = R.id.ll_day_time;
      LinearLayout llDayTime = ViewBindings.findChildViewById(rootView, id);
      if (llDayTime == null) {
        break missingId;
      }

      id = R.id.ll_show3;
      LinearLayout llShow3 = ViewBindings.findChildViewById(rootView, id);
      if (llShow3 == null) {
        break missingId;
      }

      id = R.id.pin_chart;
      PinChart pinChart = ViewBindings.findChildViewById(rootView, id);
      if (pinChart == null) {
        break missingId;
      }

      id = R.id.tv_awake_hour;
      TextView tvAwakeHour = ViewBindings.findChildViewById(rootView, id);
      if (tvAwakeHour == null) {
        break missingId;
      }

      id = R.id.tv_deep_hour;
      TextView tvDeepHour = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepHour == null) {
        break missingId;
      }

      id = R.id.tv_deep_minute;
      TextView tvDeepMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvDeepMinute == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_light_hour;
      TextView tvLightHour = ViewBindings.findChildViewById(rootView, id);
      if (tvLightHour == null) {
        break missingId;
      }

      id = R.id.tv_light_minute;
      TextView tvLightMinute = ViewBindings.findChildViewById(rootView, id);
      if (tvLightMinute == null) {
        break missingId;
      }

      id = R.id.tv_sleep_count;
      TextView tvSleepCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepCount == null) {
        break missingId;
      }

      id = R.id.tv_sleep_first_hour;
      TextView tvSleepFirstHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepFirstHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_first_minutes;
      TextView tvSleepFirstMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepFirstMinutes == null) {
        break missingId;
      }

      id = R.id.tv_sleep_get_up_hour;
      TextView tvSleepGetUpHour = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepGetUpHour == null) {
        break missingId;
      }

      id = R.id.tv_sleep_get_up_minutes;
      TextView tvSleepGetUpMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvSleepGetUpMinutes == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.vertical_columnar_graph;
      // The generic lookup casts to the assigned type at this line. A view of the wrong class
      // under one of these ids therefore fails with ClassCastException here, not with the
      // missing-view message.
      VerticalColumnarGraphView verticalColumnarGraph = ViewBindings.findChildViewById(rootView, id);
      if (verticalColumnarGraph == null) {
        break missingId;
      }

      id = R.id.vertical_columnar_graph_month;
      VerticalColumnarGraphView verticalColumnarGraphMonth = ViewBindings.findChildViewById(rootView, id);
      if (verticalColumnarGraphMonth == null) {
        break missingId;
      }

      id = R.id.vertical_columnar_graph_week;
      VerticalColumnarGraphView verticalColumnarGraphWeek = ViewBindings.findChildViewById(rootView, id);
      if (verticalColumnarGraphWeek == null) {
        break missingId;
      }

      id = R.id.vertical_columnar_graph_year;
      VerticalColumnarGraphView verticalColumnarGraphYear = ViewBindings.findChildViewById(rootView, id);
      if (verticalColumnarGraphYear == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded. The root cast throws
      // ClassCastException if the top view of activity_sleep is not a LinearLayout.
      return new ActivitySleepBinding((LinearLayout) rootView, cdShow2, cdThreeStatus, lineDay,
          llDayTime, llShow3, pinChart, tvAwakeHour, tvDeepHour, tvDeepMinute, tvEndTime,
          tvLightHour, tvLightMinute, tvSleepCount, tvSleepFirstHour, tvSleepFirstMinutes,
          tvSleepGetUpHour, tvSleepGetUpMinutes, tvStartTime, verticalColumnarGraph,
          verticalColumnarGraphMonth, verticalColumnarGraphWeek, verticalColumnarGraphYear);
    }
    // For example, if only tv_light_minute and vertical_columnar_graph_year are absent, lookups
    // stop at tv_light_minute, the twelfth id, and only its resource name reaches the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
