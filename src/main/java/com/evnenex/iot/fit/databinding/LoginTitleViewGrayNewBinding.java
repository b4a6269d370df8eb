/*
 * Gives typed access to the five child views of the login_title_view_gray_new layout (ivBattery,
 * ivConnectStuats, tvMac, tvName, tvVersion) under a ConstraintLayout root. Both inflate overloads
 * inflate the layout and delegate to bind. bind looks up every child by id in a fixed order and
 * builds the binding only when all of them are present. If one is absent, bind throws a
 * NullPointerException whose message carries the resource name of the first missing id.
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

public final class LoginTitleViewGrayNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBattery;

  @NonNull
  public final ImageView ivConnectStuats;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvVersion;

  private LoginTitleViewGrayNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBattery, @NonNull ImageView ivConnectStuats, @NonNull TextView tvMac,
      @NonNull TextView tvName, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.ivBattery = ivBattery;
    this.ivConnectStuats = ivConnectStuats;
    this.tvMac = tvMac;
    this.tvName = tvName;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginTitleViewGrayNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a view with no parent and no attachment; callers attach the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginTitleViewGrayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only shapes the root's layout params here. The explicit addView below
    // does the attaching, and it requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_title_view_gray_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginTitleViewGrayNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order iv_battery, iv_connect_stuats, tv_mac, tv_name, tv_version, and id
    // always holds the one being searched. If tv_mac is missing, for example, the exception names
    // tv_mac, and tv_name and tv_version are never looked up.
    missingId: {
      id = R.id.iv_battery;
      ImageView ivBattery = ViewBindings.findChildViewById(rootView, id);
      if (ivBattery == null) {
        break missingId;
      }

      id = R.id.iv_connect_stuats;
      ImageView ivConnectStuats = ViewBindings.findChildViewById(rootView, id);
      if (ivConnectStuats == null) {
        break missingId;
      }

      id = R.id.tv_mac;
      TextView tvMac = ViewBindings.findChildViewById(rootView, id);
      if (tvMac == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout root is not a ConstraintLayout, even if
      // every child was found.
      return new LoginTitleViewGrayNewBinding((ConstraintLayout) rootView, ivBattery,
          ivConnectStuats, tvMac, tvName, tvVersion);
    }
    // Only reached by a break out of the labeled block, with id left on the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
