/*
 * Wraps the activity_changed_password layout: inflate builds the view tree and bind collects a
 * finish button, two check boxes, three text fields and an error TextView beneath a LinearLayout
 * root into public final fields. Every field is filled at construction and never reassigned. A
 * binding therefore holds all seven views or is never created, because bind throws on the first
 * one it cannot find. getRoot returns that root.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ActivityChangedPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnFinish;

  @NonNull
  public final CheckBox cbPassword;

  @NonNull
  public final CheckBox cbPasswordAgain;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPasswordAgain;

  @NonNull
  public final EditText etUserName;

  @NonNull
  public final TextView tvError;

  private ActivityChangedPasswordBinding(@NonNull LinearLayout rootView, @NonNull Button btnFinish,
      @NonNull CheckBox cbPassword, @NonNull CheckBox cbPasswordAgain,
      @NonNull EditText etPassword, @NonNull EditText etPasswordAgain,
      @NonNull EditText etUserName, @NonNull TextView tvError) {
    this.rootView = rootView;
    this.btnFinish = btnFinish;
    this.cbPassword = cbPassword;
    this.cbPasswordAgain = cbPasswordAgain;
    this.etPassword = etPassword;
    this.etPasswordAgain = etPasswordAgain;
    this.etUserName = etUserName;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangedPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangedPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params for the root; adding the root to it is
    // done by the check below, so parent has to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_changed_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangedPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the fixed order of the IDs below and stop at the first miss; views after that
    // one are not searched.
    missingId: {
      id = R.id.btnFinish;
      Button btnFinish = ViewBindings.findChildViewById(rootView, id);
      if (btnFinish == null) {
        break missingId;
      }

      id = R.id.cbPassword;
      CheckBox cbPassword = ViewBindings.findChildViewById(rootView, id);
      if (cbPassword == null) {
        break missingId;
      }

      id = R.id.cbPasswordAgain;
      CheckBox cbPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (cbPasswordAgain == null) {
        break missingId;
      }

      id = R.id.etPassword;
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etPasswordAgain;
      EditText etPasswordAgain = ViewBindings.findChildViewById(rootView, id);
      if (etPasswordAgain == null) {
        break missingId;
      }

      id = R.id.etUserName;
      EditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so bind only accepts a view of that type as the layout's
      // root.
      return new ActivityChangedPasswordBinding((LinearLayout) rootView, btnFinish, cbPassword,
          cbPasswordAgain, etPassword, etPasswordAgain, etUserName, tvError);
    }
    // Example: if etPassword is absent, the block is left with id equal to R.id.etPassword after
    // btnFinish and both check boxes were found, and the exception message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
