/*
 * Holds a back area and a title text view for a title bar that binds no variables.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class NoBindVmTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout llBack;

  @NonNull
  public final TextView titleText;

  public NoBindVmTitleViewBinding(Object _bindingComponent, View _root,
      RelativeLayout llBack, TextView titleText) {
    // Zero observer slots, since nothing here is observed.
    super(_bindingComponent, _root, 0);
    this.llBack = llBack;
    this.titleText = titleText;
  }
}
