/*
 * Runs requestStressFile on its own thread and checks the request frame it writes. It then answers
 * with one day block and an end frame through onDataReceived. CycleFileLoadCallback collects the
 * decoded records into the list: a zero sample yields no record, and the manager's status ends at
 * 100000.
 */
package app.ble.dispatch;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;

import java.io.File;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The nadal stack's stress history: the request frame the watch gets, and the day blocks it
// answers with (start time, interval, one sample per interval) decoded into stress records.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class WearableDataManagerTest {

    @Test
    public void stressDayBlocksBecomeRecords() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        UteBleClient client = UteBleClient.initialize(app);
        client.written.clear();
        WearableDataManager manager = WearableDataManager.getInstance();
        File file = new File(app.getCacheDir(), "stress.bin");
        ArrayList<StressData> records = new ArrayList<>();
        StressFileRequest request = new StressFileRequest();
        request.setStartTime(0x65000000);
        // The end time is 0xE10, that is 3600, seconds after the start.
        request.setEndTime(0x65000E10);

        Thread sync = new Thread(() -> manager.requestStressFile(file, request, new CycleFileLoadCallback(manager, file, records)));
        sync.start();
        for (int i = 0; i < 300 && client.written.isEmpty(); i++) Thread.sleep(10);
        // After the header the request carries length 8, then the start and end times as four
        // big-endian bytes each.
        assertArrayEquals(new byte[]{1, (byte) 0xE1, (byte) 0xAA, 2, 8, 0x65, 0, 0, 0, 0x65, 0, 0x0E, 0x10}, client.written.get(0));

        // one day block: start 0x65000000, every 720 minutes, samples 40 and 0 (no record)
        manager.onDataReceived(new byte[]{1, (byte) 0xE1, (byte) 0xAA, 2, 0, 0, 8, 0x65, 0, 0, 0, 2, (byte) 0xD0, 40, 0});
        // The 0xFD frame ends the transfer, so requestStressFile returns and the thread can be
        // joined.
        manager.onDataReceived(new byte[]{1, (byte) 0xE1, (byte) 0xAA, 2, (byte) 0xFD, 0});
        sync.join(5000);

        // There are two samples at 720-minute steps but only one record, because the 0 sample is
        // dropped.
        assertEquals(1, records.size());
        assertEquals(40, records.get(0).getPressureValue());
        assertEquals(100000, manager.status);
    }
}
