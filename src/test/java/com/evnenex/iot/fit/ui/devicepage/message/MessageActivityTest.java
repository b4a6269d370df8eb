/*
 * Checks that the message switches on MessageActivity are written straight into the DeviceConfig
 * singleton and read back by a later instance of the page. It also checks that the model name
 * decides which of the llOutlook and llYoutube rows shows, and that switching the bound address
 * makes the switches read as off.
 */
package com.evnenex.iot.fit.ui.devicepage.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;

import com.blankj.utilcode.util.Utils;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.MessageType;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The watch's notification switches are kept per bound watch and come back when the page reopens. */
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() {
        // MMKV and Utils need the application before DeviceConfig or the page touches storage, so
        // both are initialized before every test.
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        Utils.init(app);
    }

    @Test
    public void switchesAreStoredForTheBoundWatchAndShownAgain() {
        DeviceConfig config = DeviceConfig.getInstance();
        config.setDeviceAddress("AA:BB:CC:DD:EE:01");
        config.setDeviceModel("Watch Lark Pro");
        // setup() takes the page through create, start and resume, so its switches are bound and
        // their listeners live before the checks.
        MessageActivity page = Robolectric.buildActivity(MessageActivity.class).setup().get();
        page.switchWechat.setChecked(true);
        page.switchPhone.setChecked(true);
        // Checking a switch must persist on its own, with no save call: only WECHAT and
        // INCOMING_CALL were turned on, so QQ still reads false.
        assertTrue(config.getMessageTypeSwitch(MessageType.WECHAT));
        assertTrue(config.getMessageTypeSwitch(MessageType.INCOMING_CALL));
        assertFalse(config.getMessageTypeSwitch(MessageType.QQ));
        // The Lark Pro lists Outlook instead of YouTube.
        assertEquals(View.VISIBLE, page.llOutlook.getVisibility());
        assertEquals(View.GONE, page.llYoutube.getVisibility());

        // A second page shares no fields with the first, so its checked switches can only come
        // from what was stored.
        MessageActivity again = Robolectric.buildActivity(MessageActivity.class).setup().get();
        assertTrue(again.switchWechat.isChecked());
        assertFalse(again.switchQq.isChecked());

        // Same config object with another address: WECHAT now reads false, so the stored switches
        // belong to the earlier address and not to the app as a whole.
        config.setDeviceAddress("AA:BB:CC:DD:EE:02");
        assertFalse(config.getMessageTypeSwitch(MessageType.WECHAT));
    }
}
