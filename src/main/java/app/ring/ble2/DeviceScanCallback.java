/*
 * Watches scan results for one target device on behalf of a RingConnector. On the first match
 * while the owner's hadScanDevice flag is set, it unregisters itself, stops scanning and hands the
 * device to the owner's handler for connecting; scan failures are only logged.
 */
package app.ring.ble2;

import android.bluetooth.BluetoothDevice;
import android.os.Message;

import jc.BleScanner;
import jc.ScanListener;
import logging.AppContextHolder;
import sdk.cy.ring.part_bt.device.BleDevice;

public final class DeviceScanCallback implements ScanListener {
   public final RingConnector owner;
   public final BluetoothDevice device;

   public DeviceScanCallback(RingConnector _owner, BluetoothDevice _device) {
      this.owner = _owner;
      this.device = _device;
   }

   @Override
   public final void onDeviceFound(BleDevice device) {
      if (BleScanner.debugEnabled) {
         AppContextHolder.log("hadScanDeviceFlag=====>" + this.owner.hadScanDevice + "///扫描到的设备:" + device.toString());
      }

      if (this.owner.hadScanDevice) {
         // Comparing without case lets a lowercase and an uppercase form of the same MAC address
         // still match.
         if (device.mac.equalsIgnoreCase(this.device.getAddress())) {
            if (BleScanner.INSTANCE.listeners.contains(this)) {
               BleScanner.INSTANCE.listeners.remove(this);
            }

            // Clearing the flag before stopScan makes any result that still arrives fall through
            // the check above.
            this.owner.hadScanDevice = false;
            // 258: stop-scan timeout message
            this.owner.handler.removeMessages(258);
            BleScanner.INSTANCE.stopScan();
            Message msg = new Message();
            // 259: connect to the found device
            msg.what = 259;
            // The message carries the BluetoothDevice given at construction, not the scanned
            // BleDevice.
            msg.obj = this.device;
            this.owner.handler.sendMessageDelayed(msg, 300L);
         }

      }
   }

   @Override
   public final void onFailure(int errorCode) {
      AppContextHolder.log("onScanFailed====>" + errorCode);
   }
}
