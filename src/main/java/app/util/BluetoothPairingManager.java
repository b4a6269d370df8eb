/*
 * Walks a watch through classic Bluetooth pairing and audio hookup. startPairing asks the watch to
 * switch on its classic radio and starts discovery, while bt3Listener records the watch's reported
 * address and radio state and forwards that state to bt3Callback. PairingReceiver then works from
 * system broadcasts: a found device matching targetAddress is bonded, a finished bond opens the
 * headset profile through HeadsetConnectListener, and headset connection changes drive an A2DP
 * connect or disconnect. The receiver shares targetAddress, adapter, firstDevice, secondDevice and
 * bluetoothHelper with the outer object, so bluetoothHelper must be set before bond or headset
 * broadcasts arrive.
 */
package app.util;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.ble.BandCommandSender;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.pedometer.utils.LogUtils;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import com.yc.nadalsdk.bean.DeviceBt3StateInfo;
import com.yc.nadalsdk.listener.DeviceBt3Listener;

public final class BluetoothPairingManager {
    public static BluetoothPairingManager instance;
    public               Context                context;
    public               BluetoothAdapter       adapter;
    public               String                 targetAddress;
    /**
     * firstDevice is the first device whose headset link connected and the one whose A2DP gets
     * connected; secondDevice only marks that a further headset connection followed.
     */
    public               BluetoothDevice        firstDevice, secondDevice;
    public               PairingReceiver        receiver;
    public               BluetoothProfileHelper bluetoothHelper;
    /**
     * Last reported state of the watch's classic radio, true for open; both bt3Listener callbacks
     * update it.
     */
    public boolean bt3Enabled = false;

    public Bt3StateCallback bt3Callback;

    public DeviceBt3Listener bt3Listener = new DeviceBt3Listener() {
        @Override
        @SuppressLint("MissingPermission")
        public final void onDeviceBt3State(DeviceBt3StateInfo info) {
            LogUtils.d("onDeviceBt3State DeviceBt3StateInfo =" + new com.google.gson.Gson().toJson(info));
            // The reported address becomes the target that PairingReceiver matches on
            // ACTION_FOUND, and discovery restarts on every report whatever the state.
            targetAddress = info.address;
            int state = info.state;
            adapter.startDiscovery();
            // State 1 means open and 0 closed; any other value leaves bt3Enabled as it was, yet
            // bt3Callback still receives that earlier value.
            if (state == 1) {
                LogUtils.d("Device Bt3 opened");
                bt3Enabled = true;
            } else if (state == 0) {
                LogUtils.d("Device Bt3 closed");
                bt3Enabled = false;
            }
            if (bt3Callback != null) {
                bt3Callback.onBt3StateChange(bt3Enabled);
            }
        }

        @Override
        public final void onDeviceBt3Switch(int status) {
            LogUtils.d("onDeviceBt3Switch result =true,status =" + status);
            if (status == 1) {
                LogUtils.d("Device Bt3 opened");
                bt3Enabled = true;
            } else if (status == 0) {
                LogUtils.d("Device Bt3 closed");
                bt3Enabled = false;
            }
            if (bt3Callback != null) {
                bt3Callback.onBt3StateChange(bt3Enabled);
            }
        }
    };

    /**
     * Stores callback so later bt3Listener events reach it too, then asks the SDK matched by the
     * saved device name for the radio state and passes each emitted boolean straight to the
     * callback. With no matching SDK nothing is queried, though the callback is still kept.
     */
    public void queryBt3Statue(Bt3StateCallback callback) {
        bt3Callback = callback;
        String devName = DeviceConfig.getInstance().getDeviceName();
        DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(devName);
        if (deviceSdk != null) {
            deviceSdk
            .queryBtState()
            .subscribe(
                    callback::onBt3StateChange,
                    new androidx.health.platform.client.impl.ApiVersionCallbacks(8)
            );
        }
    }

    public BluetoothPairingManager(Context context) {
        this.context = context;
        adapter = BluetoothAdapter.getDefaultAdapter();
    }

    /**
     * Only the first call's context is stored; later calls return the same object and ignore their
     * argument.
     */
    public static BluetoothPairingManager getInstance(Context context) {
        if (instance == null) {
            instance = new BluetoothPairingManager(context);
        }
        return instance;
    }

    @SuppressLint("MissingPermission")
    public void startPairing() {
        String devName = DeviceConfig.getInstance().getDeviceName();
        DeviceSdk deviceSdk = BleScanManager.Holder.INSTANCE.getSdkForName(devName);
        // UTE ATB devices open their classic radio through the SDK; every other device gets the
        // raw command below. The SDK's request waits for the watch's answer, so it runs off the
        // calling (main) thread, and a refused or unanswered request is retried from there.
        if (deviceSdk instanceof UteAtbSdkManager) {
            targetAddress = DeviceConfig.getInstance().getDeviceAddress();
            deviceSdk
                    .openDeviceBt(true)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(
                            new androidx.health.platform.client.impl.PairingAndStepTargetCallbacks(3, this, deviceSdk),
                            Throwable::printStackTrace
                    );
        } else {
            // Raw command path: the bytes are queued, the calling thread blocks for 500 ms, and
            // the queue is flushed before discovery starts. This path leaves targetAddress as it
            // was.
            BandCommandSender instance = BandCommandSender.getInstance(this.context);
            instance.sendCommand(new byte[]{56, 2, 1});
            try {
                Thread.sleep(500L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            BandCommandSender.getInstance(this.context).flush();
            adapter.startDiscovery();
        }
    }

    public interface Bt3StateCallback {
        void onBt3StateChange(boolean rb);
    }

    public final class PairingReceiver extends BroadcastReceiver {
        @SuppressLint("MissingPermission")
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothDevice.ACTION_FOUND)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Other devices are ignored; discovery stops as soon as the target shows up,
                // before bonding is requested.
                if (device.getAddress().equals(targetAddress)) {
                    adapter.cancelDiscovery();
                    // Bond over the classic (BR/EDR) transport through the hidden createBond(int)
                    try {
                        ((Boolean) device.getClass().getMethod("createBond", int.class)
                                .invoke(device, BluetoothDevice.TRANSPORT_BREDR)).booleanValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only a change into BOND_BONDED acts; bonding and unbonded states fall through,
                // and the headset proxy request hands the device to HeadsetConnectListener.
                int state = device.getBondState();
                if (state == BluetoothDevice.BOND_BONDED) {
                    adapter.getProfileProxy(bluetoothHelper.context, new HeadsetConnectListener(bluetoothHelper, device), BluetoothProfile.HEADSET);
                }
            } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                switch (state) {
                    case BluetoothProfile.STATE_CONNECTED:
                        // Example: device X connects, then Y. X becomes firstDevice and gets an
                        // A2DP connect through A2dpConnectListener, Y is only stored as
                        // secondDevice, and any third connection changes nothing.
                        if (firstDevice == null) {
                            firstDevice = device;
                            adapter.getProfileProxy(bluetoothHelper.context, new A2dpConnectListener(bluetoothHelper, device), BluetoothProfile.A2DP);
                            return;
                        } else if (secondDevice == null) {
                            secondDevice = device;
                            return;
                        }
                        return;
                    case BluetoothProfile.STATE_DISCONNECTING:
                        return;
                    case BluetoothProfile.STATE_DISCONNECTED:
                        // Acts only after two devices have connected, and then disconnects A2DP on
                        // firstDevice whichever device's headset link dropped; with one device
                        // connected a disconnect does nothing.
                        if (secondDevice != null) {
                            adapter.getProfileProxy(bluetoothHelper.context, new A2dpDisconnectListener(bluetoothHelper, firstDevice), BluetoothProfile.A2DP);
                        }
                        return;
                    case BluetoothProfile.STATE_CONNECTING:
                        return;
                    default:
                        return;
                }
            }
        }
    }

}
