package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.bean.ResponseData;
import app.devicesdk.UteSdkManager;
import app.state.BleScanManager;
import app.state.DeviceSdk;

/** Device tab -> scan -> pick a watch -> bound and connected on the default stack, shown on the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceActivityTest {
    private static final String NEAR = "C0:11:22:33:44:01";
    private static final String FAR = "C0:11:22:33:44:02";

    private static ScanResult advert(String address, String name, int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[nameBytes.length + 2];
        adv[0] = (byte) (nameBytes.length + 1);
        adv[1] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, adv, 2, nameBytes.length);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address),
                ScanRecord.parseFromBytes(adv), rssi, System.nanoTime());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from) {
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static DevicePageFragment deviceTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DevicePageFragment) return (DevicePageFragment) f;
        }
        throw new AssertionError("no Device tab");
    }

    @Test
    public void scanListsWatchesBySignalAndBindingOneConnectsItOnTheDeviceTab() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        // the watch in range: the band SDK stand-in answers a connect to this address
        BluetoothLeService band = BluetoothLeService.getInstance();
        band.deviceName = "Watch Owl-0A1B";
        band.deviceAddress = NEAR;

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        deviceTab(main).getView().findViewById(R.id.content_frame).performClick();
        Intent scan = next(main);
        assertEquals(ScanDeviceActivity.class.getName(), scan.getComponent().getClassName());

        ScanDeviceActivity scanPage = Robolectric.buildActivity(ScanDeviceActivity.class, scan).setup().get();
        ScanCallback radio = BleScanManager.Holder.INSTANCE.scanCallback;
        // adverts arrive one at a time, as the radio reports them
        radio.onScanResult(1, advert(FAR, "Watch Owl-77C0", -80));
        idle();
        radio.onScanResult(1, advert(NEAR, band.deviceName, -40));
        idle();
        radio.onScanResult(1, advert("C0:11:22:33:44:03", "Headphones", -30));
        idle();
        assertEquals(2, scanPage.devices.size());
        assertEquals(NEAR, scanPage.devices.get(0).address);

        RecyclerView list = scanPage.findViewById(R.id.device_list);
        // the layout names LinearLayoutManager, but this build reads RecyclerView's attributes
        // through the first commit's androidx.recyclerview.R, whose ids differ from aapt's
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(scanPage));
        // the list adapter works out the change off the main thread
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(10);
            idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        list.getChildAt(0).performClick();
        idle();
        assertTrue(scanPage.isFinishing());
        assertEquals(NEAR, DeviceConfig.getInstance().getDeviceAddress());
        assertTrue(DeviceConfig.getInstance().isHasBindDevice());
        Intent back = next(scanPage);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());

        main = Robolectric.buildActivity(MainActivity.class, back).setup().get();
        DevicePageFragment tab = deviceTab(main);
        assertTrue(tab.globalRequest.deviceDelegate instanceof UteSdkManager);
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        assertEquals(band.deviceName, tab.state.deviceName.get());
        ResponseData answer = new ResponseData();
        answer.battery = 64;
        answer.version = "V2.0.1";
        band.reportResult(0, 0, answer);
        idle();
        assertEquals(64, (int) tab.state.batteryLevel.get());
        assertEquals("V2.0.1", tab.state.firmwareVersion.get());
    }
}
