/*
 * Implements ViewBinding with no view fields; getRoot returns null.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

final public class FragmentConsumptionBinding implements ViewBinding {
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
