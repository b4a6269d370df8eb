/*
 * Wraps the activity_fqaone layout, binding two LinearLayout children, llChinese and llEnglish,
 * under a LinearLayout root. Both inflate overloads end in bind, which locates each child by ID in
 * order and builds the binding only when both exist.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ActivityFqaoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llChinese;

  @NonNull
  public final LinearLayout llEnglish;

  private ActivityFqaoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llChinese,
      @NonNull LinearLayout llEnglish) {
    this.rootView = rootView;
    this.llChinese = llChinese;
    this.llEnglish = llEnglish;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFqaoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFqaoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done by the check below,
    // which calls addView on parent and so needs it non-null.
    View root = inflater.inflate(R.layout.activity_fqaone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFqaoneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_chinese;
      LinearLayout llChinese = ViewBindings.findChildViewById(rootView, id);
      if (llChinese == null) {
        break missingId;
      }

      id = R.id.ll_english;
      LinearLayout llEnglish = ViewBindings.findChildViewById(rootView, id);
      if (llEnglish == null) {
        break missingId;
      }

      return new ActivityFqaoneBinding((LinearLayout) rootView, llChinese, llEnglish);
    }
    // The NullPointerException carries the resource name of the ID whose lookup broke out of the
    // block; if only ll_english is missing, ll_chinese is found first and the message names
    // ll_english.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
