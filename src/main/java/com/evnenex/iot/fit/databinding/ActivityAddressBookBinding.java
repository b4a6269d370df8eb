/*
 * View binding whose getRoot returns null; it holds no view references.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityAddressBookBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
