/*
 * Binds the item_walking layout: a root LinearLayout with three image views, a nested
 * layoutHistory LinearLayout and distance, time and unit text views. inflate creates the tree and
 * delegates to bind. bind looks up all seven children by id in a fixed order and returns a binding
 * with every field set, or throws naming the first id not found.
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

public final class ItemWalkingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivStartWalk;

  @NonNull
  public final ImageView ivTarget;

  /**
   * A child container with its own id, separate from rootView although both are LinearLayouts.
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
   * Private; only bind builds an instance, once all seven lookups have returned views.
   */
  private ItemWalkingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSetting,
      @NonNull ImageView ivStartWalk, @NonNull ImageView ivTarget,
      @NonNull LinearLayout layoutHistory, @NonNull TextView tvDistance, @NonNull TextView tvTime,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivSetting = ivSetting;
    this.ivStartWalk = ivStartWalk;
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
  public static ItemWalkingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is neither given container layout params
    // nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWalkingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params at this step; attaching is done by addView so bind
    // always gets the inflated root.
    View root = inflater.inflate(R.layout.item_walking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWalkingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Exits at the first failed lookup; with iv_start_walk and tv_time both missing, id stays
    // R.id.iv_start_walk and only that id appears in the message.
    missingId: {
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.iv_start_walk;
      ImageView ivStartWalk = ViewBindings.findChildViewById(rootView, id);
      if (ivStartWalk == null) {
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

      // The root must be a LinearLayout for this cast; any other root throws ClassCastException.
      return new ItemWalkingBinding((LinearLayout) rootView, ivSetting, ivStartWalk, ivTarget,
          layoutHistory, tvDistance, tvTime, tvUnit);
    }
    // Reached only through a break, so id is the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
