/*
 * Binds the activity_remind_setting_sit layout to typed fields: three LinearLayouts and three
 * TextViews under a LinearLayout root. Callers get an instance from either inflate overload or
 * from bind on a root they inflated themselves, and the inflate path always ends in bind. bind
 * resolves each of the six ids in turn and returns an instance only when all are found, so callers
 * never see a half-filled binding.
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

public final class ActivityRemindSettingSitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final LinearLayout llSetSitTime;

  @NonNull
  public final LinearLayout llStartTime;

  @NonNull
  public final TextView tvEndShow;

  @NonNull
  public final TextView tvSitTimeShow;

  @NonNull
  public final TextView tvStartShow;

  /**
   * Private, so bind is the only way to build one, and it calls this only after checking every
   * view.
   */
  private ActivityRemindSettingSitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llEndTime, @NonNull LinearLayout llSetSitTime,
      @NonNull LinearLayout llStartTime, @NonNull TextView tvEndShow,
      @NonNull TextView tvSitTimeShow, @NonNull TextView tvStartShow) {
    this.rootView = rootView;
    this.llEndTime = llEndTime;
    this.llSetSitTime = llSetSitTime;
    this.llStartTime = llStartTime;
    this.tvEndShow = tvEndShow;
    this.tvSitTimeShow = tvSitTimeShow;
    this.tvStartShow = tvStartShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRemindSettingSitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached with no parent; the caller places getRoot in a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemindSettingSitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than parent, and
    // that root is what bind needs. parent.addView then attaches it, and it throws if
    // attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.activity_remind_setting_sit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemindSettingSitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    // Each lookup sets id before searching, so when a break jumps out, id still holds the view
    // that was not found.
    missingId: {
      id = R.id.ll_end_time;
      LinearLayout llEndTime = ViewBindings.findChildViewById(rootView, id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.ll_set_sit_time;
      LinearLayout llSetSitTime = ViewBindings.findChildViewById(rootView, id);
      if (llSetSitTime == null) {
        break missingId;
      }

      id = R.id.ll_start_time;
      LinearLayout llStartTime = ViewBindings.findChildViewById(rootView, id);
      if (llStartTime == null) {
        break missingId;
      }

      id = R.id.tv_end_show;
      TextView tvEndShow = ViewBindings.findChildViewById(rootView, id);
      if (tvEndShow == null) {
        break missingId;
      }

      id = R.id.tv_sit_time_show;
      TextView tvSitTimeShow = ViewBindings.findChildViewById(rootView, id);
      if (tvSitTimeShow == null) {
        break missingId;
      }

      id = R.id.tv_start_show;
      TextView tvStartShow = ViewBindings.findChildViewById(rootView, id);
      if (tvStartShow == null) {
        break missingId;
      }

      return new ActivityRemindSettingSitBinding((LinearLayout) rootView, llEndTime, llSetSitTime,
          llStartTime, tvEndShow, tvSitTimeShow, tvStartShow);
    }
    // The message carries the full resource name of the first view not found, checked in order
    // from ll_end_time through tv_start_show.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
