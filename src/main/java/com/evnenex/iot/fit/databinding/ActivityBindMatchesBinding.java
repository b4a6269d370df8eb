/*
 * Binds the activity_bind_matches layout: inflate creates the view tree, and bind looks up the
 * image and text views in order, then either returns a holder with the ConstraintLayout root or
 * throws when one of them is absent.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class ActivityBindMatchesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBindMatches;

  @NonNull
  public final TextView tvBindMatches;

  private ActivityBindMatchesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBindMatches, @NonNull TextView tvBindMatches) {
    this.rootView = rootView;
    this.ivBindMatches = ivBindMatches;
    this.tvBindMatches = tvBindMatches;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBindMatchesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBindMatchesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching so the returned view is the layout root; it is then
    // added to parent, which must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.activity_bind_matches, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBindMatchesBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still naming that view, so the error
    // reports the first missing view in lookup order, image before text.
    missingId: {
      id = R.id.iv_bind_matches;
      ImageView ivBindMatches = ViewBindings.findChildViewById(rootView, id);
      if (ivBindMatches == null) {
        break missingId;
      }

      id = R.id.tv_bind_matches;
      TextView tvBindMatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBindMatches == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException.
      return new ActivityBindMatchesBinding((ConstraintLayout) rootView, ivBindMatches,
          tvBindMatches);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
