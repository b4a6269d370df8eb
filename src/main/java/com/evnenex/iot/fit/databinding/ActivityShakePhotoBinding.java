/*
 * A ViewBinding implementation with no fields; its getRoot returns null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityShakePhotoBinding implements ViewBinding {


  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
