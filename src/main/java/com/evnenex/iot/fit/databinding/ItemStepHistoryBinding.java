/*
 * Binds the item_step_history row, exposing its root LinearLayout and the text views tvState,
 * tvTemperatureCount and tvTemperatureTime. inflate builds the tree and hands it to bind. bind
 * searches for the three children in that order and constructs the binding only when every one is
 * found. A missing child ends bind with an exception naming its resource.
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

public final class ItemStepHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTemperatureCount;

  @NonNull
  public final TextView tvTemperatureTime;

  /**
   * Private; bind is the only caller, and only after all three lookups returned non-null.
   */
  private ItemStepHistoryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvState,
      @NonNull TextView tvTemperatureCount, @NonNull TextView tvTemperatureTime) {
    this.rootView = rootView;
    this.tvState = tvState;
    this.tvTemperatureCount = tvTemperatureCount;
    this.tvTemperatureTime = tvTemperatureTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStepHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent for layout params, while the false argument leaves attaching to the
    // check below.
    View root = inflater.inflate(R.layout.item_step_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStepHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If tv_state itself is missing, the first lookup breaks out at once and the message names
    // tv_state without checking the other two ids.
    missingId: {
      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_temperature_count;
      TextView tvTemperatureCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureCount == null) {
        break missingId;
      }

      id = R.id.tv_temperature_time;
      TextView tvTemperatureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperatureTime == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; another type throws
      // ClassCastException.
      return new ItemStepHistoryBinding((LinearLayout) rootView, tvState, tvTemperatureCount,
          tvTemperatureTime);
    }
    // getResourceName converts the failing id into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
