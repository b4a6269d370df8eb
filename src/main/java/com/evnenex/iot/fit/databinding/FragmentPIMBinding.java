/*
 * Gives typed access to the fragment_p_i_m layout, whose root must be a LinearLayout. Bind looks
 * up seventeen required children in a fixed order: five TextViews, three ImageViews and nine
 * LinearLayouts. It hands them to the private constructor, which stores each in a final field.
 * Inflate creates the tree and always ends in bind, so every path to an instance passes the same
 * checks. The first missing id stops binding with a NullPointerException naming it.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class FragmentPIMBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as TextView, so callers get only the TextView API through this field.
   */
  @NonNull
  public final TextView etName;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final LinearLayout llBirthday;

  @NonNull
  public final LinearLayout llChangedPassword;

  @NonNull
  public final LinearLayout llHead;

  @NonNull
  public final LinearLayout llHeight;

  @NonNull
  public final LinearLayout llName;

  @NonNull
  public final LinearLayout llQrCode;

  @NonNull
  public final LinearLayout llSex;

  @NonNull
  public final LinearLayout llSkin;

  @NonNull
  public final LinearLayout llWeight;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvShowBirthday;

  @NonNull
  public final TextView tvWeight;

  /**
   * Parameter order matches the field order and the argument order in bind, so adding or removing
   * a view means keeping all three in step.
   */
  private FragmentPIMBinding(@NonNull LinearLayout rootView, @NonNull TextView etName,
      @NonNull ImageView ivIcon, @NonNull ImageView ivQrCode, @NonNull ImageView ivSkin,
      @NonNull LinearLayout llBirthday, @NonNull LinearLayout llChangedPassword,
      @NonNull LinearLayout llHead, @NonNull LinearLayout llHeight, @NonNull LinearLayout llName,
      @NonNull LinearLayout llQrCode, @NonNull LinearLayout llSex, @NonNull LinearLayout llSkin,
      @NonNull LinearLayout llWeight, @NonNull TextView tvHeight, @NonNull TextView tvSex,
      @NonNull TextView tvShowBirthday, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivIcon = ivIcon;
    this.ivQrCode = ivQrCode;
    this.ivSkin = ivSkin;
    this.llBirthday = llBirthday;
    this.llChangedPassword = llChangedPassword;
    this.llHead = llHead;
    this.llHeight = llHeight;
    this.llName = llName;
    this.llQrCode = llQrCode;
    this.llSex = llSex;
    this.llSkin = llSkin;
    this.llWeight = llWeight;
    this.tvHeight = tvHeight;
    this.tvSex = tvSex;
    this.tvShowBirthday = tvShowBirthday;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPIMBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPIMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached only by the explicit addView below, and only when the flag is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_p_i_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPIMBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // For example, if ll_sex is missing, the ten lookups before it pass, id holds R.id.ll_sex at
    // the break, and the six later lookups never run.
    missingId: {
      id = R.id.et_name;
      TextView etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.iv_skin;
      ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.ll_birthday;
      LinearLayout llBirthday = ViewBindings.findChildViewById(rootView, id);
      if (llBirthday == null) {
        break missingId;
      }

      id = R.id.ll_changed_password;
      LinearLayout llChangedPassword = ViewBindings.findChildViewById(rootView, id);
      if (llChangedPassword == null) {
        break missingId;
      }

      id = R.id.ll_head;
      LinearLayout llHead = ViewBindings.findChildViewById(rootView, id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.ll_height;
      LinearLayout llHeight = ViewBindings.findChildViewById(rootView, id);
      if (llHeight == null) {
        break missingId;
      }

      id = R.id.ll_name;
      LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.ll_qr_code;
      LinearLayout llQrCode = ViewBindings.findChildViewById(rootView, id);
      if (llQrCode == null) {
        break missingId;
      }

      id = R.id.ll_sex;
      LinearLayout llSex = ViewBindings.findChildViewById(rootView, id);
      if (llSex == null) {
        break missingId;
      }

      id = R.id.ll_skin;
      LinearLayout llSkin = ViewBindings.findChildViewById(rootView, id);
      if (llSkin == null) {
        break missingId;
      }

      id = R.id.ll_weight;
      LinearLayout llWeight = ViewBindings.findChildViewById(rootView, id);
      if (llWeight == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_show_birthday;
      TextView tvShowBirthday = ViewBindings.findChildViewById(rootView, id);
      if (tvShowBirthday == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      // Runs only after all seventeen lookups return views; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new FragmentPIMBinding((LinearLayout) rootView, etName, ivIcon, ivQrCode, ivSkin,
          llBirthday, llChangedPassword, llHead, llHeight, llName, llQrCode, llSex, llSkin,
          llWeight, tvHeight, tvSex, tvShowBirthday, tvWeight);
    }
    // Resolving the id to its resource name tells a maintainer which entry the layout lacks
    // without mapping raw integers back to ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
