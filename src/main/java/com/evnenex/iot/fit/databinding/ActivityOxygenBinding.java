/*
 * Binds the views of the activity_oxygen layout to typed fields: a LinearLayout root with a start
 * button, a history list, an oxygen line chart and three text views. Both inflate methods end in
 * bind, which can also take a root that the caller inflated. bind builds the object only after all
 * six children are found, so every public field is non-null from then on.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.myapp.coustom.OxygenLineView;

public final class ActivityOxygenBinding implements ViewBinding {
  /**
   * Private and returned by getRoot, whose LinearLayout return type narrows the one declared by
   * ViewBinding.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStart;

  @NonNull
  public final NoScrollListView listHistory;

  @NonNull
  public final OxygenLineView oxygenlineView;

  @NonNull
  public final TextView tvOxygenMax;

  @NonNull
  public final TextView tvOxygenMin;

  @NonNull
  public final TextView tvTodayDateHint;

  private ActivityOxygenBinding(@NonNull LinearLayout rootView, @NonNull Button btStart,
      @NonNull NoScrollListView listHistory, @NonNull OxygenLineView oxygenlineView,
      @NonNull TextView tvOxygenMax, @NonNull TextView tvOxygenMin,
      @NonNull TextView tvTodayDateHint) {
    this.rootView = rootView;
    this.btStart = btStart;
    this.listHistory = listHistory;
    this.oxygenlineView = oxygenlineView;
    this.tvOxygenMax = tvOxygenMax;
    this.tvOxygenMin = tvOxygenMin;
    this.tvTodayDateHint = tvTodayDateHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOxygenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the inflated root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOxygenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that a given parent only supplies layout params. The add is done
    // by hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_oxygen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOxygenBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id and throws below.
    int id;
    missingId: {
      id = R.id.bt_start;
      Button btStart = ViewBindings.findChildViewById(rootView, id);
      if (btStart == null) {
        break missingId;
      }

      id = R.id.list_history;
      NoScrollListView listHistory = ViewBindings.findChildViewById(rootView, id);
      if (listHistory == null) {
        break missingId;
      }

      id = R.id.oxygenlineView;
      OxygenLineView oxygenlineView = ViewBindings.findChildViewById(rootView, id);
      if (oxygenlineView == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_max;
      TextView tvOxygenMax = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenMax == null) {
        break missingId;
      }

      id = R.id.tv_oxygen_min;
      TextView tvOxygenMin = ViewBindings.findChildViewById(rootView, id);
      if (tvOxygenMin == null) {
        break missingId;
      }

      id = R.id.tv_today_date_hint;
      TextView tvTodayDateHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayDateHint == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; if it is not, this throws
      // ClassCastException.
      return new ActivityOxygenBinding((LinearLayout) rootView, btStart, listHistory, oxygenlineView,
          tvOxygenMax, tvOxygenMin, tvTodayDateHint);
    }
    // Only the first absent view in lookup order is reported. For example, if list_history and
    // tv_oxygen_min were both absent, the message names list_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
