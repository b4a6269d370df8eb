/*
 * Declares the views and variables of a device scan screen: a bind button, a loading image, a
 * status layout, a device list, an address text and an included title bar. Five @Bindable fields
 * hold the navigation bar state, the screen's state object, the back handler, the list adapter and
 * the scan controller. The concrete subclass assigns these through setVariable and reads them
 * during each rebind.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.ui.adapter.ScanDeviceListAdapter;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityScanDeviceBinding extends ViewDataBinding {
  @NonNull
  public final Button bindButton;

  @NonNull
  public final ImageView loadingImage;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final RecyclerView deviceList;

  @NonNull
  public final BnTitleViewBinding titleView;

  @NonNull
  public final TextView addressText;

  @Bindable
  public NavBarState navBarState;

  /**
   * The subclass stores this under the BR.vm id. In the same way, titleHandler uses
   * BR.navBarClick, scanDeviceAdapter uses BR.adapter and clickHandler uses BR.click.
   */
  @Bindable
  public ScanDeviceActivity.ScanDeviceState scanDeviceState;

  @Bindable
  public BackClickHandler titleHandler;

  @Bindable
  public ScanDeviceListAdapter scanDeviceAdapter;

  @Bindable
  public ScanDeviceActivity.ScanController clickHandler;

  public ActivityScanDeviceBinding(Object _bindingComponent, View _root,
      Button bindButton, ImageView loadingImage, LinearLayout statusLayout,
      RecyclerView deviceList, BnTitleViewBinding titleView, TextView addressText) {
    // Six local field ids: the subclass registers the title binding as 0 and the five observable
    // parts of scanDeviceState as 1 to 5.
    super(_bindingComponent, _root, 6);
    this.bindButton = bindButton;
    this.loadingImage = loadingImage;
    this.statusLayout = statusLayout;
    this.deviceList = deviceList;
    this.titleView = titleView;
    this.addressText = addressText;
  }
}
