/*
 * Binds the activity_calorie layout, which holds day and week/month/year sections, step and
 * calorie texts, a progress bar and four column-graph views. inflate builds the view tree without
 * attaching it and passes it to bind, which looks up fifteen required views one after another. The
 * first lookup that returns null stops the sequence and throws a NullPointerException naming that
 * view's resource. Otherwise all found views and the LinearLayout root go into an immutable holder
 * whose public fields callers read directly.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

/**
 * Every field is final and set once by the private constructor, so a binding never changes after
 * bind returns and keeps pointing at the views it was built from.
 */
public final class ActivityCalorieBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDayHint;

  @NonNull
  public final LinearLayout llDayShow;

  @NonNull
  public final LinearLayout llWeekMonthYearShow;

  @NonNull
  public final ProgressBar pbStep;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvKcal;

  @NonNull
  public final TextView tvMaxStep;

  @NonNull
  public final TextView tvMaxStepDate;

  @NonNull
  public final TextView tvStep;

  @NonNull
  public final TextView tvStepPercentage;

  @NonNull
  public final TextView tvStepStrage;

  /**
   * This field and the three below it are the default, month, week and year graphs; bind requires
   * all four to be present.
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
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityCalorieBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDayHint,
      @NonNull LinearLayout llDayShow, @NonNull LinearLayout llWeekMonthYearShow,
      @NonNull ProgressBar pbStep, @NonNull TextView tvDistance, @NonNull TextView tvKcal,
      @NonNull TextView tvMaxStep, @NonNull TextView tvMaxStepDate, @NonNull TextView tvStep,
      @NonNull TextView tvStepPercentage, @NonNull TextView tvStepStrage,
      @NonNull VerticalColumnarGraphView verticalColumnarGraph,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphMonth,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphWeek,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphYear) {
    this.rootView = rootView;
    this.llDayHint = llDayHint;
    this.llDayShow = llDayShow;
    this.llWeekMonthYearShow = llWeekMonthYearShow;
    this.pbStep = pbStep;
    this.tvDistance = tvDistance;
    this.tvKcal = tvKcal;
    this.tvMaxStep = tvMaxStep;
    this.tvMaxStepDate = tvMaxStepDate;
    this.tvStep = tvStep;
    this.tvStepPercentage = tvStepPercentage;
    this.tvStepStrage = tvStepStrage;
    this.verticalColumnarGraph = verticalColumnarGraph;
    this.verticalColumnarGraphMonth = verticalColumnarGraphMonth;
    this.verticalColumnarGraphWeek = verticalColumnarGraphWeek;
    this.verticalColumnarGraphYear = verticalColumnarGraphYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalorieBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the layout params declared on the root are not resolved
    // against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalorieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attaching even when attachToParent is true so that inflate returns the
    // layout root; the manual addView then attaches it, and a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_calorie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalorieBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so after a break it names the one that was
    // missing.
    int id;
    // Lookups run in field order; reordering them changes which view is reported when several are
    // absent, but not the result when all exist.
    missingId: {
      id = R.id.ll_day_hint;
      LinearLayout llDayHint = ViewBindings.findChildViewById(rootView, id);
      if (llDayHint == null) {
        break missingId;
      }

      id = R.id.ll_day_show;
      LinearLayout llDayShow = ViewBindings.findChildViewById(rootView, id);
      if (llDayShow == null) {
        break missingId;
      }

      id = R.id.ll_week_month_year_show;
      LinearLayout llWeekMonthYearShow = ViewBindings.findChildViewById(rootView, id);
      if (llWeekMonthYearShow == null) {
        break missingId;
      }

      id = R.id.pb_step;
      // A lookup yields null when no view under the root has this id; the typed assignment relies
      // on the generic return, so a view of another class with this id throws a ClassCastException
      // instead.
      ProgressBar pbStep = ViewBindings.findChildViewById(rootView, id);
      if (pbStep == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_kcal;
      TextView tvKcal = ViewBindings.findChildViewById(rootView, id);
      if (tvKcal == null) {
        break missingId;
      }

      id = R.id.tv_max_step;
      TextView tvMaxStep = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStep == null) {
        break missingId;
      }

      id = R.id.tv_max_step_date;
      TextView tvMaxStepDate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxStepDate == null) {
        break missingId;
      }

      id = R.id.tv_step;
      TextView tvStep = ViewBindings.findChildViewById(rootView, id);
      if (tvStep == null) {
        break missingId;
      }

      id = R.id.tv_step_percentage;
      TextView tvStepPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvStepPercentage == null) {
        break missingId;
      }

      id = R.id.tv_step_strage;
      TextView tvStepStrage = ViewBindings.findChildViewById(rootView, id);
      if (tvStepStrage == null) {
        break missingId;
      }

      id = R.id.vertical_columnar_graph;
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

      // The root must be a LinearLayout, and the arguments must follow the constructor's parameter
      // order.
      return new ActivityCalorieBinding((LinearLayout) rootView, llDayHint, llDayShow,
          llWeekMonthYearShow, pbStep, tvDistance, tvKcal, tvMaxStep, tvMaxStepDate, tvStep,
          tvStepPercentage, tvStepStrage, verticalColumnarGraph, verticalColumnarGraphMonth,
          verticalColumnarGraphWeek, verticalColumnarGraphYear);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
