/*
 * Wraps the activity_more_steeing layout: three LinearLayout rows and seven TextViews beneath a
 * LinearLayout root, held in public final fields. inflate turns the layout into views and calls
 * bind, which looks up all ten children by ID in a fixed order. The binding is built once every
 * one is found; otherwise bind throws with the missing ID's resource name. getRoot returns the
 * root.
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

/**
 * Immutable after construction: every field is final and assigned once in the private constructor.
 */
public final class ActivityMoreSteeingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llOta;

  @NonNull
  public final LinearLayout llTemperatureUnit;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv24;

  @NonNull
  public final TextView tvCelsius;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvFahrenheit;

  @NonNull
  public final TextView tvKm;

  @NonNull
  public final TextView tvMi;

  private ActivityMoreSteeingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llData,
      @NonNull LinearLayout llOta, @NonNull LinearLayout llTemperatureUnit, @NonNull TextView tv12,
      @NonNull TextView tv24, @NonNull TextView tvCelsius, @NonNull TextView tvData,
      @NonNull TextView tvFahrenheit, @NonNull TextView tvKm, @NonNull TextView tvMi) {
    this.rootView = rootView;
    this.llData = llData;
    this.llOta = llOta;
    this.llTemperatureUnit = llTemperatureUnit;
    this.tv12 = tv12;
    this.tv24 = tv24;
    this.tvCelsius = tvCelsius;
    this.tvData = tvData;
    this.tvFahrenheit = tvFahrenheit;
    this.tvKm = tvKm;
    this.tvMi = tvMi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreSteeingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreSteeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always disabled in the inflater call and done by the check below; the parent
    // still supplies layout params for the root, and must be non-null when attachToParent is true
    // because addView is called on it.
    View root = inflater.inflate(R.layout.activity_more_steeing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreSteeingBinding bind(@NonNull View rootView) {
    int id;
    // Within this block, id is set before each lookup and the first null result breaks out, so at
    // most one missing view is reported per call.
    missingId: {
      id = R.id.ll_data;
      LinearLayout llData = ViewBindings.findChildViewById(rootView, id);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_ota;
      LinearLayout llOta = ViewBindings.findChildViewById(rootView, id);
      if (llOta == null) {
        break missingId;
      }

      id = R.id.ll_temperature_unit;
      LinearLayout llTemperatureUnit = ViewBindings.findChildViewById(rootView, id);
      if (llTemperatureUnit == null) {
        break missingId;
      }

      id = R.id.tv_12;
      TextView tv12 = ViewBindings.findChildViewById(rootView, id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv_24;
      TextView tv24 = ViewBindings.findChildViewById(rootView, id);
      if (tv24 == null) {
        break missingId;
      }

      id = R.id.tv_celsius;
      TextView tvCelsius = ViewBindings.findChildViewById(rootView, id);
      if (tvCelsius == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = ViewBindings.findChildViewById(rootView, id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_fahrenheit;
      TextView tvFahrenheit = ViewBindings.findChildViewById(rootView, id);
      if (tvFahrenheit == null) {
        break missingId;
      }

      id = R.id.tv_km;
      TextView tvKm = ViewBindings.findChildViewById(rootView, id);
      if (tvKm == null) {
        break missingId;
      }

      id = R.id.tv_mi;
      TextView tvMi = ViewBindings.findChildViewById(rootView, id);
      if (tvMi == null) {
        break missingId;
      }

      // All ten views were found at this point; the cast requires the inflated root to be a
      // LinearLayout.
      return new ActivityMoreSteeingBinding((LinearLayout) rootView, llData, llOta,
          llTemperatureUnit, tv12, tv24, tvCelsius, tvData, tvFahrenheit, tvKm, tvMi);
    }
    // The label missingId and this local share a name without conflict, since Java keeps labels
    // apart from variables. If tv_km is missing, the eight views before it were found and the
    // message names tv_km.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
