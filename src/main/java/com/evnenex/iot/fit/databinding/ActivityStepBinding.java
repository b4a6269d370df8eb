/*
 * Wraps the activity_step layout: either inflate overload inflates it and hands the root to bind,
 * which looks up 15 child views by id and stores them in typed final fields. The lookups run in a
 * fixed order, and the first id that cannot be found ends bind with a NullPointerException that
 * names it, so a returned object always has every field set. The root is cast to LinearLayout, so
 * the layout must have one at its top.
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
 * Fields are final and set once by the private constructor, so a binding always points at the
 * views of a single inflated layout.
 */
public final class ActivityStepBinding implements ViewBinding {
  /**
   * The layout root that getRoot returns; bind casts the view it receives to this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llDayHint;

  @NonNull
  public final LinearLayout llDayShow;

  @NonNull
  public final LinearLayout llWeekMonthYearShow;

  /**
   * Found under R.id.pb_step; the lookup result is assigned straight to ProgressBar, so a view of
   * another class under that id fails in bind with a ClassCastException.
   */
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

  /**
   * Found under R.id.tv_step_strage; the field name follows that id as it stands.
   */
  @NonNull
  public final TextView tvStepStrage;

  /**
   * This graph maps to R.id.vertical_columnar_graph, and the next three map to the ids ending in
   * _month, _week and _year.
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
   * Only bind calls this, and only after checking every view for null. The parameter order must
   * match the call at the end of bind, because same-typed arguments in a swapped order would
   * compile silently.
   */
  private ActivityStepBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llDayHint,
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
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the root gets no layout parameters from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. Attaching is done by hand below, which means parent must not be null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this block; id then still holds the id that
    // failed, and the code after the block turns it into an error.
    missingId: {
      // Assigning id before each lookup is what lets the error name the missing view; if several
      // are missing, the earliest in this order is the one reported.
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

      // Reached only when all 15 views were found; the cast fails if the root is not a
      // LinearLayout.
      return new ActivityStepBinding((LinearLayout) rootView, llDayHint, llDayShow,
          llWeekMonthYearShow, pbStep, tvDistance, tvKcal, tvMaxStep, tvMaxStepDate, tvStep,
          tvStepPercentage, tvStepStrage, verticalColumnarGraph, verticalColumnarGraphMonth,
          verticalColumnarGraphWeek, verticalColumnarGraphYear);
    }
    // Resolves the id to a full resource name, such as one ending in id/tv_kcal when tv_kcal is
    // the first missing view, so the message can say which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
