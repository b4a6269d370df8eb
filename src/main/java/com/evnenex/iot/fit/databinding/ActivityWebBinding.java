/*
 * Implements ViewBinding without fields, and its getRoot returns null rather than a view.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityWebBinding implements ViewBinding {

  @NonNull
  @Override
  public final View getRoot() {
    return null;
  }

}
