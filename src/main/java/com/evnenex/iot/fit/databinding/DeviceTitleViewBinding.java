/*
 * Exposes the device page header's views and one page-state variable. A concrete subclass supplies
 * the views and implements setPageState to push that state onto them.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.widgets.BatteryView;

/**
 * The device page's header (R.layout.device_title_view): watch name, address, firmware, battery and
 * connection icon, bound to the page state.
 */
public abstract class DeviceTitleViewBinding extends ViewDataBinding {
  @NonNull
  public final BatteryView batteryView;

  @NonNull
  public final ImageView statusIconView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView firmwareView;

  /**
   * Because this is nullable, a header with no page state yet is a valid case that the subclass
   * has to handle.
   */
  @Nullable
  public DevicePageFragment.DevicePageState mPageState;

  public DeviceTitleViewBinding(Object _bindingComponent, View _root, BatteryView batteryView,
      ImageView statusIconView, TextView addressView, TextView nameView, TextView firmwareView) {
    // The base class tracks five observable fields for this header.
    super(_bindingComponent, _root, 5);
    this.batteryView = batteryView;
    this.statusIconView = statusIconView;
    this.addressView = addressView;
    this.nameView = nameView;
    this.firmwareView = firmwareView;
  }

  /**
   * This is abstract, so how the state reaches the five views is decided by the subclass; null is
   * accepted.
   */
  public abstract void setPageState(@Nullable DevicePageFragment.DevicePageState pageState);
}
