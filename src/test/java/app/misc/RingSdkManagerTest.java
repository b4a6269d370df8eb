package app.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.os.Looper;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.devices.connect.ConnectionState;
import com.tencent.mmkv.MMKV;


import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.bluetooth.prefs.PrefsConfig;
import app.ring.ble2.BleUuids;
import app.ring.ble2.RingParserHost;
import app.state.BindRoute;
import app.state.BleScanManager;
import app.state.DeviceSdk;
import com.evnenex.iot.fit.ui.devicepage.ScanDeviceActivity;
import device.CharacteristicEvent;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;
import sdk.cy.ring.part_sdk.manager.command.CommandSendResult;
import watchface.sync.RingCommandUtils;

// The M1 ring over Robolectric's GATT, bound from the Device tab.
@RunWith(RobolectricTestRunner.class)
public class RingSdkManagerTest {
    private static final String MAC = "C0:11:22:33:44:66";
    private static final int NOTIFY_WRITE = BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE;

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void bindsFromTheDeviceTabIdentifiesTheRingAndStoresTheFirmwareVersionItReports() {
        ScanDeviceActivity scan = BindRoute.bind("S1-66", MAC);
        assertTrue(BleScanManager.Holder.INSTANCE.getSdkForName("S1-66") instanceof RingSdkManager);
        assertEquals(ConnectionState.State.CONNECTING, DeviceSdk.connectStateLiveData.getValue().state);

        // the ring: the custom service with its data (rx) and notify (tx) characteristics
        BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(MAC);
        BluetoothGatt gatt = shadowOf(device).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(BleUuids.customService, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        service.addCharacteristic(new BluetoothGattCharacteristic(BleUuids.customDataCharacteristic, NOTIFY_WRITE, 0));
        service.addCharacteristic(new BluetoothGattCharacteristic(UUID.fromString("de5bf72a-d711-4e47-af26-65e3012a5dc7"), NOTIFY_WRITE, 0));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(device).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // service discovery runs on the library's own clock
        for (int i = 0; i < 20 && DeviceSdk.connectStateLiveData.getValue().state != ConnectionState.State.READY; i++) {
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        }
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateLiveData.getValue().state);
        idle();
        assertTrue(scan.isFinishing());
        assertEquals(MAC, DeviceConfig.getInstance().getDeviceAddress());
        // the bound MAC is stored for the next start
        assertEquals(MAC, app.getSharedPreferences(PrefsConfig.prefsName, 0).getString("bt_mac", ""));

        // the Device Information read answers with the software revision
        RingParserHost.instance.bleManager.connection2.ringConfig.onDataReceived(
                new CharacteristicEvent(BleUuids.softwareRevisionCharacteristic), "M1_1.0.7".getBytes());
        idle();
        assertEquals("M1_1.0.7", DeviceSdk.deviceInfoLiveData.getValue().version);
        assertEquals("M1_1.0.7", DeviceConfig.getInstance().getDeviceVersion());
    }

    @Test
    public void aCommandWithNoCodeIsNotBuiltAndNothingIsSentWhileDisconnected() {
        RingSdkManager.Holder.instance.initSdk(app);
        // the tree names no command code, so the frame builder gives no frame
        assertNull(com.bumptech.glide.manager.h.b(RingCommandEnum.DEVICE_BATTERY, null, (byte[]) null));
        assertEquals(CommandSendResult.NOT_CONNECTED, RingCommandUtils.sendCommand(new byte[]{1}));
    }
}
