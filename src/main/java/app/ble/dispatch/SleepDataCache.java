/*
 * A lazily created shared holder for fetched health data lists, a TimeClock and per-request latch
 * lists, with a status that starts at 408.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.bean.TimeClock;

import java.util.ArrayList;

public final class SleepDataCache {
    public static SleepDataCache instance;

    /**
     * The field initializers for the latch lists below still run before this body, even though
     * they are declared after it.
     */
    public SleepDataCache() {
        this.status = 408;
        this.sleepList = new ArrayList();
        this.heartList = new ArrayList();
        this.stepList = new ArrayList();
        this.bloodOxygenList = new ArrayList();
        this.pressureList = new ArrayList();
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public static synchronized SleepDataCache getInstance() {
        if (instance == null) {
            instance = new SleepDataCache();
        }
        return instance;
    }

    public int status;
    public ArrayList sleepList;
    public ArrayList heartList;
    public ArrayList stepList;
    public ArrayList bloodOxygenList;
    public ArrayList pressureList;
    public TimeClock timeClock;
    public ArrayList timeLatch = new ArrayList();
    public ArrayList timeFormatLatch = new ArrayList();
    public ArrayList timeClockLatch = new ArrayList();
    public ArrayList electronicCardLatch = new ArrayList();
    public ArrayList electronicCardStateLatch = new ArrayList();
}
