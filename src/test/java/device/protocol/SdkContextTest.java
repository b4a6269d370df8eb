package device.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import app.ble.dispatch.WeatherManager;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WeatherErrorConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The nadal stack's weather error report: the frame the watch gets, its acknowledgement giving
// 100000, and a watch that never answers leaving the request at 408.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class SdkContextTest {

    private static Response[] sendInBackground(Thread[] holder) {
        Response[] result = new Response[1];
        // The one-element arrays let the lambda hand both the thread and the Response back to the
        // caller.
        holder[0] = new Thread(() -> result[0] = SdkContext.sendErrorResponse(new WeatherErrorConfig()));
        holder[0].start();
        return result;
    }

    @Test
    public void acknowledgedErrorReportIsOk() throws Exception {
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        client.written.clear();
        Thread[] sync = new Thread[1];
        Response[] result = sendInBackground(sync);
        // Polls for up to 300 × 10 ms = 3 s until the request frame has been written.
        for (int i = 0; i < 300 && client.written.isEmpty(); i++) Thread.sleep(10);
        assertArrayEquals(new byte[]{1, (byte) 0xE0, (byte) 0xAB, 3, 1, 0}, client.written.get(0));

        // The reply repeats the request's first four bytes and ends with 0.
        WeatherManager.getInstance().handleData(new byte[]{1, (byte) 0xE0, (byte) 0xAB, 3, 0});
        sync[0].join(5000);
        assertEquals(100000, result[0].getCode());
    }

    @Test
    public void unansweredErrorReportTimesOut() throws Exception {
        UteBleClient.initialize(RuntimeEnvironment.getApplication());
        Thread[] sync = new Thread[1];
        Response[] result = sendInBackground(sync);
        // The timeout must fire within this 10 s join, or result[0] is still null when it is read.
        sync[0].join(10000);
        assertEquals(408, result[0].getCode());
    }
}
