/*
 * Implements ViewBinding with no view fields, and getRoot returns null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivitySelectContactsBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
