/*
 * Drives the sports-manager screen from the Device tab under Robolectric and checks which sport
 * names land in the shown list and in the list to choose from. The first test plays a nadal watch:
 * a background thread waits until WorkoutSyncManager holds a waiter, then feeds byte frames
 * through UteBleClient.receive, and a later save is checked against the frame the app wrote. The
 * second test plays a band on the default stack: it waits for a QueryBandDisplaySportsTask
 * listener, then reports a ResponseData through BluetoothLeService. Both rely on DevicePageTest to
 * open the tab and settle the main looper.
 */
package com.evnenex.iot.fit.ui.devicepage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.LoginBean;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.sport.SportsManagerActivity;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.pedometer.sdk.BluetoothLeService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.bean.ResponseData;
import app.ble.dispatch.WorkoutSyncManager;
import app.devicesdk.QueryBandDisplaySportsTask;
import app.devicesdk.ResultCallback;
import app.devicesdk.UteSdkManager;
import sports.SportModeItem;

/** The Device tab's sports row: the watch's sport modes listed by name, and on a nadal watch a change sent to it. */
@Config(qualifiers = "w411dp-h3000dp")
@RunWith(RobolectricTestRunner.class)
public class SportsManagerTest {

    /** Answers the watch's frames once the app waits on the given list. */
    static Thread answer(List<?> waiters, byte[]... frames) {
        Thread t = new Thread(() -> {
            try {
                // Holds the frames back until the app has registered a waiter, so a reply never
                // arrives before anyone listens; after 3000 polls of 10 ms, about 30 seconds, it
                // sends anyway.
                for (int i = 0; i < 3000 && waiters.isEmpty(); i++) Thread.sleep(10);
                // Frames are received in the given order on this background thread, not on the
                // main thread.
                for (byte[] f : frames) UteBleClient.getUteBleClient().receive(f);
            } catch (InterruptedException ignored) {
            }
        });
        // The thread is returned so the caller can join it before asserting on what the frames
        // produced.
        t.start();
        return t;
    }

    /**
     * Lays the list out at a fixed 480 by 2000 pixels so RecyclerView binds its rows, then reads
     * each row's tvName in child order; rows that don't fit that height are not counted.
     */
    static List<String> names(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText().toString());
        }
        return out;
    }

    @Test
    public void theWatchsModesListByNameAndAChosenOneIsSentToIt() throws Exception {
        // Sets the state the Device tab reads: past first launch, logged in with an empty user
        // bean, and a bound watch with this address and name.
        AppConfigs.getInstance().setFirstUserApp(false);
        AppConfigs.getInstance().setLogin(true);
        AppConfigs.getInstance().setUserBean(new LoginBean.UserBean());
        DeviceConfig.getInstance().setHasBindDevice(true);
        DeviceConfig.getInstance().setDeviceAddress("C0:11:22:33:44:77");
        DeviceConfig.getInstance().setDeviceName("Moto Watch 200-4477");
        WorkoutSyncManager workouts = WorkoutSyncManager.getInstance();
        // the watch supports run, bike, walk and yoga (1, 2, 9, 19) and shows run and walk
        Thread reply = answer(workouts.workOutManageWaiters,
                new byte[]{1, (byte) 0xE8, (byte) 0xAA, (byte) 0xAA, 0, (byte) 0xAA, 1, 1, 5, (byte) 0xAA, 2, 1, 2,
                        (byte) 0xAA, 3, 5, 4, 1, 2, 9, 19, (byte) 0xAA, 4, 3, 2, 1, 9},
                new byte[]{1, (byte) 0xE8, (byte) 0xAA, (byte) 0xAA, (byte) 0xFD, 0});
        // The reply thread is already running, so the frames answer whatever query the screen
        // sends as it opens.
        SportsManagerActivity page = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.sport_sports_manager,
                SportsManagerActivity.class);
        // Joining first makes sure both frames were received before the lists are read.
        reply.join();
        DevicePageTest.settle();
        RecyclerView mine = page.findViewById(R.id.mySportsRecyclerView);
        RecyclerView others = page.findViewById(R.id.chooseSportsRecyclerView);
        assertEquals(Arrays.asList("Run", "Walk"), names(mine));
        assertEquals(Arrays.asList("Bike", "Yoga"), names(others));

        // Child 1 of the choosable list is Yoga, by the assertion above; clicking it appends Yoga
        // to the shown list.
        others.getChildAt(1).performClick();
        DevicePageTest.settle();
        assertEquals(Arrays.asList("Run", "Walk", "Yoga"), names(mine));
        List<byte[]> written = UteBleClient.getUteBleClient().written;
        // The list is locked while cleared because other threads append to it; clearing drops the
        // earlier query so index 0 below is the save's frame.
        synchronized (written) {
            written.clear();
        }
        // The reply is armed before the save click, so the waiter the save registers gets its
        // acknowledgement.
        reply = answer(workouts.setWorkOutManageWaiters, new byte[]{1, (byte) 0xE8, (byte) 0xAB, (byte) 0xAB, (byte) 0xFD, 0});
        page.findViewById(R.id.saveTv).performClick();
        reply.join();
        // Polls up to 300 times at 10 ms, about 3 seconds, for the save's frame to be written.
        for (int i = 0; i < 300 && written.isEmpty(); i++) Thread.sleep(10);
        // command 492, key 0xABAB, packet 0: three sports shown, 1, 9 and 19
        assertArrayEquals(new byte[]{1, (byte) 0xEC, (byte) 0xAB, (byte) 0xAB, 0, (byte) 0xAB, 4, 4, 3, 1, 9, 19}, written.get(0));
        // The screen finishes itself once the watch has acknowledged the save.
        assertTrue(page.isFinishing());
    }

    @Test
    public void aBandOfTheDefaultStackListsTheModesItReports() throws Exception {
        // Uses DevicePageTest's own setup for the app state instead of the configs set in the
        // first test.
        new DevicePageTest().setUp();
        SportsManagerActivity page = DevicePageTest.open(DevicePageTest.openDeviceTab(), R.string.sport_sports_manager,
                SportsManagerActivity.class);
        List<ResultCallback> tasks = UteSdkManager.Holder.INSTANCE.listeners;
        // Waits up to 1000 polls of 10 ms for the query task to be registered, so the result
        // reported below has a listener.
        for (int i = 0; i < 1000 && tasks.stream().noneMatch(t -> t instanceof QueryBandDisplaySportsTask); i++) Thread.sleep(10);
        // the band supports jump rope, swimming and dance (3, 4, 17) and shows swimming
        ResponseData data = new ResponseData();
        data.sportsListInfos.add(new SportModeItem(3, 0, 0));
        data.sportsListInfos.add(new SportModeItem(4, 1, 1));
        data.sportsListInfos.add(new SportModeItem(17, 0, 2));
        BluetoothLeService.getInstance().reportResult(210, 3, data);
        DevicePageTest.settle();
        // The asserted names are the app's display strings, so they differ from the wording in the
        // comment above.
        assertEquals(Arrays.asList("Swim"), names(page.findViewById(R.id.mySportsRecyclerView)));
        assertEquals(Arrays.asList("Jump rope", "Dance"), names(page.findViewById(R.id.chooseSportsRecyclerView)));
    }
}
