/*
 * Groups several callbacks under one class, with kind choosing the branch in accept and invoke.
 * execute forwards an upsert to the health service client. accept either marks an oxygen day as
 * uploaded after a successful result, or drives Bluetooth pairing from a Boolean. In the pairing
 * path, true checks whether targetAddress is already bonded: an unbonded device is asked to pair
 * through the device SDK, and a bonded one gets a headset profile connection started for the
 * address saved in DeviceConfig. invoke forwards a scan hit to an A2DP listener.
 */
package androidx.health.platform.client.impl;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.core.view.inputmethod.AccountAndDeviceCallbacks;
import androidx.health.platform.client.impl.ipc.RemoteFutureOperation;
import androidx.health.platform.client.request.UpsertDataRequest;
import androidx.health.platform.client.service.IHealthDataService;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.iot.fit.request.DataPageRequest;
import com.jieli.jl_bt_ota.model.BleScanMessage;
import com.mvvm.architecture.data.response.DataResult;

import app.devicesync.SettingsActionHandler;

import app.bluetooth.events.A2dpCallback;

import io.reactivex.functions.Consumer;

import java.util.Iterator;

import params.ParamsHost;

import callbacks.A2dpProfileListener;

import rcsp.RcspEventListener;

import app.state.DeviceSdk;

import app.util.BluetoothPairingManager;
import app.util.BluetoothProfileHelper;
import app.util.HeadsetConnectListener;
import app.util.TimePickerDialog;

/**
 * Serves five interfaces. kind chooses the accept and invoke branch. target and payload must match
 * the casts of the method in use: execute needs a client and an UpsertDataRequest, and invoke with
 * kind 4 needs a BluetoothDevice and a BleScanMessage.
 */
public final class PairingAndStepTargetCallbacks implements RemoteFutureOperation, Consumer, TimePickerDialog.StepTargetCallback, A2dpCallback, ParamsHost.ListenerAction {
    /**
     * 1 selects the oxygen upload branch of accept and any other value selects pairing. In invoke,
     * 4 selects scan discovery.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Values are stored unchecked; each method casts target and payload itself.
     */
    public PairingAndStepTargetCallbacks(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void execute(Object obj, com.google.common.util.concurrent.SettableFuture settableFuture) throws RemoteException {
        // The casts run before any binder call, so a wrong target or payload type fails with
        // ClassCastException before the service is touched.
        ServiceBackedHealthDataClient.m((ServiceBackedHealthDataClient) this.target, (UpsertDataRequest) this.payload, (IHealthDataService) obj, settableFuture);
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 1:
                DataPageRequest dataPageRequest = (DataPageRequest) this.target;
                OxygenDayEntity oxygenDayEntity = (OxygenDayEntity) this.payload;
                DataResult dataResult = (DataResult) obj;
                // The request is dereferenced before the result is read, so a null target throws
                // even when the result is a failure.
                dataPageRequest.getClass();
                // Only a successful result marks the entity and writes it back. A failed result
                // leaves both the entity and the database unchanged.
                if (dataResult.isSuccess()) {
                    oxygenDayEntity.setPost(1);
                    // The same instance is changed in memory and then written, so the object and
                    // the stored row both read post 1 afterwards.
                    dataPageRequest.sportRepository.database.getOxygenDayDao().update(oxygenDayEntity);
                    return;
                }
                return;
            default:
                BluetoothPairingManager bluetoothPairingManager = (BluetoothPairingManager) this.target;
                DeviceSdk deviceSdk = (DeviceSdk) this.payload;
                // A null Boolean throws NullPointerException when unboxed below.
                Boolean bool = (Boolean) obj;
                bluetoothPairingManager.getClass();
                // true continues with the bond check below. false calls startPairing instead.
                if (bool.booleanValue()) {
                    // z records whether targetAddress is among the bonded devices.
                    boolean z = false;
                    // Addresses are compared ignoring case, so a lower-case target still matches
                    // the upper-case form Android reports. The loop stops at the first match. With
                    // no bonded devices, z stays false.
                    Iterator it = BluetoothAdapter.getDefaultAdapter().getBondedDevices().iterator();
                    while (true) {
                        if (it.hasNext()) {
                            // targetAddress is the receiver of equalsIgnoreCase, so it must not be
                            // null.
                            if (bluetoothPairingManager.targetAddress.equalsIgnoreCase(((BluetoothDevice) it.next()).getAddress())) {
                                z = true;
                                break;
                            }
                        } else {
                            break;
                        }
                    }
                    // Not bonded: ask the device SDK to pair, and return without touching the
                    // headset profile.
                    if (!z) {
                        // The result and the error go to AccountAndDeviceCallbacks and
                        // SettingsActionHandler. The returned Disposable is not stored.
                        deviceSdk.requestDevicePairBt3().subscribe(new AccountAndDeviceCallbacks(bluetoothPairingManager, 10), new SettingsActionHandler(8));
                        return;
                    }
                    // The headset connection uses the address stored in DeviceConfig, not
                    // targetAddress. An empty stored address ends here with no action.
                    String deviceAddress = DeviceConfig.getInstance().getDeviceAddress();
                    if (!TextUtils.isEmpty(deviceAddress)) {
                        // getRemoteDevice throws IllegalArgumentException for a malformed address.
                        // That and any other exception are printed and swallowed.
                        try {
                            // getProfileProxy only starts the binding. The proxy arrives later
                            // through HeadsetConnectListener.
                            BluetoothProfileHelper bluetoothProfileHelper = bluetoothPairingManager.bluetoothHelper;
                            // The adapter comes from bluetoothPairingManager, not from the default
                            // adapter used for the bond check above.
                            BluetoothDevice remoteDevice = bluetoothPairingManager.adapter.getRemoteDevice(deviceAddress);
                            // profile 1 is BluetoothProfile.HEADSET
                            bluetoothPairingManager.adapter.getProfileProxy(bluetoothProfileHelper.context, new HeadsetConnectListener(bluetoothProfileHelper, remoteDevice), 1);
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    bluetoothPairingManager.startPairing();
                    return;
                }
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 4 hands the device and scan record to an A2dpProfileListener. The other three
        // branches are the same: the only effect is a NullPointerException when obj is null.
        switch (this.kind) {
            case 4:
                ((A2dpProfileListener) obj).onDiscovery((BluetoothDevice) this.target, (BleScanMessage) this.payload);
                return;
            case 5:
                ((RcspEventListener) obj).getClass();
                return;
            case 6:
                ((RcspEventListener) obj).getClass();
                return;
            default:
                ((RcspEventListener) obj).getClass();
                return;
        }
    }
}
