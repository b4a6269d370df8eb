/*
 * Binds the dialog_reback_take_photo layout, a LinearLayout root with two LinearLayouts and three
 * TextViews as required children. Inflate creates the view tree and then calls bind. Bind looks
 * the five children up in the order baiduLayout, dismiss, gaodeLayout, tv_gaode, tv_take_camera.
 * It builds an instance only when every lookup returns a view and stops at the first one that does
 * not.
 */
package com.evnenex.iot.fit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;

public final class DialogRebackTakePhotoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baiduLayout;

  @NonNull
  public final TextView dismiss;

  @NonNull
  public final LinearLayout gaodeLayout;

  @NonNull
  public final TextView tvGaode;

  @NonNull
  public final TextView tvTakeCamera;

  /**
   * Arguments arrive in the same order bind looks them up, and each one has already been checked
   * against null there.
   */
  private DialogRebackTakePhotoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baiduLayout, @NonNull TextView dismiss,
      @NonNull LinearLayout gaodeLayout, @NonNull TextView tvGaode, @NonNull TextView tvTakeCamera) {
    this.rootView = rootView;
    this.baiduLayout = baiduLayout;
    this.dismiss = dismiss;
    this.gaodeLayout = gaodeLayout;
    this.tvGaode = tvGaode;
    this.tvTakeCamera = tvTakeCamera;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRebackTakePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRebackTakePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and adding afterwards means the flag alone decides
    // attachment; a true flag with no parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_reback_take_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRebackTakePhotoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If gaodeLayout is missing, the first two lookups pass, id is R.id.gaodeLayout at the break,
    // and tv_gaode and tv_take_camera are skipped.
    missingId: {
      id = R.id.baiduLayout;
      LinearLayout baiduLayout = ViewBindings.findChildViewById(rootView, id);
      if (baiduLayout == null) {
        break missingId;
      }

      id = R.id.dismiss;
      TextView dismiss = ViewBindings.findChildViewById(rootView, id);
      if (dismiss == null) {
        break missingId;
      }

      id = R.id.gaodeLayout;
      LinearLayout gaodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (gaodeLayout == null) {
        break missingId;
      }

      id = R.id.tv_gaode;
      TextView tvGaode = ViewBindings.findChildViewById(rootView, id);
      if (tvGaode == null) {
        break missingId;
      }

      id = R.id.tv_take_camera;
      TextView tvTakeCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvTakeCamera == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new DialogRebackTakePhotoBinding((LinearLayout) rootView, baiduLayout, dismiss,
          gaodeLayout, tvGaode, tvTakeCamera);
    }
    // Turns the failing id into its package:type/entry name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
