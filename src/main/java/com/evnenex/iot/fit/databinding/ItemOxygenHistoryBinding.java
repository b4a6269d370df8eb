/*
 * Binds the item_oxygen_history row, exposing its root LinearLayout and the text views
 * tvOxygenCount, tvOxygenTime and tvState. inflate builds the tree and hands it to bind. bind
 * looks up the three children in that order and returns a binding only when all three exist.
 * Otherwise it throws with the resource name of the first id not found.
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

public final class ItemOxygenHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvOxygenCount;

  @NonNull
  public final TextView tvOxygenTime;

  @NonNull
  public final TextView tvState;

  /**
   * Private; instances come only from bind, so all three text fields are set.
   */
  private ItemOxygenHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOxygenCount, @NonNull TextView tvOxygenTime, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.tvOxygenCount = tvOxygenCount;
    this.tvOxygenTime = tvOxygenTime;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the row is neither sized by a parent nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOxygenHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and attaching afterwards keeps bind working on the row root rather than
    // on parent.
    View root = inflater.inflate(R.layout.item_oxygen_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOxygenHistoryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With tv_oxygen_count and tv_oxygen_time present but tv_state absent, control breaks out here
    // with id equal to R.id.tv_state, and the exception names tv_state.
    missingId: {
      id = R.id.tv_oxygen_count;
      TextView tvOxygenCount = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenCount == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_time;
      TextView tvOxygenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenTime == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException.
      return new ItemOxygenHistoryBinding((LinearLayout) rootView, tvOxygenCount, tvOxygenTime,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
