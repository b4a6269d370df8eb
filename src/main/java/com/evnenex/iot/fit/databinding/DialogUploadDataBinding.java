package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * A view binding class for layout file dialog_upload_data.xml
 */
public final class DialogUploadDataBinding implements ViewBinding {
  /**
   * This class has no fields; getRoot is its only member.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
