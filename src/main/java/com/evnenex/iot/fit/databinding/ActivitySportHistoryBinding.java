/*
 * Wraps the activity_sport_history layout so that its 30 child views with ids can be reached as
 * typed final fields instead of through repeated findViewById calls. Both inflate overloads
 * inflate the layout and then pass its root to bind. bind looks up each view under that root,
 * stops at the first id it cannot find, and reports that id by its resource name. Only bind calls
 * the private constructor, and only after every lookup has succeeded, so each public field of a
 * built object refers to a real view. The root has to be a LinearLayout, because bind casts it to
 * one.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.coustom.ReboundScrollView;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;

/**
 * Instances never change after construction: every field is final and is set once in the
 * constructor, and getRoot returns the same view that the children were found under.
 */
public final class ActivitySportHistoryBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which the ViewBinding interface requires; its
   * type means the root of activity_sport_history must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.list_history. bind assigns the lookup result straight to this type, so a view
   * of another class under that id fails with a ClassCastException in bind rather than later.
   */
  @NonNull
  public final NoScrollListView listHistory;

  @NonNull
  public final LinearLayout llSportConsumption;

  @NonNull
  public final LinearLayout llSportDistance;

  @NonNull
  public final LinearLayout llSportMax;

  @NonNull
  public final LinearLayout llSportPlan;

  @NonNull
  public final LinearLayout llSportTotal;

  @NonNull
  public final RelativeLayout rlDay;

  @NonNull
  public final RelativeLayout rlMonth;

  @NonNull
  public final RelativeLayout rlWeek;

  @NonNull
  public final RelativeLayout rlYear;

  /**
   * Found under R.id.scrollView, the only id in this layout written in camel case instead of with
   * underscores.
   */
  @NonNull
  public final ReboundScrollView scrollView;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvConsumptioning;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMax;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvRunningTime;

  @NonNull
  public final TextView tvSportConsumption;

  @NonNull
  public final TextView tvSportDistance;

  @NonNull
  public final TextView tvSportMax;

  @NonNull
  public final TextView tvSportTotal;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTiming;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView tvYear;

  /**
   * The four graph fields share the type VerticalColumnarGraphView. This one maps to
   * R.id.vertical_columnar_graph, and the next three map to the ids ending in _month, _week and
   * _year.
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
   * Private, so bind is the only way to get an instance. Most parameters share a type, so a swap
   * in this list or at the call in bind would still compile but would put a view into the wrong
   * field; the two orders must stay in step.
   */
  private ActivitySportHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull NoScrollListView listHistory, @NonNull LinearLayout llSportConsumption,
      @NonNull LinearLayout llSportDistance, @NonNull LinearLayout llSportMax,
      @NonNull LinearLayout llSportPlan, @NonNull LinearLayout llSportTotal,
      @NonNull RelativeLayout rlDay, @NonNull RelativeLayout rlMonth, @NonNull RelativeLayout rlWeek,
      @NonNull RelativeLayout rlYear, @NonNull ReboundScrollView scrollView, @NonNull View topLine,
      @NonNull TextView tvConsumptioning, @NonNull TextView tvDay, @NonNull TextView tvMax,
      @NonNull TextView tvMonth, @NonNull TextView tvRunningTime,
      @NonNull TextView tvSportConsumption, @NonNull TextView tvSportDistance,
      @NonNull TextView tvSportMax, @NonNull TextView tvSportTotal, @NonNull TextView tvTime,
      @NonNull TextView tvTiming, @NonNull TextView tvTotal, @NonNull TextView tvWeek,
      @NonNull TextView tvYear, @NonNull VerticalColumnarGraphView verticalColumnarGraph,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphMonth,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphWeek,
      @NonNull VerticalColumnarGraphView verticalColumnarGraphYear) {
    this.rootView = rootView;
    this.listHistory = listHistory;
    this.llSportConsumption = llSportConsumption;
    this.llSportDistance = llSportDistance;
    this.llSportMax = llSportMax;
    this.llSportPlan = llSportPlan;
    this.llSportTotal = llSportTotal;
    this.rlDay = rlDay;
    this.rlMonth = rlMonth;
    this.rlWeek = rlWeek;
    this.rlYear = rlYear;
    this.scrollView = scrollView;
    this.topLine = topLine;
    this.tvConsumptioning = tvConsumptioning;
    this.tvDay = tvDay;
    this.tvMax = tvMax;
    this.tvMonth = tvMonth;
    this.tvRunningTime = tvRunningTime;
    this.tvSportConsumption = tvSportConsumption;
    this.tvSportDistance = tvSportDistance;
    this.tvSportMax = tvSportMax;
    this.tvSportTotal = tvSportTotal;
    this.tvTime = tvTime;
    this.tvTiming = tvTiming;
    this.tvTotal = tvTotal;
    this.tvWeek = tvWeek;
    this.tvYear = tvYear;
    this.verticalColumnarGraph = verticalColumnarGraph;
    this.verticalColumnarGraphMonth = verticalColumnarGraphMonth;
    this.verticalColumnarGraphWeek = verticalColumnarGraphWeek;
    this.verticalColumnarGraphYear = verticalColumnarGraphYear;
  }

  /**
   * Returns the exact view that bind received, narrowed to LinearLayout, so callers get the layout
   * root without another lookup.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment; with a null parent the inflated root
   * gets no layout parameters from a parent.
   */
  @NonNull
  public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and adds the view itself when asked. This way bind
   * receives the layout's own root, since inflating with attachToRoot true would return the parent
   * instead. parent may be null only while attachToParent is false, because the addView call has
   * no null check.
   */
  @NonNull
  public static ActivitySportHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sport_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySportHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks out to the code after the block, which skips the
    // constructor call, while id still holds the id that was just searched for.
    missingId: {
      // id is set before each lookup so that, on a break, it names the view that was missing.
      // Views are checked in this fixed order, so when several are absent only the first in the
      // order is reported.
      id = R.id.list_history;
      NoScrollListView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.ll_sport_consumption;
      LinearLayout llSportConsumption = ViewBindings.findChildViewById(rootView, id);
      if (llSportConsumption == null) {
        break missingId;
      }

      id = R.id.ll_sport_distance;
      LinearLayout llSportDistance = ViewBindings.findChildViewById(rootView, id);
      if (llSportDistance == null) {
        break missingId;
      }

      id = R.id.ll_sport_max;
      LinearLayout llSportMax = ViewBindings.findChildViewById(rootView, id);
      if (llSportMax == null) {
        break missingId;
      }

      id = R.id.ll_sport_plan;
      LinearLayout llSportPlan = ViewBindings.findChildViewById(rootView, id);
      if (llSportPlan == null) {
        break missingId;
      }

      id = R.id.ll_sport_total;
      LinearLayout llSportTotal = ViewBindings.findChildViewById(rootView, id);
      if (llSportTotal == null) {
        break missingId;
      }

      id = R.id.rl_day;
      RelativeLayout rlDay = ViewBindings.findChildViewById(rootView, id);
      if (rlDay == null) {
        break missingId;
      }

      id = R.id.rl_month;
      RelativeLayout rlMonth = ViewBindings.findChildViewById(rootView, id);
      if (rlMonth == null) {
        break missingId;
      }

      id = R.id.rl_week;
      RelativeLayout rlWeek = ViewBindings.findChildViewById(rootView, id);
      if (rlWeek == null) {
        break missingId;
      }

      id = R.id.rl_year;
      RelativeLayout rlYear = ViewBindings.findChildViewById(rootView, id);
      if (rlYear == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ReboundScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      id = R.id.tv_consumptioning;
      TextView tvConsumptioning = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumptioning == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_max;
      TextView tvMax = ViewBindings.findChildViewById(rootView, id);
      if (tvMax == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_running_time;
      TextView tvRunningTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningTime == null) {
        break missingId;
      }

      id = R.id.tv_sport_consumption;
      TextView tvSportConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvSportConsumption == null) {
        break missingId;
      }

      id = R.id.tv_sport_distance;
      TextView tvSportDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvSportDistance == null) {
        break missingId;
      }

      id = R.id.tv_sport_max;
      TextView tvSportMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSportMax == null) {
        break missingId;
      }

      id = R.id.tv_sport_total;
      TextView tvSportTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSportTotal == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_timing;
      TextView tvTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvTiming == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
      if (tvWeek == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = ViewBindings.findChildViewById(rootView, id);
      if (tvYear == null) {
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

      // Reached only when all 30 lookups returned non-null views. The cast throws a
      // ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivitySportHistoryBinding((LinearLayout) rootView, listHistory,
          llSportConsumption, llSportDistance, llSportMax, llSportPlan, llSportTotal, rlDay, rlMonth,
          rlWeek, rlYear, scrollView, topLine, tvConsumptioning, tvDay, tvMax, tvMonth,
          tvRunningTime, tvSportConsumption, tvSportDistance, tvSportMax, tvSportTotal, tvTime,
          tvTiming, tvTotal, tvWeek, tvYear, verticalColumnarGraph, verticalColumnarGraphMonth,
          verticalColumnarGraphWeek, verticalColumnarGraphYear);
    }
    // Turns the numeric id into its full resource name. For example, if tv_day alone is absent, id
    // equals R.id.tv_day here and the name ends in id/tv_day.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a binding with a null field, so callers never see a partly
    // filled object; the message carries the resource name found above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
