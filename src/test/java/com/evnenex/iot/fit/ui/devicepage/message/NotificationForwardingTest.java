/*
 * Drives notification and call forwarding end to end: DevicePageTest's band fixture records every
 * frame written to it, MainActivity is started so that it launches NotificationCollectorService,
 * and the service is then fed posted notifications and call-state changes. Each test sets
 * message-type switches in DeviceConfig first and then polls the recorded frames for a text frame
 * of one type. The recorded list is also filled from another thread, so every read of it locks on
 * band.written.
 */
package com.evnenex.iot.fit.ui.devicepage.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.MessageType;
import com.evnenex.iot.fit.ui.MainActivity;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.evnenex.iot.fit.ui.devicepage.DevicePageTest;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.devicesdk.TaskDispatcher;
import app.devicesdk.TaskQueueThread;
import app.state.BleScanManager;

/** The main screen starts the notification service; what it hears goes to the bound band for the switched-on types. */
@RunWith(RobolectricTestRunner.class)
public class NotificationForwardingTest {
    /**
     * Reuses DevicePageTest's address so that the GATT device registered in setUp is the same band
     * that fixture binds.
     */
    static final String ADDRESS = DevicePageTest.ADDRESS;
    BluetoothLeService band;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        // Running DevicePageTest's setUp binds and connects its band fixture; only the resulting
        // band is kept.
        DevicePageTest page = new DevicePageTest();
        page.setUp();
        band = page.band;
        // The service's call-state listening needs both phone permissions, so they are granted
        // before any service is created.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_CALL_LOG);
        // the phone's own link to the band, as Android reports it
        shadowOf((BluetoothManager) app.getSystemService(Context.BLUETOOTH_SERVICE)).addDevice(BluetoothProfile.GATT,
                BluetoothProfile.STATE_CONNECTED, BluetoothAdapter.getDefaultAdapter().getRemoteDevice(ADDRESS));
        // Frames left over from the bind step could match awaitText, so the list is cleared under
        // its own lock.
        synchronized (band.written) {
            band.written.clear();
        }
    }

    /**
     * Builds a notification whose ticker is its only text, with id 1 and uid 1000; its when value
     * is reused as the post time.
     */
    static StatusBarNotification posted(String pkg, String ticker) {
        Notification n = new Notification();
        n.tickerText = ticker;
        n.when = System.currentTimeMillis();
        return new StatusBarNotification(pkg, pkg, 1, ticker, 1000, 0, n, Process.myUserHandle(), null, n.when);
    }

    /** The first text frame the band got of the given message type: command 0xA2, page 0, type. */
    byte[] awaitText(int type) throws InterruptedException {
        // Polls up to 500 times at 10 ms, about five seconds, before failing.
        for (int i = 0; i < 500; i++) {
            synchronized (band.written) {
                for (byte[] b : band.written) {
                    // Byte 0 is compared unsigned against 0xA2, byte 1 must be page 0 and byte 2
                    // the type; frames of two bytes or fewer are skipped.
                    if (b.length > 2 && (b[0] & 0xff) == 0xA2 && b[1] == 0 && b[2] == type) return b;
                }
            }
            // Answers as the band with status 0 on every pass, so a frame queued behind an
            // unanswered one is not left waiting.
            band.reportStatus(0);
            Thread.sleep(10);
        }
        throw new AssertionError("no text of type " + type);
    }

    @Test
    public void aNotificationAndACallReachTheBandOnlyForSwitchedOnTypes() throws Exception {
        // The switches are saved before MainActivity starts, so the service sees them from its
        // first notification.
        DeviceConfig.getInstance().saveMessageTypeSwitch(MessageType.WECHAT, true);
        DeviceConfig.getInstance().saveMessageTypeSwitch(MessageType.QQ, false);
        DeviceConfig.getInstance().saveMessageTypeSwitch(MessageType.INCOMING_CALL, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Robolectric records the started service without running it, so the intent is checked and
        // the service is then built and started by hand.
        Intent started = shadowOf(main).getNextStartedService();
        assertEquals(NotificationCollectorService.class.getName(), started.getComponent().getClassName());
        NotificationCollectorService service = Robolectric.buildService(NotificationCollectorService.class, started)
                .create().startCommand(0, 1).get();

        // The QQ notification is posted first, so if its switch were ignored its frame would be
        // queued ahead of the WECHAT one.
        service.onNotificationPosted(posted("com.tencent.mobileqq", "Bo: not sent"));
        service.onNotificationPosted(posted("com.tencent.mm", "Anna: hi"));
        // WeChat is type 3; the text goes as GB2312 behind the one space the service puts first
        byte[] text = awaitText(3);
        // Bytes from index 3 on are the text body; an ASCII expectation works because these
        // characters have the same bytes in GB2312.
        assertArrayEquals(" Anna: hi".getBytes(StandardCharsets.US_ASCII), Arrays.copyOfRange(text, 3, text.length));

        // Setting RINGING on the shadowed TelephonyManager hands the number to the service's
        // listener, and it goes out as a type 1 frame.
        shadowOf(service.telephonyManager).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
        byte[] call = awaitText(1);
        assertArrayEquals("10086".getBytes(StandardCharsets.US_ASCII), Arrays.copyOfRange(call, 3, call.length));
        // QQ (type 2) is switched off, and the queue sends in order: nothing of it went out
        synchronized (band.written) {
            // Two frames queued after the QQ post have already arrived, so an in-order queue would
            // already hold any QQ frame.
            for (byte[] b : band.written) assertEquals(false, b.length > 2 && (b[0] & 0xff) == 0xA2 && b[2] == 2);
        }
    }

    @Test
    public void onANadalWatchANotificationGoesAsTitleAndText() throws Exception {
        // The saved name is the one getSdkForName is given below, and the UteBleClient is marked
        // connected, so forwarding goes to that client rather than to the band fixture.
        String m200 = "Moto Watch 200-4455";
        DeviceConfig.getInstance().setDeviceName(m200);
        DeviceConfig.getInstance().saveMessageTypeSwitch(MessageType.WECHAT, true);
        BleScanManager.Holder.INSTANCE.getSdkForName(m200).connect(ADDRESS, m200);
        UteBleClient watch = UteBleClient.getUteBleClient();
        watch.setConnectState(BluetoothProfile.STATE_CONNECTED);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotificationCollectorService service = Robolectric.buildService(NotificationCollectorService.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1).get();
        // Drops the packets written while connecting, so that only message packets are joined
        // below.
        synchronized (watch.written) {
            watch.written.clear();
        }
        // A null ticker leaves the extras' title and text as the only message content.
        StatusBarNotification sbn = posted("com.tencent.mm", null);
        sbn.getNotification().extras.putString(Notification.EXTRA_TITLE, "Anna");
        sbn.getNotification().extras.putString(Notification.EXTRA_TEXT, "hi there");
        service.onNotificationPosted(sbn);
        GBUtils gb = GBUtils.getInstance();
        String sent = "";
        // Up to 300 passes of 10 ms, stopping as soon as both the title and the text appear in the
        // joined bodies in the form string2unicode gives.
        for (int i = 0; i < 300 && !(sent.contains(gb.string2unicode("Anna")) && sent.contains(gb.string2unicode("hi there"))); i++) {
            Thread.sleep(10);
            StringBuilder bodies = new StringBuilder();
            synchronized (watch.written) {
                // each packet: command, key, packet number, then its part of the message
                for (byte[] b : watch.written) if (b.length > 5) bodies.append(gb.bytes2HexString(b).substring(10));
            }
            sent = bodies.toString();
        }
        assertTrue(sent.contains(gb.string2unicode("Anna")));
        assertTrue(sent.contains(gb.string2unicode("hi there")));
    }

    @Test
    public void aCallEndedWithNoNumberLetsTheNextCallThrough() throws Exception {
        DeviceConfig.getInstance().saveMessageTypeSwitch(MessageType.INCOMING_CALL, true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ServiceController<NotificationCollectorService> controller = Robolectric.buildService(NotificationCollectorService.class,
                shadowOf(main).getNextStartedService()).create().startCommand(0, 1);
        NotificationCollectorService service = controller.get();
        // without the call log grant, Android reports a call's off-hook and idle states with an empty number
        PhoneStateListener calls = service.callStateListener;
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_OFFHOOK, "");
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_IDLE, "");
        calls.onCallStateChanged(TelephonyManager.CALL_STATE_RINGING, "10086");
        byte[] call = awaitText(1);
        assertArrayEquals("10086".getBytes(StandardCharsets.US_ASCII), Arrays.copyOfRange(call, 3, call.length));
        // Destroying the controller runs the service's onDestroy; the loop below then waits until
        // every queue thread of TaskDispatcher sits in WAITING.
        controller.destroy();
        // the band's queue holds on after each text: let it go idle before the next test binds the band again
        for (TaskQueueThread queue : TaskDispatcher.DispatcherHolder.instance.threadMap.values()) {
            while (queue.getState() != Thread.State.WAITING) Thread.sleep(10);
        }
    }
}
