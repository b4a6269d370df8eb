/*
 * Robolectric tests for three setting screens of the watch: stress, more settings and screen-on
 * time. They reuse the watch setup and helpers of DevicePageTest. In each test the Device tab is
 * opened and one row is clicked to open its screen. The test then acts on that screen and checks
 * two things: the values saved in DeviceConfig, and the commands that reached the band. Those
 * commands are either byte arrays read from band.written through awaitWrite or the call strings
 * that the band SDK records.
 */
package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.datastore.data.enums.TimeFormat;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity;
import com.evnenex.iot.fit.ui.devicepage.more.MoreSettingActivity;
import com.evnenex.iot.fit.databinding.ActivityStressSettingBinding;
import com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.stress.StressTipActivity;
import com.evnenex.iot.fit.widgets.WheelView;
import com.yc.pedometer.sdk.WriteCommandToBLE;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** More setting screens of a bound, connected default-stack watch, each opened from its Device tab row. */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {
    /**
     * An instance is needed because awaitWrite and band are instance members; the static helpers
     * are called on the class.
     */
    final DevicePageTest page = new DevicePageTest();

    @Before
    public void setUp() {
        // Binds and connects the watch and empties band.written, so commands left by an earlier
        // test can't match awaitWrite here.
        page.setUp();
    }

    @Test
    public void stressAutoMeasureIsSwitchedAndTimed() throws Exception {
        // the Eagle 2, a default-stack model, lists the stress row
        DeviceConfig.getInstance().setDeviceName("Watch Eagle 2-4455");
        // The device name above is set before the tab is opened, so the rows are built for that
        // model.
        StressSettingActivity stress = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.stress_setting, StressSettingActivity.class);
        ActivityStressSettingBinding binding = (ActivityStressSettingBinding) stress.mBinding;
        binding.switchButton.setChecked(true);
        assertTrue(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.StressAutoTestSwitch, false));
        binding.rootLayout.performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        ((WheelView) periods.findViewById(R.id.wheelView)).setCurrentItem(1);
        periods.findViewById(R.id.tv_ok).performClick();
        assertEquals(30, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 0));
        // The period label is read from the page's observable state, not from a view.
        assertEquals("30" + stress.getString(R.string.sleep_plan_minute), stress.navBarState.period.get());
        // the title bar's right item opens the stress explanation
        stress.findViewById(R.id.action_text).performClick();
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StressTipActivity.class.getName(), tip.getComponent().getClassName());
    }

    @Test
    public void moreSettingsSendUnitsAndTimeFormatAndKeepTheTemperatureUnit() throws Exception {
        MoreSettingActivity more = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.device_setting_more, MoreSettingActivity.class);
        more.miView.performClick();
        // miles, with the stored 24-hour clock
        assertArrayEquals(new byte[]{(byte) 0xA0, 2, 1}, page.awaitWrite(0xA0, 2, 1));
        more.hour12View.performClick();
        // Switching to the 12-hour clock changes only the third byte, from 1 to 2.
        assertArrayEquals(new byte[]{(byte) 0xA0, 2, 2}, page.awaitWrite(0xA0, 2, 2));
        more.celsiusView.performClick();
        DeviceConfig config = DeviceConfig.getInstance();
        assertEquals(DistanceUnit.MPERIAL.getUnit(), config.getDeviceConfigInt(DeviceConfigType.DistanceUnit, 0));
        assertEquals(TimeFormat.HOUR_FORMAT_12.getCode(), config.getDeviceConfigInt(DeviceConfigType.TimeFormat, 0));
        // The fallback of 1 is used only if nothing is stored, so this checks that a Celsius value
        // was saved.
        assertEquals(TemperatureUnit.CELSIUS.getUnit(), config.getDeviceConfigInt(DeviceConfigType.TemperatureUnit, 1));
    }

    @Test
    public void screenOnTimeIsSavedAndSent() throws Exception {
        BrightTimeActivity bright = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.seeting_brightscreen_time, BrightTimeActivity.class);
        DevicePageTest.settle();
        // A progress of 12 should become both the stored BrightTime and the last value of the SDK
        // call.
        bright.binding.skSeekbar.setProgress(12);
        // The SDK's log of calls as strings is cleared together with band.written, so only what
        // the OK click triggers is checked.
        List<String> sdkSent = WriteCommandToBLE.getInstance(bright).sent;
        synchronized (page.band.written) {
            page.band.written.clear();
        }
        sdkSent.clear();
        bright.binding.btOk.performClick();
        assertEquals(12, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.BrightTime, 0));
        // the band SDK's parameter command carrying the off-screen time alone; the raise-hand switch is left as it is
        assertEquals(Arrays.asList("sendDeviceParametersInfoToBLE [-1, -1, 12]"), sdkSent);
        synchronized (page.band.written) {
            // The list is read under its lock, as awaitWrite does, while the band may still be
            // adding to it.
            for (byte[] written : page.band.written) assertFalse(written[0] == 0x38);
        }
        // OK saves and then closes the screen.
        assertTrue(bright.isFinishing());
    }
}
