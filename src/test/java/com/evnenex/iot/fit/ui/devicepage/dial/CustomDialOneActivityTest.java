/*
 * Tests the custom-dial screen for a Lark Pro by playing the watch over a shadowed GATT
 * connection. bindLarkPro binds through BindRoute, builds the four-characteristic data service and
 * confirms each notification descriptor write; watchUntil then reads what the app writes on the
 * second characteristic, parses the protobuf body and lets answer reply. Uploads on the fourth
 * characteristic are captured into fileChannel by a setValue override and put back together by
 * receiveFile. A StubServer supplies the template through the dial.server system property, which
 * tearDown clears.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import androidx.viewpager.widget.ViewPager;

import ble2.BleUuids;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.aidial.AIWatichDialActivity;
import com.theartofdev.edmodo.cropper.CropImage;
import com.zaldevel.ble.BluetoothService;
import com.zh.ble.wear.protobuf.BindAccountProtos;
import com.zh.ble.wear.protobuf.WatchFaceProtos;
import com.zh.ble.wear.protobuf.WearProtos;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.state.BindRoute;
import stubserver.StubServer;

/** A Lark Pro's custom dial: a template from the custom tab, a colour and a picture (from the gallery or the AI screen), sent to the watch the test plays over GATT. */
@RunWith(RobolectricTestRunner.class)
public class CustomDialOneActivityTest {
    /**
     * Ids of the messages the app sent, in the order heard; cleared before a second sync so
     * watchUntil waits for a fresh one.
     */
    private final List<Integer> heard = new ArrayList<>();
    /**
     * Synchronized because app writes may come from other threads; only writes made while
     * watchSending is false are recorded.
     */
    private final List<byte[]> fileChannel = Collections.synchronizedList(new ArrayList<>());
    private StubServer server;
    private BluetoothGatt gatt;
    /**
     * Taken from the shadow GATT, it is how the test injects connection, MTU, descriptor and
     * notification events.
     */
    private BluetoothGattCallback callback;
    private BluetoothGattService data;
    /**
     * The last value handled on the second characteristic, compared by reference, so the same
     * array isn't handled twice while a new write is, even with equal bytes.
     */
    private byte[] seen;
    /**
     * True only while the test itself sets a value, so notify doesn't land in fileChannel.
     */
    private boolean watchSending;

    @After
    public void tearDown() {
        // Cleared so a later test doesn't reach a stopped server.
        System.clearProperty("dial.server");
        server.stop();
    }

    /** A template from the dial server on the custom tab of the Watch setting row, opened. */
    private CustomDialOneActivity openTemplate() throws Exception {
        // Page 1 of the pager is the custom tab, whose grid fills from the dial server.
        OnlineDialActivity dials = OnlineDialActivityTest.openFromDeviceTab("Watch Lark Pro-1A2B");
        ((ViewPager) dials.findViewById(R.id.viewPager)).setCurrentItem(1);
        idle();
        GridView templates = dials.findViewById(R.id.gridView);
        // Waits up to 200 polls of 20 ms for the single template from the server.
        waitFor(() -> templates.getAdapter().getCount() == 1);
        templates.performItemClick(templates.getAdapter().getView(0, null, templates), 0, 0);
        // Checks the template click starts the custom-dial screen, then builds that screen from
        // the same intent.
        Intent next = shadowOf(dials).getNextStartedActivity();
        assertEquals(CustomDialOneActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(CustomDialOneActivity.class, next).setup().get();
    }

    @Test
    public void templateTintedOverThePictureGoesToTheWatch() throws Exception {
        // Port 0 lets the stub take any free port; its base URL goes into dial.server.
        server = StubServer.start(0);
        System.setProperty("dial.server", server.baseUrl());
        // A 40 by 48 template, the same size as the picture below.
        server.addDialTemplate("Plain", 40, 48);
        bindLarkPro();
        CustomDialOneActivity dial = openTemplate();

        // red, over a blue picture from the gallery: the preview shows the template's bar in red
        GridView colors = dial.binding.xxListView;
        // Colour position 1 is red, as the preview check below shows.
        colors.performItemClick(colors.getAdapter().getView(1, null, colors), 1, 1);
        File picture = new File(dial.getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(png(40, 48, Color.BLUE));
        }
        // The gallery result is given straight to the screen with request code 0.
        dial.onActivityResult(0, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        Bitmap effect = ((BitmapDrawable) dial.binding.dialImage.getDrawable()).getBitmap();
        // Pixel 20, 18 lies on the template's bar, now red over the blue picture.
        assertEquals(Color.RED, effect.getPixel(20, 18));

        dial.binding.syncButton.performClick();
        // Plays the watch until it hears message 83, which answer meets with a READY prepare
        // status so the upload starts.
        watchUntil(83);
        byte[] file = receiveFile();
        // Byte 1 of the received file is checked to be 16.
        assertEquals(16, file[1]);
        // the dial the watch gets: the template's base, its bar in red (255, 8, 8 in RGB565), ..., the picture's blue last
        byte[] sent = Arrays.copyOfRange(file, 22, file.length - 4);
        // Skips 22 leading and 4 trailing bytes of the file; worked example in RGB565: red 255, 8,
        // 8 gives 31 << 11 | 2 << 5 | 1 = 0xF841, sent low byte first as 0x41, 0xF8.
        assertArrayEquals(new byte[]{'d', 'i', 'a', 'l', 0x41, (byte) 0xF8}, Arrays.copyOf(sent, 6));
        // Blue 0, 0, 255 gives 31 in the low five bits, 0x001F, sent as 0x1F, 0.
        assertArrayEquals(new byte[]{0x1F, 0}, Arrays.copyOfRange(sent, sent.length - 2, sent.length));
        // The screen's progress reaches 100 only after the whole upload.
        waitFor(() -> dial.binding.syncProgress.getProgress() == 100);

        // green, and a second sync: the watch gets the dial again, its bar now in green (8, 255, 8)
        colors.performItemClick(colors.getAdapter().getView(3, null, colors), 3, 3);
        // The button is clickable again only when the first sync is done; clicking earlier would
        // start nothing.
        waitFor(dial.binding.syncButton::isClickable);
        heard.clear();
        // Both lists are cleared so the second sync's message and file are read from their start.
        fileChannel.clear();
        dial.binding.syncButton.performClick();
        watchUntil(83);
        byte[] second = receiveFile();
        // Only the colour changed, so the file keeps its length.
        assertEquals(file.length, second.length);
        // Green 8, 255, 8 gives 1 << 11 | 63 << 5 | 1 = 0x0FE1, sent as 0xE1, 0x0F.
        assertArrayEquals(new byte[]{'d', 'i', 'a', 'l', (byte) 0xE1, 0x0F}, Arrays.copyOfRange(second, 22, 28));
    }

    @Test
    public void aiPictureBecomesTheBackground() throws Exception {
        server = StubServer.start(0);
        System.setProperty("dial.server", server.baseUrl());
        server.addDialTemplate("Plain", 40, 48);
        // No watch is bound here: only the picture's path from the AI screen is tested.
        CustomDialOneActivity dial = openTemplate();

        dial.binding.chooseAiImg.performClick();
        // The AI button starts the AI screen, whose intent is built into an activity below.
        Intent aiIntent = shadowOf(dial).getNextStartedActivity();
        AIWatichDialActivity ai = Robolectric.buildActivity(AIWatichDialActivity.class, aiIntent).setup().get();
        // the crop screen hands the AI screen the picture cut to the watch; the AI screen hands it on
        File cut = new File(dial.getCacheDir(), "cut.png");
        try (FileOutputStream out = new FileOutputStream(cut)) {
            out.write(png(40, 48, Color.GREEN));
        }
        // Request code 203 with the crop result extra stands for the crop screen returning the cut
        // file's URI.
        ai.onActivityResult(203, Activity.RESULT_OK, new Intent().putExtra("CROP_IMAGE_EXTRA_RESULT", new CropImage.ActivityResult(null, Uri.fromFile(cut))));
        // Forwards the AI screen's result code and intent to the dial screen as the answer to its
        // request.
        shadowOf(dial).receiveResult(aiIntent, shadowOf(ai).getResultCode(), shadowOf(ai).getResultIntent());
        // The background now holds the green picture.
        assertEquals(Color.GREEN, dial.background.getPixel(3, 3));
    }

    /**
     * Gives the PNG bytes of a bitmap of one solid colour.
     */
    private static byte[] png(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** Binds the watch from the Device tab and plays its side until it is bound and has told its version. */
    private void bindLarkPro() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Clearing the static service makes the app bind BluetoothService again, which the shadow
        // below answers.
        com.zaldevel.ble.ControlBleTools.controlBleService = null;
        BluetoothService service = Robolectric.buildService(BluetoothService.class).create().get();
        // The shadow application returns this service's binder to any bind with this intent.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(new Intent(app, BluetoothService.class),
                new ComponentName(app, BluetoothService.class), service.onBind(null));
        BindRoute.bind("Watch Lark Pro-1A2B", "C0:11:22:33:44:99");
        // Lets the bind route's posted work and delays run before the service's GATT is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        gatt = service.gatt;
        data = new BluetoothGattService(BleUuids.uuid16186f00, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        for (java.util.UUID uuid : new java.util.UUID[]{BleUuids.uuid16186f01, BleUuids.uuid16186f02, BleUuids.uuid16186f03, BleUuids.uuid16186f04}) {
            // Each characteristic can notify and take writes; the anonymous subclass catches what
            // the app writes.
            BluetoothGattCharacteristic ch = new BluetoothGattCharacteristic(uuid,
                    BluetoothGattCharacteristic.PROPERTY_NOTIFY | BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE) {
                @Override
                public boolean setValue(byte[] value) {
                    // Only app writes on the fourth characteristic are kept, as the file channel.
                    if (BleUuids.uuid16186f04.equals(getUuid()) && !watchSending) fileChannel.add(value);
                    return super.setValue(value);
                }
            };
            // The CCCD descriptor lets the app enable notifications on every characteristic.
            ch.addDescriptor(new BluetoothGattDescriptor(BleUuids.uuidCccd, BluetoothGattDescriptor.PERMISSION_WRITE));
            data.addCharacteristic(ch);
            shadowOf(gatt).allowCharacteristicNotification(ch);
        }
        shadowOf(gatt).addDiscoverableService(data);
        callback = shadowOf(gatt).getGattCallback();
        // Connected, then an MTU of 247, both reported as successful.
        callback.onConnectionStateChange(gatt, BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        callback.onMtuChanged(gatt, 247, BluetoothGatt.GATT_SUCCESS);
        BluetoothGattCharacteristic confirmed = null;
        // The app enables notifications one characteristic at a time; each new current
        // characteristic gets one descriptor confirmation while the next channel isn't ready,
        // until notifyFinished or 300 polls of 10 ms.
        for (int i = 0; i < 300 && !service.notifyFinished; i++) {
            BluetoothGattCharacteristic current = service.currentCharacteristic;
            if (current != null && current != confirmed && !service.nextChannelReady) {
                confirmed = current;
                callback.onDescriptorWrite(gatt, current.getDescriptor(BleUuids.uuidCccd), BluetoothGatt.GATT_SUCCESS);
            }
            Thread.sleep(10);
        }
        // Binding is done once the watch has heard message 17, the bind check.
        watchUntil(17);
        idle();
    }

    /**
     * Sets the value with watchSending on, so it isn't recorded as an app write, then notifies and
     * idles the main looper.
     */
    private void notify(java.util.UUID uuid, byte[] value) {
        BluetoothGattCharacteristic c = data.getCharacteristic(uuid);
        watchSending = true;
        c.setValue(value);
        watchSending = false;
        callback.onCharacteristicChanged(gatt, c);
        idle();
    }

    /** The watch's message on DATA1: its start frame, then one packet numbered 1. */
    private void send(WearProtos.SEWear.Builder message) {
        // The start frame goes first and the packet second; packet byte 1 stays 0 and the body
        // starts at byte 2.
        byte[] body = message.build().toByteArray();
        notify(BleUuids.uuid16186f01, new byte[]{0, 0, 0, 0, 1, 0});
        byte[] packet = new byte[body.length + 2];
        packet[0] = 1;
        System.arraycopy(body, 0, packet, 2, body.length);
        notify(BleUuids.uuid16186f01, packet);
    }

    private void answer(int id) {
        // 16 gets a reply with no binding requested, 17 a successful bind check and 83 a READY
        // prepare status.
        if (id == 16) {
            send(WearProtos.SEWear.newBuilder().setId(16).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder().setRequestBindingStatus(false)));
        } else if (id == 17) {
            send(WearProtos.SEWear.newBuilder().setId(17).setBindAccount(BindAccountProtos.SEBindAccount.newBuilder()
                    .setBindCheck(BindAccountProtos.SEBindCheck.newBuilder().setBindCheckResult(BindAccountProtos.SEBindCheckResult.SUCCESS))));
        } else if (id == 83) {
            send(WearProtos.SEWear.newBuilder().setId(83).setWatchFace(WatchFaceProtos.SEWatchFace.newBuilder()
                    .setWatchFaceResultInfo(WatchFaceProtos.SEWatchFaceResultInfo.newBuilder().setPrepareStatus(WatchFaceProtos.SEPrepareStatus.READY))));
        } else {
            // Any other message only gets this acknowledgement.
            notify(BleUuids.uuid16186f02, new byte[]{0, 0, 1, 2, 0, 0}); // received, ready for the next
        }
    }

    /** Plays the watch until it has heard the given message id. */
    private void watchUntil(int id) throws Exception {
        // Up to 500 polls of 10 ms, idling the main looper after each.
        for (int i = 0; i < 500 && !heard.contains(id); i++) {
            byte[] v = data.getCharacteristic(BleUuids.uuid16186f02).getValue();
            if (v != null && v != seen) {
                seen = v;
                // Six bytes with four leading zeros is taken as a start frame.
                if (v.length == 6 && v[0] == 0 && v[1] == 0 && v[2] == 0 && v[3] == 0) {
                    notify(BleUuids.uuid16186f02, new byte[]{0, 0, 1, 1, 0, 0}); // start frame taken: send the packets
                } else if (v[0] == 1) {
                    byte[] body = new byte[v.length - 2];
                    System.arraycopy(v, 2, body, 0, body.length);
                    int got = WearProtos.SEWear.parseFrom(body).getId();
                    heard.add(got);
                    answer(got);
                }
            }
            Thread.sleep(10);
            idle();
        }
        // The failure names what the watch did hear.
        assertTrue("watch never got " + id + ", got " + heard, heard.contains(id));
    }

    /**
     * read[0] is a cursor kept in an array so the caller sees it advance; if nothing arrives in
     * 500 polls, get throws.
     */
    private byte[] nextOnFileChannel(int[] read) throws InterruptedException {
        for (int i = 0; i < 500 && fileChannel.size() <= read[0]; i++) {
            Thread.sleep(10);
            idle();
        }
        return fileChannel.get(read[0]++);
    }

    /** The watch's side of a file upload on DATA4: each piece's start frame, its packets, then "piece taken". */
    private byte[] receiveFile() throws InterruptedException {
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        int[] read = {0};
        do {
            // Byte 4 of each piece's start frame is taken as its packet count.
            byte[] start = nextOnFileChannel(read);
            notify(BleUuids.uuid16186f04, new byte[]{0, 0, 1, 1, 0, 0});
            for (int n = 0; n < start[4]; n++) {
                byte[] packet = nextOnFileChannel(read);
                // A packet starting with 1 has a six-byte head, any other a two-byte head; only
                // the rest is file data.
                int head = packet[0] == 1 ? 6 : 2;
                file.write(packet, head, packet.length - head);
            }
            notify(BleUuids.uuid16186f04, new byte[]{0, 0, 1, 0, 0, 0});
        } while (protocol.UploadPacketState.getInstance().uploading);
        return file.toByteArray();
    }

    private static void idle() {
        // Runs the main looper's pending tasks, so posted UI work and callbacks happen before the
        // next check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 200 times at 20 ms, about 4 seconds, then asserts so a timeout fails the test.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
