/*
 * Drives the watch-binding flow end to end under Robolectric: the scan page is opened from the
 * Device tab, adverts are fed into the scan manager's callback, a row is tapped, and the test
 * checks what binding left in DeviceConfig, the default connection state and the Device tab. The
 * helpers keep a fixed order: openScanFromDeviceTab sets permissions, adapter, location and login
 * settings before MainActivity is built, and pickFirstAndReturn lays out the list, taps, lets the
 * caller bring the link up, then follows the started intent back. The Bluetooth clients and the
 * scan manager are shared singletons, so several tests clear their recorded writes or requests
 * first. Background threads reply to writes while the main looper is idled by hand.
 */
package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.ContentValues;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.devices.connect.ConnectionState;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.bean.ResponseData;
import app.devicesdk.UteSdkManager;
import app.state.BleScanManager;
import app.state.DeviceSdk;

/** Device tab -> scan -> pick a watch -> bound and connected on the default stack, shown on the Device tab. */
@RunWith(RobolectricTestRunner.class)
public class ScanDeviceActivityTest {
    /**
     * NEAR is the address the band client is pointed at in the first test and the drop test; FAR
     * is a second watch address that the client is never pointed at in those tests.
     */
    private static final String NEAR = "C0:11:22:33:44:01";
    private static final String FAR = "C0:11:22:33:44:02";

    /**
     * Builds a scan record holding one advertising structure with the complete local name. The
     * length byte counts the type byte plus the name, so "Headphones" (10 UTF-8 bytes) gives a
     * 12-byte record that starts with 11. The device comes from the default adapter by address,
     * and the timestamp is the current nanoTime.
     */
    static ScanResult advert(String address, String name, int rssi) {
        byte[] nameBytes = name.getBytes(StandardCharsets.UTF_8);
        byte[] adv = new byte[nameBytes.length + 2];
        adv[0] = (byte) (nameBytes.length + 1);
        adv[1] = 0x09; // complete local name
        System.arraycopy(nameBytes, 0, adv, 2, nameBytes.length);
        return new ScanResult(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address),
                ScanRecord.parseFromBytes(adv), rssi, System.nanoTime());
    }

    /**
     * Runs every task already queued on the main looper without moving its clock, so delayed tasks
     * such as the scan timeout stay pending until idleFor is used.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Intent next(Activity from) {
        // Idles first so that a startActivity posted to the main looper has actually been made. A
        // start made through the application context is recorded on the application's shadow
        // rather than the activity's, hence the fallback; null comes back if neither saw a start.
        idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent != null ? intent : shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Clicks the tab layout's child at index 2 and idles so the fragment transaction commits. It
     * then returns the first DevicePageFragment found; reaching the AssertionError means the click
     * did not show that tab.
     */
    private static DevicePageFragment deviceTab(MainActivity main) {
        ((ViewGroup) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DevicePageFragment) return (DevicePageFragment) f;
        }
        throw new AssertionError("no Device tab");
    }

    /**
     * Waits up to 200 rounds of 10 ms, about 2 s, for the adapter to hold at least rows items,
     * idling each round so the result posted back to the main thread is applied. It then measures
     * and lays the list out at 480 by 4000 px, so that row views exist for getChildAt and
     * findViewHolderForAdapterPosition. If the count never arrives it still lays out, and the
     * caller's row lookup then fails.
     */
    private static void laidOut(RecyclerView list, int rows) throws InterruptedException {
        // the layouts name LinearLayoutManager, but this build reads RecyclerView's attributes
        // through the first commit's androidx.recyclerview.R, whose ids differ from aapt's
        if (list.getLayoutManager() == null) list.setLayoutManager(new LinearLayoutManager(list.getContext()));
        // the list adapter works out the change off the main thread
        for (int i = 0; i < 200 && list.getAdapter().getItemCount() < rows; i++) {
            Thread.sleep(10);
            idle();
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
    }

    /** Logged in, Device tab, add a watch: the scan page, its scan running. */
    static ScanDeviceActivity openScanFromDeviceTab() {
        // Granted permissions, an enabled adapter and an enabled GPS provider are what the page
        // needs to be scanning once it opens; the last test turns the adapter off after opening to
        // cover the other branch.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // These settings are written before MainActivity is built, so they are already in place
        // when it starts: a logged-in user with an empty user bean who is not a first-time user.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Tapping the content frame on the Device tab starts the scan page. Building the page from
        // that exact intent gives it the same extras that the app would pass.
        deviceTab(main).getView().findViewById(R.id.content_frame).performClick();
        Intent scan = next(main);
        assertEquals(ScanDeviceActivity.class.getName(), scan.getComponent().getClassName());
        return Robolectric.buildActivity(ScanDeviceActivity.class, scan).setup().get();
    }

    /** Taps the scan list's first row, and once the link is up follows the page back to the Device tab. */
    static DevicePageFragment pickFirstAndReturn(ScanDeviceActivity scanPage, Runnable watchAnswers) throws InterruptedException {
        // The wait is sized to the rows the page already holds, so the tap lands only after every
        // listed advert is bound into a row; row 0 is devices.get(0).
        laidOut(scanPage.findViewById(R.id.device_list), scanPage.devices.size());
        ((RecyclerView) scanPage.findViewById(R.id.device_list)).getChildAt(0).performClick();
        idle();
        // watchAnswers runs between two idles, after the tap's main-thread work and before the
        // check that the page is finishing, which gives the caller a point at which to bring the
        // link up.
        watchAnswers.run();
        idle();
        assertTrue(scanPage.isFinishing());
        // The page hands back by starting MainActivity; a fresh MainActivity built from that
        // intent is the one whose Device tab gets checked.
        Intent back = next(scanPage);
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        return deviceTab(Robolectric.buildActivity(MainActivity.class, back).setup().get());
    }

    @Test
    public void scanListsWatchesBySignalAndBindingOneConnectsItOnTheDeviceTab() throws Exception {
        // the watch in range: the band SDK stand-in answers a connect to this address
        BluetoothLeService band = BluetoothLeService.getInstance();
        band.deviceName = "Watch Owl-0A1B";
        band.deviceAddress = NEAR;

        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        // The callback is read only after the page has opened, because the scan it belongs to is
        // started by the page.
        ScanCallback radio = BleScanManager.Holder.INSTANCE.scanCallback;
        // adverts arrive one at a time, as the radio reports them
        radio.onScanResult(1, advert(FAR, "Watch Owl-77C0", -80));
        idle();
        radio.onScanResult(1, advert(NEAR, band.deviceName, -40));
        idle();
        radio.onScanResult(1, advert("C0:11:22:33:44:03", "Headphones", -30));
        idle();
        // Headphones is left out even though its signal is strongest, which leaves two watches.
        // NEAR at -40 dBm sorts ahead of FAR at -80 dBm even though FAR was reported first.
        assertEquals(2, scanPage.devices.size());
        assertEquals(NEAR, scanPage.devices.get(0).address);

        // An empty watchAnswers is enough here because the band client was given NEAR's name and
        // address at the top of the test.
        DevicePageFragment tab = pickFirstAndReturn(scanPage, () -> { });
        assertEquals(NEAR, DeviceConfig.getInstance().getDeviceAddress());
        assertTrue(DeviceConfig.getInstance().isHasBindDevice());
        // Binding the band-named watch puts UteSdkManager behind the tab's request and moves the
        // default connection state to READY.
        assertTrue(tab.globalRequest.deviceDelegate instanceof UteSdkManager);
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        assertEquals(band.deviceName, tab.state.deviceName.get());
        ResponseData answer = new ResponseData();
        answer.battery = 64;
        answer.version = "V2.0.1";
        // Battery and version reach the tab only through this report, which is made after the tab
        // is shown, so the values checked are exactly the ones passed here.
        band.reportResult(0, 0, answer);
        idle();
        assertEquals(64, (int) tab.state.batteryLevel.get());
        assertEquals("V2.0.1", tab.state.firmwareVersion.get());

        // the connect also asked the band for its step records; the heart-rate rows it syncs become a day in the database
        for (int i = 0; i < 300 && !wrote(band, 0xB2); i++) Thread.sleep(10);
        assertTrue(wrote(band, 0xB2));
        ContentValues rate = new ContentValues();
        rate.put("calendar", CalendarUtils.getCalendar(0));
        rate.put("time", 480);
        rate.put("rate", 81);
        // The row is reported under the 24-hour heart-rate table name. The day entity read back
        // for this user and NEAR must carry 81 as its maximum, the only rate given.
        band.reportRecords(RuntimeEnvironment.getApplication(), "rate_24_hour_table_name", rate);
        HeartDayEntity day = EvnenexSportDB.Companion.getInstance(RuntimeEnvironment.getApplication()).getHeartDayDao()
                .getAll(AppConfigs.getInstance().getUserBean().getUserId(), NEAR).get(0);
        assertEquals(81, day.getHeartDayMax());
    }

    /**
     * True when any recorded write starts with opcode. The mask maps the signed first byte to
     * 0..255, so 0xB2, which is stored as -78, matches 0xB2; empty writes are skipped. The lock is
     * on the list itself because writes are recorded from other threads.
     */
    private static boolean wrote(BluetoothLeService band, int opcode) {
        synchronized (band.written) {
            for (byte[] b : band.written) if (b.length > 0 && (b[0] & 0xff) == opcode) return true;
        }
        return false;
    }

    @Test
    public void nadalWatchBindsReconnectsAfterADropAndUnbindsFromTheDeviceTab() throws Exception {
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        UteBleClient watch = UteBleClient.getUteBleClient();
        // This advert name leads to the other stack: the tab's delegate is checked to be
        // UteAtbSdkManager, and here the link comes up only when watchAnswers reports it
        // connected.
        BleScanManager.Holder.INSTANCE.scanCallback.onScanResult(1, advert(NEAR, "Moto Watch 200-5C3D", -50));
        idle();
        watch.connectRequests.clear(); // the stand-in watch lives on from earlier tests
        DevicePageFragment tab = pickFirstAndReturn(scanPage, () -> watch.setConnectState(BluetoothProfile.STATE_CONNECTED));
        assertTrue(tab.globalRequest.deviceDelegate instanceof UteAtbSdkManager);
        assertEquals(ConnectionState.State.READY, DeviceSdk.connectStateDefault.state);
        // The first connect request recorded since the clear must target NEAR, and at least one
        // command must have been written once the link was up.
        assertEquals(NEAR, watch.connectRequests.get(0));
        assertTrue(watch.written.size() > 0);
        // the watch reports its battery: command 420, key 44033, packet 0, then flag 1 (percent) of length 1
        watch.receive(new byte[]{1, (byte) 0xA4, (byte) 0xAC, 1, 0, 1, 1, 57});
        // The frame is parsed off the main thread, so up to 300 rounds of 10 ms are spent idling
        // until the tab shows 57.
        for (int i = 0; i < 300 && tab.state.batteryLevel.get() != 57; i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(57, (int) tab.state.batteryLevel.get());

        watch.setConnectState(BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertEquals(ConnectionState.State.DISCONNECTED, DeviceSdk.connectStateDefault.state);
        // the 1 s tick reconnects the bound watch once 8 s have passed since the drop
        ((UteAtbSdkManager) tab.globalRequest.deviceDelegate).timeChange(System.currentTimeMillis() + 9000);
        idle();
        // Two requests in all are expected: the bind's connect and the one made by the tick.
        assertEquals(2, watch.connectRequests.size());
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        idle();

        // the last row of the Device tab unbinds
        RecyclerView rows = tab.getView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition needs rows that have been laid out, so laidOut runs
        // with at least one row before the last row's holder is looked up.
        laidOut(rows, 1);
        View last = rows.findViewHolderForAdapterPosition(rows.getAdapter().getItemCount() - 1).itemView;
        last.findViewById(R.id.action_button).performClick();
        idle();
        // After unbinding, the bound flag is cleared, the stored address is the empty string, and
        // both the watch client and the tab's connected flag report no link.
        assertFalse(DeviceConfig.getInstance().isHasBindDevice());
        assertEquals("", DeviceConfig.getInstance().getDeviceAddress());
        assertFalse(watch.isConnected());
        assertFalse(tab.state.connectedFlag.get());
    }

    @Test
    public void aNadalWatchsDayOfStepsHeartRateAndOxygenSyncsIntoTheDatabase() throws Exception {
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        UteBleClient watch = UteBleClient.getUteBleClient();
        watch.written.clear();
        // the stack is created once per process: it reads this test's settings
        UteAtbSdkManager.InstanceHolder.INSTANCE.stateCache.deviceConfig = DeviceConfig.getInstance();
        UteAtbSdkManager.InstanceHolder.INSTANCE.stateCache.appConfigs = AppConfigs.getInstance();
        // Adds 8 × 3600 = 28800 s to getTimesmorning's value after converting it from milliseconds
        // to seconds; the result is the start time placed in the record frame below.
        int eightToday = (int) (com.evnenex.datastore.data.utils.DataCalendarUtils.getTimesmorning() / 1000) + 8 * 3600;
        // the watch answers the app's request for its activity index (command 453) with one frame, then sends that frame (command 451)
        Thread answers = new Thread(() -> {
            try {
                // the request the new link's sync sends once the scan page has bound the watch
                for (int i = 0; i < 6000 && !NEAR.equals(DeviceConfig.getInstance().getDeviceAddress()); i++) Thread.sleep(10);
                // First waits up to 6000 rounds of 10 ms, about 60 s, for the bind to store NEAR.
                // It then counts the 0x01 0xC5 writes already made, so that only a request sent
                // after binding triggers the reply, and waits up to another 60 s for that count to
                // grow.
                int before = wrote(watch.written, 0x01, 0xC5);
                for (int i = 0; i < 6000 && wrote(watch.written, 0x01, 0xC5) == before; i++) Thread.sleep(10);
                Thread.sleep(300);
                watch.receive(new byte[]{1, (byte) 0xC5, (byte) 0xAA, 1, 1, 1});
                Thread.sleep(300);
                // frame 0 from 08:00: at minute 10, functions 1 (steps), 5 (highest heart rate), 7 (heart rate), 9 (oxygen), 12 (average heart rate)
                watch.receive(new byte[]{1, (byte) 0xC3, (byte) 0xAA, 1, 0, 0, 0, (byte) (eightToday >> 24), (byte) (eightToday >> 16),
                        (byte) (eightToday >> 8), (byte) eightToday, 0, 10, (byte) 0xD1, 0x09, 120, 95, 88, 97, 85});
                // The last frame puts 0xFD in the section position, the same marker that opens the
                // checksum frame in the sub-packet framing, and it is the final frame sent.
                watch.receive(new byte[]{1, (byte) 0xC3, (byte) 0xAA, 1, (byte) 0xFD, 0});
            } catch (InterruptedException ignored) {
            }
        });
        answers.start();
        BleScanManager.Holder.INSTANCE.scanCallback.onScanResult(1, advert(NEAR, "Moto Watch 200-5C3D", -50));
        idle();
        // the link comes up on the radio's thread, which then runs the sync while the scan page binds the watch
        Thread link = new Thread(() -> watch.setConnectState(BluetoothProfile.STATE_CONNECTED));
        // watchAnswers starts the link thread, then idles the main looper for up to 5 s until the
        // page is finishing. The bind's main-thread steps are posted from that thread and run only
        // when the looper is idled.
        pickFirstAndReturn(scanPage, () -> {
            link.start();
            for (long end = System.currentTimeMillis() + 5000; !scanPage.isFinishing() && System.currentTimeMillis() < end; ) idle();
        });
        // Waits up to 120 s for the link thread, which also runs the sync, then 1 s for the reply
        // thread, before reading the database. The step, heart and oxygen days must then hold 120,
        // 95 and 97 from the record frame.
        link.join(120000);
        answers.join(1000);
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(RuntimeEnvironment.getApplication());
        int user = AppConfigs.getInstance().getUserBean().getUserId();
        assertEquals(120, db.getStepDayDao().getAll(user, NEAR).get(0).getStep());
        assertEquals(95, db.getHeartDayDao().getAll(user, NEAR).get(0).getHeartDayMax());
        assertEquals(97, db.getOxygenDayDao().getAll(user, NEAR).get(0).getOxygenDayMax());
    }

    /**
     * Counts rather than merely detects the writes whose first two bytes, masked to 0..255, are b0
     * and b1, so the reply thread can tell a new request from one that was already sent.
     */
    private static int wrote(java.util.List<byte[]> written, int b0, int b1) {
        int n = 0;
        synchronized (written) {
            for (byte[] b : written) if (b.length > 1 && (b[0] & 0xff) == b0 && (b[1] & 0xff) == b1) n++;
        }
        return n;
    }

    @Test
    public void aLinkThatDropsWhileBindingLeavesTheScanPageOpenAndNothingBound() throws Exception {
        BluetoothLeService band = BluetoothLeService.getInstance();
        band.deviceAddress = NEAR; // another watch than the one picked
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        // Only FAR is advertised, so the row tapped is FAR, which the band client was not pointed
        // at; the bind therefore waits at CONNECTING until the drop below.
        BleScanManager.Holder.INSTANCE.scanCallback.onScanResult(1, advert(FAR, "Watch Owl-77C0", -60));
        idle();
        laidOut(scanPage.findViewById(R.id.device_list), 1);
        ((RecyclerView) scanPage.findViewById(R.id.device_list)).getChildAt(0).performClick();
        idle();
        assertEquals(ConnectionState.State.CONNECTING, DeviceSdk.connectStateDefault.state);
        // A drop before the link is ready must fail the bind: the page stays open, FAR is not
        // stored, and the toast's custom text view shows bind_bind_failed.
        band.setConnectState(BluetoothProfile.STATE_DISCONNECTED);
        idle();
        assertFalse(scanPage.isFinishing());
        assertFalse(FAR.equals(DeviceConfig.getInstance().getDeviceAddress()));
        assertEquals(scanPage.getString(R.string.bind_bind_failed),
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString());
    }

    @Test
    public void aScanThatFindsNothingStopsAfterTwentySecondsAndShowsTheEmptyState() {
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        assertTrue(BleScanManager.Holder.INSTANCE.scanning);
        // idleFor moves the looper clock forward 20 s and runs everything that becomes due,
        // including the scan's timeout.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        assertFalse(BleScanManager.Holder.INSTANCE.scanning);
        assertFalse(scanPage.scanState.scanning.get());
        assertEquals(View.VISIBLE, scanPage.findViewById(R.id.status_layout).getVisibility());
        assertEquals(scanPage.getString(R.string.scan_search_ok), scanPage.scanState.statusText.get());
    }

    @Test
    public void aRefreshDuringAScanEndsItAndTheNewScanRunsItsFullTwentySeconds() {
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        ScanCallback first = BleScanManager.Holder.INSTANCE.scanCallback;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        scanPage.findViewById(R.id.action_text).performClick();
        idle();
        // Only the new scan's callback is still registered, which shows that the refresh stopped
        // the first scan and its callback.
        assertEquals(1, shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().size());
        assertFalse(shadowOf(BluetoothAdapter.getDefaultAdapter().getBluetoothLeScanner()).getScanCallbacks().contains(first));
        // 15 s after the refresh, 25 s after the first scan began
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15));
        // Still scanning at 25 s shows that the first scan's 20 s timeout was cancelled by the
        // refresh, and that the new scan counts its 20 s from the click.
        assertTrue(BleScanManager.Holder.INSTANCE.scanning);
        assertTrue(scanPage.scanState.scanning.get());
    }

    @Test
    public void aRefreshWithBluetoothOffEndsInTheEmptyStateInsteadOfSearching() {
        ScanDeviceActivity scanPage = openScanFromDeviceTab();
        // The adapter is turned off after the page has opened, so only the refresh sees it off;
        // the page must then show the empty state instead of scanning.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        scanPage.findViewById(R.id.action_text).performClick();
        idle();
        assertFalse(scanPage.scanState.scanning.get());
        assertEquals(View.VISIBLE, scanPage.findViewById(R.id.status_layout).getVisibility());
        assertEquals(scanPage.getString(R.string.scan_search_ok), scanPage.scanState.statusText.get());
    }
}
