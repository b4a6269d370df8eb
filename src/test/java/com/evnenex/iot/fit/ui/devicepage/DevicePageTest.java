package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.AlarmEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.MainActivity;
import com.evnenex.iot.fit.ui.fragments.DevicePageFragment;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmActivity;
import com.evnenex.iot.fit.ui.devicepage.alarms.AlarmEditActivity;
import com.evnenex.iot.fit.ui.devicepage.disturb.DisturbActivity;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.remind.RemindSettingTimeActivity;
import com.evnenex.iot.fit.widgets.WheelViewEvnenex;
import com.flyco.tablayout.CommonTabLayout;
import com.kyleduo.switchbutton.SwitchButton;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.state.BleScanManager;
import app.dialog.TimePickerDialog;

/** The Device tab of a bound, connected watch of the default stack: its rows, switches and screens. */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class DevicePageTest {
    public static final String ADDRESS = "C0:11:22:33:44:55";
    static final String NAME = "Watch S4-4455";
    public BluetoothLeService band;

    @Before
    public void setUp() {
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        DeviceConfig config = DeviceConfig.getInstance();
        config.setHasBindDevice(true);
        config.setDeviceAddress(ADDRESS);
        config.setDeviceName(NAME);
        band = BluetoothLeService.getInstance();
        band.deviceName = NAME;
        band.deviceAddress = ADDRESS;
        synchronized (band.written) {
            band.written.clear();
        }
        BleScanManager.Holder.INSTANCE.application = RuntimeEnvironment.getApplication();
        BleScanManager.Holder.INSTANCE.getSdkForName(NAME).connect(ADDRESS, NAME);
        // Bluetooth is on and may be used, so the main page asks for neither
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.BLUETOOTH_CONNECT);
        shadowOf(android.bluetooth.BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** MainActivity opened on the Device tab; its rows laid out tall enough to hold them all. */
    static RecyclerView openDeviceTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((CommonTabLayout) main.findViewById(R.id.tabLayout)).getChildAt(2).performClick();
        settle();
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof DevicePageFragment) {
                return f.getView().findViewById(R.id.recyclerView);
            }
        }
        throw new AssertionError("no Device tab");
    }

    /** Lets the list differ's background work and the next frames run. */
    static void settle() {
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }

    static ViewGroup row(RecyclerView rows, int title) {
        String text = rows.getContext().getString(title);
        for (int i = 0; i < rows.getChildCount(); i++) {
            ViewGroup child = (ViewGroup) rows.getChildAt(i);
            if (text.equals(((TextView) child.findViewById(R.id.title_text)).getText().toString())) return child;
        }
        throw new AssertionError("no row " + text);
    }

    /** Clicks the row and opens the screen it starts. */
    static <T extends Activity> T open(RecyclerView rows, int title, Class<T> screen) {
        row(rows, title).getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static TimePickerDialog pick(int hour, int minute) {
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.setTime(hour);
        dialog.wvMinute.setCurrentItem(minute);
        dialog.okTv.performClick();
        return dialog;
    }

    byte[] awaitWrite(int... prefix) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            synchronized (band.written) {
                for (int j = band.written.size() - 1; j >= 0; j--) {
                    byte[] b = band.written.get(j);
                    boolean match = b.length >= prefix.length;
                    for (int k = 0; match && k < prefix.length; k++) match = (b[k] & 0xff) == prefix[k];
                    if (match) return b;
                }
            }
            // the watch acknowledges each command, so the queue moves on to the next
            band.reportStatus(0);
            Thread.sleep(10);
        }
        throw new AssertionError("not written: " + Arrays.toString(prefix));
    }

    @Test
    public void theModelsRowsShowAndTheHeartSwitchReachesTheWatchAndIsKept() throws Exception {
        RecyclerView rows = openDeviceTab();
        // the full set of fourteen rows for the S4, then "more" and the blank unbind row
        assertEquals(16, rows.getAdapter().getItemCount());
        SwitchButton heart = (SwitchButton) row(rows, R.string.watch_continuous_heart).getChildAt(3);
        assertTrue(heart.isChecked());
        heart.setChecked(false);
        assertArrayEquals(new byte[]{(byte) 0xF7, 2}, awaitWrite(0xF7));
        assertFalse(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch, true));
        assertFalse(((SwitchButton) row(openDeviceTab(), R.string.watch_continuous_heart).getChildAt(3)).isChecked());
    }

    @Test
    public void doNotDisturbSendsTheWindowAndKeepsIt() throws Exception {
        DisturbActivity page = open(openDeviceTab(), R.string.watch_disturb_model, DisturbActivity.class);
        page.binding.layoutDndStart.performClick();
        pick(23, 15);
        // the new start goes out at once, with the window still off
        assertEquals(0, awaitWrite(0xD7)[6]);
        synchronized (band.written) {
            band.written.clear();
        }
        page.binding.switchDisturb.setChecked(true);
        byte[] sent = awaitWrite(0xD7);
        // from 23:15 to the stored end, 08:00, switched on
        assertArrayEquals(new byte[]{23, 15, 8, 0, 1}, Arrays.copyOfRange(sent, 2, 7));
        assertEquals("23:15", page.binding.textStartTime.getText().toString());
        assertEquals(23 * 60 + 15, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DisturbStartTime, 0));
        assertTrue(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.DisturbTimeSwitch, false));
    }

    @Test
    public void theDoNotDisturbStartRowSetsTheStartTime() throws Exception {
        DisturbActivity page = open(openDeviceTab(), R.string.watch_disturb_model, DisturbActivity.class);
        page.findViewById(R.id.ll_start_time).performClick();
        pick(23, 15);
        assertEquals(23 * 60 + 15, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DisturbStartTime, 0));
        assertEquals("23:15", ((TextView) page.findViewById(R.id.tv_start_time)).getText().toString());
    }

    @Test
    public void theReminderIntervalWheelOpensOnTheSavedInterval() throws Exception {
        DeviceConfig.getInstance().saveDeviceConfig(DeviceConfigType.SitRemindFrequency, 180);
        Intent next = new Intent(RuntimeEnvironment.getApplication(), RemindSettingTimeActivity.class).putExtra("DeviceConfigType", "SitRemindSwitch");
        RemindSettingTimeActivity time = Robolectric.buildActivity(RemindSettingTimeActivity.class, next).setup().get();
        time.binding.setSitTimeLayout.performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        WheelViewEvnenex wheel = frequency.findViewById(R.id.wv_sex);
        // confirmed as shown, without scrolling
        assertEquals("3" + time.getString(R.string.sleep_plan_hour), wheel.getSelectItem());
        frequency.findViewById(R.id.bt_ok).performClick();
        assertEquals(180, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SitRemindFrequency, 0));
    }

    @Test
    public void theRemindersAreSwitchedTimedAndSent() throws Exception {
        RemindSettingActivity remind = open(openDeviceTab(), R.string.watch_health, RemindSettingActivity.class);
        remind.binding.swSit.setChecked(true);
        assertEquals(1, awaitWrite(0xD3)[1]);
        remind.binding.swDrink.setChecked(true);
        // the drink reminder as a band reminder: type 1, on, from 08:00 to 23:00 (480 and 1380 minutes)
        assertArrayEquals(new byte[]{(byte) 0xCB, 1, 1, 0, 1, 0, 0, 1, (byte) 0xE0, 5, 0x64}, Arrays.copyOf(awaitWrite(0xCB, 1), 11));
        remind.binding.llRemindSit.performClick();
        Intent next = shadowOf(remind).getNextStartedActivity();
        RemindSettingTimeActivity time = Robolectric.buildActivity(RemindSettingTimeActivity.class, next).setup().get();
        time.binding.setSitTimeLayout.performClick();
        Dialog frequency = ShadowDialog.getLatestDialog();
        WheelViewEvnenex wheel = frequency.findViewById(R.id.wv_sex);
        wheel.selectListener.onWheelSelect(1);
        frequency.findViewById(R.id.bt_ok).performClick();
        time.binding.startTimeLayout.performClick();
        pick(9, 30);
        synchronized (band.written) {
            band.written.clear();
        }
        time.binding.titleView.llBack.performClick();
        byte[] sent = awaitWrite(0xD3);
        assertEquals(1, sent[1]);
        assertEquals(120, sent[2] & 0xff);
        assertEquals(120, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SitRemindFrequency, 0));
        assertEquals(9, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.SitRemindStartHour, 0));
        assertTrue(time.isFinishing());
    }

    @Test
    public void theBandsAlarmSlotsAreListedSwitchedEditedAndSent() throws Exception {
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(RuntimeEnvironment.getApplication());
        int user = AppConfigs.getInstance().getUserBean().getUserId();
        // the connect put the band's three slots in: 06:00, 08:00 and 10:00, every day, off
        AlarmActivity alarms = open(openDeviceTab(), R.string.watch_alarm_set, AlarmActivity.class);
        settle();
        RecyclerView list = alarms.findViewById(R.id.recyclerView);
        assertEquals(3, list.getChildCount());
        SwitchButton on = ((com.evnenex.iot.fit.databinding.ItemAlarmBinding) androidx.databinding.DataBindingUtil.getBinding(list.getChildAt(0))).alarmSwitch;
        assertFalse(on.isChecked());
        on.setChecked(true);
        assertEquals(1, db.getAlarmDao().getAll(user, ADDRESS).get(0).getAlarmStatus());
        // every day: day 7 in bit 0, days 1 to 6 in bits 1 to 6
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x7F, 6, 0}, Arrays.copyOf(awaitWrite(0xAB), 4));

        list.getChildAt(0).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        AlarmEditActivity edit = Robolectric.buildActivity(AlarmEditActivity.class, next).setup().get();
        edit.hourView.setText("07");
        edit.week7Box.setChecked(false);
        synchronized (band.written) {
            band.written.clear();
        }
        edit.okButton.performClick();
        // days 1 to 6: bits 1 to 6
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x7E, 7, 0}, Arrays.copyOf(awaitWrite(0xAB), 4));
        AlarmEntity saved = db.getAlarmDao().getAll(user, ADDRESS).get(0);
        assertEquals(7 * 60, saved.getAlarmHourMinute());
        assertEquals(0x80 | 0x7E, saved.getAlarmCycle());
    }
    @Test
    public void theAddressBookGoesToTheBandAsItsCountThenItsContacts() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_CONTACTS);
        Robolectric.buildContentProvider(NadalWatchSettingsTest.PhoneContacts.class).create(android.provider.ContactsContract.AUTHORITY);
        com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity call =
                open(openDeviceTab(), R.string.watch_bluetooth_call, com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity.class);
        call.findViewById(R.id.ll_sos_contacts).performClick();
        Activity book = Robolectric.buildActivity(com.evnenex.iot.fit.ui.devicepage.call.AddressBookActivity.class, shadowOf(call).getNextStartedActivity()).setup().get();
        book.findViewById(R.id.open).performClick();
        com.evnenex.iot.fit.ui.devicepage.call.SelectContactsActivity all = NadalWatchSettingsTest.picker(shadowOf(book).getNextStartedActivity());
        all.findViewById(R.id.tv_title_right).performClick();
        all.findViewById(R.id.importTv).performClick();
        // the band's contact sync starts with the count of the contacts picked
        assertArrayEquals(new byte[]{0x37, (byte) 0xFA, 2}, awaitWrite(0x37, 0xFA));
        // the band answers, and both go in package 1, each name and number as its length and bytes
        String sent = new String(awaitWrite(0x37, 1), java.nio.charset.StandardCharsets.UTF_8);
        assertTrue(sent.contains("\3Ann\u000b13800138000") && sent.contains("\3Bob\u000b13900139000"));
        // the sync's end closes the wait dialog and the picker
        for (int i = 0; i < 100 && all.loadingDialog.isShowing(); i++) settle();
        assertFalse(all.loadingDialog.isShowing());
        assertTrue(all.isFinishing());
    }

    @Test
    public void eachRowOpensItsScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        android.hardware.Camera.CameraInfo back = new android.hardware.Camera.CameraInfo();
        back.facing = android.hardware.Camera.CameraInfo.CAMERA_FACING_BACK;
        org.robolectric.shadows.ShadowCamera.addCameraInfo(0, back);
        RecyclerView rows = openDeviceTab();
        Object[][] screens = {
                {R.string.watch_bluetooth_call, com.evnenex.iot.fit.ui.devicepage.call.WatchPhoneCallActivity.class},
                {R.string.watch_setting, com.evnenex.iot.fit.ui.devicepage.dial.OnlineDialActivity.class},
                {R.string.oxygen_set, com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity.class},
                {R.string.temperature_setting, com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity.class},
                {R.string.seeting_brightscreen_time, com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity.class},
                {R.string.sport_sports_manager, com.evnenex.iot.fit.ui.sport.SportsManagerActivity.class},
                {R.string.watch_shake_photo, com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity.class},
                {R.string.device_setting_more, com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity.class},
        };
        for (Object[] screen : screens) {
            Activity page = open(rows, (Integer) screen[0], (Class<? extends Activity>) screen[1]);
            assertFalse(page.isFinishing());
        }
    }
    @Test
    public void bloodOxygenAutoMeasureIsSwitchedTimedAndSent() throws Exception {
        com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity page =
                open(openDeviceTab(), R.string.oxygen_set, com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetActivity.class);
        page.oxygenSwitch.setChecked(true);
        // on, every hour (the stored period 1 is in hours)
        assertArrayEquals(new byte[]{0x34, 3, 1, 0, 60}, awaitWrite(0x34, 3));
        assertTrue(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.OxygenTestSwitch, false));
        page.periodLayout.performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        ((com.evnenex.iot.fit.widgets.WheelView) periods.findViewById(R.id.wheelView)).setCurrentItem(1);
        synchronized (band.written) {
            band.written.clear();
        }
        periods.findViewById(R.id.tv_ok).performClick();
        // 30 is in minutes
        assertArrayEquals(new byte[]{0x34, 3, 1, 0, 30}, awaitWrite(0x34, 3));
        assertEquals(30, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.OxygenTestPeriod, 0));
        // the measuring window, from the stored 00:00 to 23:00: switched on, then off again
        page.timePeriodLayout.performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity window =
                Robolectric.buildActivity(com.evnenex.iot.fit.ui.devicepage.oxygen.OxygenSetTimeActivity.class, next).setup().get();
        window.timeRangeSwitch.setChecked(true);
        assertArrayEquals(new byte[]{0x34, 4, 1, 0, 0, 23, 0}, awaitWrite(0x34, 4));
        synchronized (band.written) {
            band.written.clear();
        }
        window.timeRangeSwitch.setChecked(false);
        assertArrayEquals(new byte[]{0x34, 4, 0, 0, 0, 23, 0}, awaitWrite(0x34, 4));
    }

    @Test
    public void findTheWatchRingsUntilTheDialogIsClosed() throws Exception {
        RecyclerView rows = openDeviceTab();
        int before;
        synchronized (band.written) {
            before = band.written.size();
        }
        row(rows, R.string.watch_find).getChildAt(0).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // the find command goes out at once
        for (int i = 0; i < 300 && band.written.size() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            band.reportStatus(0);
            Thread.sleep(10);
        }
        assertTrue(band.written.size() > before);
        dialog.findViewById(R.id.tv_call_off).performClick();
        assertFalse(dialog.isShowing());
    }
    @Test
    public void temperatureAutoMeasureIsSentAndTheAlertShowsInTheChosenUnit() throws Exception {
        com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity page = open(openDeviceTab(),
                R.string.temperature_setting, com.evnenex.iot.fit.ui.devicepage.temperature.TemperatureSetActivity.class);
        page.binding.swAutoTest.setChecked(true);
        // on, every 60 minutes when no period is stored
        assertArrayEquals(new byte[]{0x24, 3, 1, 0, 60}, awaitWrite(0x24, 3));
        assertTrue(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.TemperatureAutoTestSwitch, false));
        // the 37.3 °C alert reads 99.1 in Fahrenheit
        page.binding.tvFahrenheit.performClick();
        assertEquals("99.1", page.binding.tvWarmValue.getText().toString());
        page.binding.tvCelsius.performClick();
        assertEquals("37.3", page.binding.tvWarmValue.getText().toString());
    }
    @Test
    public void theBlankLastRowUnbindsTheWatch() {
        RecyclerView rows = openDeviceTab();
        assertEquals("Unbind", ((TextView) rows.getChildAt(rows.getChildCount() - 1).findViewById(R.id.action_button)).getText().toString());
        ((ViewGroup) rows.getChildAt(rows.getChildCount() - 1)).getChildAt(0).performClick();
        settle();
        DeviceConfig config = DeviceConfig.getInstance();
        assertFalse(config.isHasBindDevice());
        assertEquals("", config.getDeviceAddress());
        assertEquals(com.evnenex.devices.connect.ConnectionState.State.DISCONNECTED,
                app.state.DeviceSdk.connectStateLiveData.getValue().state);
    }
}
