/*
 * Starts each BleConnectionImpl call on its own thread, because the call blocks until the watch
 * replies. The test thread waits for the client to write the request, then passes a reply frame to
 * the matching manager and checks how the blocked call ended. The cases are: a weather reply with
 * the call's own key versus another key, a GPS file download with no callback that ends on its end
 * frame, a watch-face upload that completes on its end frame, and a support query that keeps the
 * order of its requests.
 */
package app.ble.command;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.bluetooth.BluetoothProfile;

import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.ServiceSupport;
import app.ble.dispatch.WeatherManager;
import app.ble.dispatch.WorkoutSyncManager;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.TodayWeatherConfig;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The nadal stack's connection: the client the app initializes hands out the app's own
// BleConnectionImpl, whose calls wait for the watch's reply to the key they sent.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class BleConnectionImplTest {

    /**
     * Clears the shared client's write log, so awaitWrite responds only to frames written by this
     * test.
     */
    private static UteBleClient start() {
        // as EvnenexApplication does
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        return client;
    }

    private static void awaitWrite(UteBleClient client) throws InterruptedException {
        // Polls up to 300 times at 10 ms (about 3 s) for the first write, then waits a further 100
        // ms so the reply cannot come before the caller is waiting.
        for (int i = 0; i < 300 && client.written.isEmpty(); i++) Thread.sleep(10);
        Thread.sleep(100); // the caller is waiting on its latch by now
    }

    @Test
    public void todayWeatherIsDoneWhenTheWatchAnswersItsKey() throws Exception {
        UteBleClient client = start();
        assertTrue(client.getUteBleConnection() instanceof BleConnectionImpl);
        BleConnectionImpl connection = (BleConnectionImpl) client.getUteBleConnection();

        AtomicReference<Response<?>> result = new AtomicReference<>();
        // Runs on its own thread because setTodayWeather blocks until a reply arrives or the wait
        // runs out.
        Thread call = new Thread(() -> result.set(connection.setTodayWeather(new TodayWeatherConfig())));
        call.start();
        awaitWrite(client);
        WeatherManager.getInstance().handleData(new byte[]{1, (byte) 0xE0, (byte) 0xAB, 1, 0});
        call.join(5000);
        // Code 100000 is the result the call returns when the reply carries its key.
        assertEquals(100000, result.get().getCode());
    }

    @Test
    public void anotherKeyLeavesTheCallTimedOut() throws Exception {
        UteBleClient client = start();
        AtomicReference<Response<?>> result = new AtomicReference<>();
        Thread call = new Thread(() -> result.set(((BleConnectionImpl) client.getUteBleConnection()).setTodayWeather(new TodayWeatherConfig())));
        call.start();
        awaitWrite(client);
        // The same frame with 5 in place of 1, so the key does not match and the call has to wait
        // out its full time.
        WeatherManager.getInstance().handleData(new byte[]{1, (byte) 0xE0, (byte) 0xAB, 5, 0});
        // The 10 s join leaves room for the call's own wait to run out before 408 is read.
        call.join(10000);
        assertEquals(408, result.get().getCode());
    }

    @Test
    public void gpsFileWithoutACallbackEndsOnItsEndFrame() throws Exception {
        UteBleClient client = start();
        BleConnectionImpl connection = (BleConnectionImpl) client.getUteBleConnection();
        Thread call = new Thread(() -> connection.downloadRecordGpsFile(5, null));
        call.start();
        // Waits until the download has registered a waiter; frames fed in earlier would find
        // nobody to receive them.
        for (int i = 0; i < 300 && WorkoutSyncManager.getInstance().gpsFileWaiters.isEmpty(); i++) Thread.sleep(10);
        // command 492, key 0xAA09: the file's first packet (start, end, size 12), then its end frame
        client.receive(new byte[]{1, (byte) 0xEC, (byte) 0xAA, 9, 0, 0, 0x65, 0, 0, 0, 0x65, 0, 7, 8, 0, 0, 0, 12});
        client.receive(new byte[]{1, (byte) 0xEC, (byte) 0xAA, 9, (byte) 0xFD, (byte) 0xFD, 0});
        call.join(5000);
        // The call thread has finished, which proves the end frame released a download that had no
        // callback.
        assertFalse(call.isAlive());
        // Bytes 6 to 9 of the first packet (0x65, 0, 0, 0) read high byte first give 0x65000000.
        assertEquals(0x65000000, connection.getRecordGpsInfo().getStartTime());
    }

    @Test
    public void watchFaceUploadCompletesOnTheEndFrameOfItsKey() throws Exception {
        UteBleClient client = start();
        // The upload is started with the client marked as connected.
        client.setConnectState(BluetoothProfile.STATE_CONNECTED);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "face.bin");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3, 4});
        }
        AtomicBoolean completed = new AtomicBoolean();
        FileService.Callback callback = new FileService.Callback() {
            @Override public void onProgress(int progress, int total) { }
            @Override public void onCompleted() { completed.set(true); }
            @Override public void onFail(int errorCode, Throwable throwable) { }
        };
        Thread call = new Thread(() -> client.getUteBleConnection().uploadWatchFace(new WatchFaceFile(file), callback));
        call.start();
        awaitWrite(client);
        // The end marker 0xFD under the upload's key is the only frame the upload receives before
        // it completes.
        ImageWatchFaceState.getInstance().parseCommand483(new byte[]{1, (byte) 0xE3, (byte) 0xAB, 1, (byte) 0xFD, 0});
        call.join(5000);
        assertTrue(completed.get());
    }

    @Test
    public void supportOfAListKeepsEachRequestInItsPlace() {
        UteBleClient client = start();
        // serviceTypes is static and shared by every test, so the finally block empties it again.
        ServiceSupport.serviceTypes.addAll(Arrays.asList(5, 7));
        try {
            // 9 is not offered: its 0 stays between the others
            assertEquals(Arrays.asList(1, 0, 1), client.getUteBleConnection().querySupportService(Arrays.asList(7, 9, 5)).getData());
        } finally {
            ServiceSupport.serviceTypes.clear();
        }
    }
}
