/*
 * Wraps the fragment_watch layout so callers reach its root ConstraintLayout and the btUnbind
 * button through typed fields instead of repeated view lookups. Either inflate overload builds the
 * view tree and hands it to bind. bind resolves the button once, and can also be called directly
 * on a tree that is already inflated.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class FragmentWatchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btUnbind;

  /**
   * Private, so an instance exists only after bind has found the button.
   */
  private FragmentWatchBinding(@NonNull ConstraintLayout rootView, @NonNull Button btUnbind) {
    this.rootView = rootView;
    this.btUnbind = btUnbind;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.fragment_watch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If bt_unbind is absent the lookup returns null and control breaks out of this block with id
    // still set, so the code after it can name the missing view.
    missingId: {
      id = R.id.bt_unbind;
      Button btUnbind = ViewBindings.findChildViewById(rootView, id);
      if (btUnbind == null) {
        break missingId;
      }

      // The cast assumes the tree's root is a ConstraintLayout; a root of another type throws
      // ClassCastException here.
      return new FragmentWatchBinding((ConstraintLayout) rootView, btUnbind);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
