/*
 * Binds the login_title_view_gray layout, whose ConstraintLayout root holds a back container and
 * two title texts, to typed fields. inflate creates the layout and passes its root to bind. bind
 * resolves ll_back, tv_title and tv_title_right in that order and builds the binding only if all
 * three exist; otherwise it throws an exception naming the first missing id.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class LoginTitleViewGrayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  private LoginTitleViewGrayBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout llBack, @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    this.rootView = rootView;
    this.llBack = llBack;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTitleViewGrayBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached view: there is no parent for layout params and no attachment, so the
    // caller adds the root where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTitleViewGrayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is false here, so the parent only supplies layout params. Adding happens
    // below and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_title_view_gray, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTitleViewGrayBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search, so a break leaves it on the view that was not found. The
    // search stops at the first gap and does not check later ids.
    missingId: {
      id = R.id.ll_back;
      RelativeLayout llBack = ViewBindings.findChildViewById(rootView, id);
      if (llBack == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_right;
      TextView tvTitleRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the layout root is a ConstraintLayout.
      return new LoginTitleViewGrayBinding((ConstraintLayout) rootView, llBack, tvTitle,
          tvTitleRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
