/*
 * Wraps one inflated basic_demo layout so callers can reach its views through typed fields instead
 * of repeated lookups. The static inflate methods build the view tree and pass its root to bind.
 * Bind finds thirteen required children under that root: a map view, three image buttons, one
 * linear layout, two relative layouts and six text views. It then gives them to the private
 * constructor, which stores each one once in a final field. The root must be a RelativeLayout and
 * every id must be present, or bind throws before any instance exists.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.evnenex.iot.fit.R;

public final class BasicDemoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton ivAddress;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivSettings;

  @NonNull
  public final LinearLayout layoutDistance;

  @NonNull
  public final RelativeLayout layoutGoogle;

  @NonNull
  public final RelativeLayout layoutShow;

  @NonNull
  public final MapView mapGd;

  @NonNull
  public final TextView tvConsumption;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private, so bind is the only way to get an instance, and bind has already checked every
   * argument against null.
   */
  private BasicDemoBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton ivAddress,
      @NonNull ImageButton ivBack, @NonNull ImageButton ivSettings,
      @NonNull LinearLayout layoutDistance, @NonNull RelativeLayout layoutGoogle,
      @NonNull RelativeLayout layoutShow, @NonNull MapView mapGd, @NonNull TextView tvConsumption,
      @NonNull TextView tvDate, @NonNull TextView tvDistance, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivAddress = ivAddress;
    this.ivBack = ivBack;
    this.ivSettings = ivSettings;
    this.layoutDistance = layoutDistance;
    this.layoutGoogle = layoutGoogle;
    this.layoutShow = layoutShow;
    this.mapGd = mapGd;
    this.tvConsumption = tvConsumption;
    this.tvDate = tvDate;
    this.tvDistance = tvDistance;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BasicDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BasicDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from parent
    // without adding the view, so the root is added at most once, by the addView below.
    View root = inflater.inflate(R.layout.basic_demo, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so callers must
    // supply a parent whenever they ask for attachment.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BasicDemoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path with
    // id still holding the lookup that failed. For example, if tv_date is absent, the eight
    // earlier lookups pass, id equals R.id.tv_date, and later ids are never searched.
    missingId: {
      id = R.id.iv_address;
      ImageButton ivAddress = ViewBindings.findChildViewById(rootView, id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_settings;
      ImageButton ivSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivSettings == null) {
        break missingId;
      }

      id = R.id.layout_distance;
      LinearLayout layoutDistance = ViewBindings.findChildViewById(rootView, id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_google;
      RelativeLayout layoutGoogle = ViewBindings.findChildViewById(rootView, id);
      if (layoutGoogle == null) {
        break missingId;
      }

      id = R.id.layout_show;
      RelativeLayout layoutShow = ViewBindings.findChildViewById(rootView, id);
      if (layoutShow == null) {
        break missingId;
      }

      id = R.id.map_gd;
      MapView mapGd = ViewBindings.findChildViewById(rootView, id);
      if (mapGd == null) {
        break missingId;
      }

      id = R.id.tv_consumption;
      TextView tvConsumption = ViewBindings.findChildViewById(rootView, id);
      if (tvConsumption == null) {
        break missingId;
      }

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

      id = R.id.tv_speed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. A root that is not a RelativeLayout fails
      // here with ClassCastException.
      return new BasicDemoBinding((RelativeLayout) rootView, ivAddress, ivBack, ivSettings,
          layoutDistance, layoutGoogle, layoutShow, mapGd, tvConsumption, tvDate, tvDistance,
          tvSpeed, tvTime, tvUnit);
    }
    // getResourceName returns the package:type/entry form, so the message names the id readably
    // rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
