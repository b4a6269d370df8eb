package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.ActivityStressSettingBinding;
import com.evnenex.iot.fit.ui.devicepage.stress.StressSettingActivity;
import com.evnenex.iot.fit.ui.devicepage.stress.StressTipActivity;
import com.evnenex.iot.fit.widgets.WheelView;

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
    final DevicePageTest page = new DevicePageTest();

    @Before
    public void setUp() {
        page.setUp();
    }

    void clearWritten() {
        synchronized (page.band.written) {
            page.band.written.clear();
        }
    }

    @Test
    public void stressAutoMeasureIsSwitchedTimedAndSent() throws Exception {
        // the Eagle 2, a default-stack model, lists the stress row
        DeviceConfig.getInstance().setDeviceName("Watch Eagle 2-4455");
        StressSettingActivity stress = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.stress_setting, StressSettingActivity.class);
        ActivityStressSettingBinding binding = (ActivityStressSettingBinding) stress.mBinding;
        binding.switchButton.setChecked(true);
        // on, all day (minutes 0 to 1439)
        assertArrayEquals(new byte[]{1, 0, 0, 5, (byte) 0x9F}, page.awaitWrite(1, 0, 0, 5));
        assertTrue(DeviceConfig.getInstance().getDeviceConfigBoolean(DeviceConfigType.StressAutoTestSwitch, false));
        binding.rootLayout.performClick();
        Dialog periods = ShadowDialog.getLatestDialog();
        ((WheelView) periods.findViewById(R.id.wheelView)).setCurrentItem(1);
        clearWritten();
        periods.findViewById(R.id.tv_ok).performClick();
        page.awaitWrite(1, 0, 0, 5);
        assertEquals(30, DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.StressTestPeriod, 0));
        assertEquals("30" + stress.getString(R.string.sleep_plan_minute), stress.navBarState.period.get());
        // the title bar's right item opens the stress explanation
        stress.findViewById(R.id.action_text).performClick();
        Intent tip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(StressTipActivity.class.getName(), tip.getComponent().getClassName());
    }
}
