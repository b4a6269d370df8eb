/*
 * Runs setTemperatureUnit on a worker thread and waits until its request is written. It then
 * pushes a raw frame through client.receive, so the frame takes the same route as one from the
 * watch. The helper returns the call's code: 100000 when the dispatcher hands the reply to the
 * waiting manager, and 408 when it does not and the call times out.
 */
package app.ble.command;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleClient;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The watch's reply frames reach the manager a call waits on: the client hands each frame it
// receives to the app's PacketDispatcher, which routes it by command and key.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class PacketDispatcherTest {

    private static int temperatureUnitAnsweredWith(byte[] frame) throws InterruptedException {
        // as EvnenexApplication does
        UteBleClient client = UteBleClient.initialize(RuntimeEnvironment.getApplication());
        // Drops frames that earlier tests wrote, so the wait below sees only this call's request.
        client.written.clear();
        AtomicReference<Response<?>> result = new AtomicReference<>();
        Thread call = new Thread(() -> result.set(((BleConnectionImpl) client.getUteBleConnection()).setTemperatureUnit(1)));
        call.start();
        // Waits about 3 s at most for the request to go out, then 100 ms more so the reply cannot
        // arrive before the call is waiting.
        for (int i = 0; i < 300 && client.written.isEmpty(); i++) Thread.sleep(10);
        Thread.sleep(100); // the call is waiting on its latch by now
        client.receive(frame);
        call.join(10000);
        return result.get().getCode();
    }

    @Test
    public void aSettingIsDoneWhenTheWatchAnswersItsKey() throws Exception {
        // command 421, key 43777: a setting's reply
        assertEquals(100000, temperatureUnitAnsweredWith(new byte[]{1, (byte) 0xA5, (byte) 0xAB, 1}));
    }

    @Test
    public void aFrameOfAnotherCommandLeavesTheCallTimedOut() throws Exception {
        // command 420, key 43777: not a setting's reply
        assertEquals(408, temperatureUnitAnsweredWith(new byte[]{1, (byte) 0xA4, (byte) 0xAB, 1}));
    }
}
