/*
 * Binds the fragment_find_page layout, whose LinearLayout root must hold a Button under
 * bt_add_friend and a LinearLayout under ll_no_friend_show. Inflate builds the tree and bind
 * checks both children before the private constructor stores them.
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

public final class FragmentFindPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btAddFriend;

  @NonNull
  public final LinearLayout llNoFriendShow;

  private FragmentFindPageBinding(@NonNull LinearLayout rootView, @NonNull Button btAddFriend,
      @NonNull LinearLayout llNoFriendShow) {
    this.rootView = rootView;
    this.btAddFriend = btAddFriend;
    this.llNoFriendShow = llNoFriendShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here, and attachment comes from the addView below, which
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.fragment_find_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Bt_add_friend is checked first, so if both views are absent only that id appears in the
    // error.
    missingId: {
      id = R.id.bt_add_friend;
      Button btAddFriend = ViewBindings.findChildViewById(rootView, id);
      if (btAddFriend == null) {
        break missingId;
      }

      id = R.id.ll_no_friend_show;
      LinearLayout llNoFriendShow = ViewBindings.findChildViewById(rootView, id);
      if (llNoFriendShow == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; a root of another type throws ClassCastException.
      return new FragmentFindPageBinding((LinearLayout) rootView, btAddFriend, llNoFriendShow);
    }
    // Reports the missing id by resource name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
