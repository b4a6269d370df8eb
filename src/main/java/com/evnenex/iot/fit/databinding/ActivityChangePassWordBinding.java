/*
 * Wraps the activity_change_pass_word layout so its views are reached through fields instead of
 * repeated lookups. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds a Button and a ClearEditText by ID, stores them with the LinearLayout root, and fails at
 * once if either is absent; getRoot hands the root back.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.widgets.ClearEditText;

public final class ActivityChangePassWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ClearEditText etContent;

  private ActivityChangePassWordBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ClearEditText etContent) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.etContent = etContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while attaching stays off
    // here and is done once below when asked; parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_change_pass_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePassWordBinding bind(@NonNull View rootView) {
    int id;
    // On the first lookup that returns null, the break leaves id holding that ID, so the message
    // after the block names it.
    missingId: {
      id = R.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.et_content;
      ClearEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      return new ActivityChangePassWordBinding((LinearLayout) rootView, btnOk, etContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
