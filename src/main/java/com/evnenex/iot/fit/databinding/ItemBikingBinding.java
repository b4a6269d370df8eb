/*
 * Binds the item_biking layout: a root LinearLayout holding three image views, a nested
 * layoutHistory LinearLayout and distance, time and unit text views. inflate creates the tree and
 * delegates to bind. bind finds all seven children by id and returns a binding whose fields are
 * all non-null, or throws naming the first id not found. Callers then work with these fields
 * without further lookups.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ItemBikingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStartBiking;

  @NonNull
  public final ImageView ivTarget;

  /**
   * A nested container found by its own id, separate from rootView even though both are
   * LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutHistory;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUnit;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private ItemBikingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivStartBiking, @NonNull ImageView ivTarget,
      @NonNull LinearLayout layoutHistory, @NonNull TextView tvDistance, @NonNull TextView tvTime,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivStartBiking = ivStartBiking;
    this.ivTarget = ivTarget;
    this.layoutHistory = layoutHistory;
    this.tvDistance = tvDistance;
    this.tvTime = tvTime;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBikingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root has no container layout params and is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBikingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only; attaching waits for the check below so bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.item_biking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBikingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookup order decides which id is reported when several are missing: if both iv_target and
    // tv_unit are absent, the message names iv_target because the block exits at the first
    // failure.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_start_biking;
      ImageView ivStartBiking = ViewBindings.findChildViewById(rootView, id);
      if (ivStartBiking == null) {
        break missingId;
      }

      id = R.id.iv_target;
      ImageView ivTarget = ViewBindings.findChildViewById(rootView, id);
      if (ivTarget == null) {
        break missingId;
      }

      id = R.id.layout_history;
      LinearLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvDistance == null) {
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

      // The root must be a LinearLayout for this cast to succeed; another root type throws
      // ClassCastException.
      return new ItemBikingBinding((LinearLayout) rootView, ivSetting, ivStartBiking, ivTarget,
          layoutHistory, tvDistance, tvTime, tvUnit);
    }
    // id still holds the id whose lookup failed, and getResourceName converts it to a readable
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
