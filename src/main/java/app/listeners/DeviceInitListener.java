/*
 * Serves two roles that share one pair of fields, and the role decides how they are read. As a
 * navigation bar listener, the target is cast to a NavController and the flag is passed to
 * NavigationUI with the item. As an RCSP command callback, the target is cast to a BluetoothDevice
 * and the flag is reported to the receiver as the init result.
 */
package app.listeners;

import android.bluetooth.BluetoothDevice;
import android.view.MenuItem;

import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationBarView;

import app.ble.bond.RcspCallbackHub;

import app.telvavio.RcspErrorReceiver;

public final class DeviceInitListener implements NavigationBarView.OnItemSelectedListener, RcspCallbackHub.RcspCommandCallback {
  public final Object target;

  public final boolean flag;

  public DeviceInitListener(Object target, boolean flag) {
    this.target = target;
    this.flag = flag;
  }

  @Override

  public boolean onNavigationItemSelected(MenuItem item) {
    NavController navController = (NavController) this.target;
    boolean popBackStack = this.flag;
    boolean handled = NavigationUI.d(navController, popBackStack, item);
    return handled;
  }

  @Override

  public void invoke(RcspErrorReceiver receiver) {
    BluetoothDevice device = (BluetoothDevice) target;
    boolean isSuccess = this.flag;
    receiver.onRcspInit(device, isSuccess);
  }
}
