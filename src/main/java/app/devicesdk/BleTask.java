/*
 * Runs one device command as a queued task and blocks its thread until responses end it or the
 * link goes quiet. run() registers the task in the manager's listeners, runs the action, then
 * loops while waiting stays true. The onStatus and onResult callbacks arrive on other threads;
 * they clear waiting and refresh lastActiveTime. Each callback restarts the five-second quiet
 * window, so a steady stream of responses keeps the task alive. For multi-mode results, onResult
 * counts modeCount down from the total announced by a 0x5a result and ends the task when the last
 * mode arrives.
 */
package app.devicesdk;

import com.yc.pedometer.utils.LogUtils;
import com.yc.pedometer.utils.MultipleSportsModesUtils;
import com.yc.pedometer.utils.SPUtil;

import app.bean.ResponseData;
import sports.SportModeItem;
import com.google.gson.Gson;
import com.yc.pedometer.info.SportsModesInfo;

import java.util.ArrayList;
import java.util.List;

public class BleTask implements Runnable, ResultCallback {
    /**
     * Starts positive. waitForResult only waits while this is negative, and turns a value that is
     * still negative at the end into -1002.
     */
    public volatile int resultCode = 1000;
    /**
     * TaskDispatcher uses this key to pick the queue thread, so tasks that share a key run one at
     * a time in order.
     */
    public String key = "";
    public Runnable action;
    /**
     * When false, the first onStatus callback ends the task whatever its status. When true, only a
     * status found in the manager's ignoredCommands or the mode countdown in onResult ends it.
     */
    public boolean needWaitResponse;
    /**
     * Number of 0x58 results still expected, set from the count carried by a 0x5a result.
     */
    public int modeCount = 0;
    /**
     * Refreshed by run() and by every callback; run() gives up once more than 5000 ms pass without
     * a refresh.
     */
    public long lastActiveTime = System.currentTimeMillis();
    /**
     * Defaults to the identity hash so log lines can tell tasks apart; the four-argument
     * constructor replaces it.
     */
    public String tag = String.valueOf(hashCode());
    /**
     * Set by run() just before the action and cleared by the callbacks to end the wait.
     */
    public boolean waiting;

    public BleTask(String key, boolean needWaitResponse, String tag, Runnable action) {
        this.key = key;
        this.needWaitResponse = needWaitResponse;
        this.tag = tag;
        this.action = action;
    }

    /**
     * Waits for no response, so the first onStatus call finishes the task.
     */
    public BleTask(String key, Runnable action) {
        this.key = key;
        this.action = action;
    }

    /**
     * Always waits for responses, like passing true to the four-argument constructor.
     */
    public BleTask(String key, Runnable action, int type) {
        this.key = key;
        this.needWaitResponse = true;
        this.action = action;
    }

    @Override
    public void onStatus(int status) {
        // Any status counts as activity and pushes back the run() timeout, even when it does not
        // end the task.
        this.lastActiveTime = System.currentTimeMillis();
        LogUtils.d("UteSdkManager", this.tag + " OnResult:" + status);
        if (!this.needWaitResponse) {
            this.waiting = false;
            LogUtils.d("UteSdkManager", this.tag + " task done isNeedWaitResponse");
            return;
        }

        // The status is looked up as a map key. A status not in the map leaves the task waiting
        // until another callback or the timeout ends it.
        boolean containsKey = UteSdkManager.Holder.INSTANCE.ignoredCommands.containsKey(status);
        if (containsKey) {
            this.waiting = false;
            LogUtils.d("UteSdkManager", this.tag + " containsKey task done");
        }
    }

    /**
     * Polls every 10 ms while resultCode is negative, for at most timeOut / 10 - 1 rounds because
     * of the pre-decrement. For timeOut 500 that is up to 49 sleeps, about 490 ms, and a still
     * negative code then becomes -1002.
     */
    public void waitForResult(int timeOut) {
        int count = timeOut / 10;
        while (--count > 0 && resultCode < 0) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
        if (resultCode < 0) {
            resultCode = -1002;
        }
    }

    @Override
    public void run() {
        // Registering before the action runs means a response to the command cannot arrive before
        // the task is listening.
        UteSdkManager.Holder.INSTANCE.listeners.add(this);
        // Set before the action so that a callback fired during action.run() can already clear it.
        this.waiting = true;
        this.action.run();
        // Restarts the quiet window after the action, so time spent sending is not counted against
        // the response wait.
        this.lastActiveTime = System.currentTimeMillis();
        // wait until a response ends the task or nothing arrives for 5 seconds
        while (this.waiting) {
            waitForResult(10);
            if (System.currentTimeMillis() - this.lastActiveTime > 5000) {
                LogUtils.d("UteSdkManager", "responseTimeOut:" + this.tag);
                UteSdkManager.Holder.INSTANCE.listeners.remove(this);
                break;
            }
        }
        LogUtils.d("UteSdkManager", this.tag + " task done");
        // Unregisters on both exits, so later callbacks no longer reach this finished task.
        UteSdkManager.Holder.INSTANCE.listeners.remove(this);
    }

    @Override
    public void onResult(int status, int sportsCount, ResponseData data) {
        BleTask bleTask = this;
        // Every result counts as activity for the run() timeout, including one that does not end
        // the task.
        bleTask.lastActiveTime = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        sb.append("OnResultSportsModes:");
        sb.append(bleTask.tag);
        sb.append("Status is ").append(status);
        sb.append(" SportsModesCount: ").append(sportsCount);
        sb.append(" receveModeCount: ");
        LogUtils.d("BleTask", sb.append(bleTask.modeCount).toString());
        // 0xb3 only logs the modes info as JSON and leaves the task waiting.
        if (status == 0xb3) {
            StringBuilder sb2 = new StringBuilder();
            sb2.append("modesInfo1102=");
            SportsModesInfo modesInfo = data.sportsModesInfo;
            Gson jsonSerializer1 = new Gson();
            sb2.append(jsonSerializer1.toJson(modesInfo));
            MultipleSportsModesUtils.LLogI(sb2.toString());

            return;
        } else if (status == 0xd2) {
            // 0xd2 logs every mode the device lists, then separately the modes whose displayState
            // is 1, then the stored minimum and maximum show counts. It does not end the task.
            List<SportModeItem> sportsListInfos = data.sportsListInfos;
            StringBuilder sb3 = new StringBuilder();
            sb3.append("sportsListInfos=");
            Gson jsonSerializer2 = new Gson();
            sb3.append(jsonSerializer2.toJson(sportsListInfos));
            LogUtils.i("BleTask", sb3.toString());
            List supportedModes = new ArrayList();
            List shownModes = new ArrayList();
            for (int i = 0; i < sportsListInfos.size(); i++) {
                SportModeItem sportModeInfo = sportsListInfos.get(i);
                int sportMode = sportModeInfo.sportMode;
                int sportModeState = sportModeInfo.displayState;
                supportedModes.add(Integer.valueOf(sportMode));
                if (sportModeState == 1) {
                    shownModes.add(Integer.valueOf(sportMode));
                }
            }
            StringBuilder sb4 = new StringBuilder();
            sb4.append("\u624b\u73af\u652f\u6301\u7684\u8fd0\u52a8\u5217\u8868=");
            sb4.append(supportedModes);
            LogUtils.i("BleTask", sb4.toString());
            StringBuilder sb5 = new StringBuilder();
            sb5.append("\u624b\u73af\u5f53\u524d\u663e\u793a\u7684\u8fd0\u52a8\u5217\u8868=");
            sb5.append(shownModes);
            LogUtils.i("BleTask", sb5.toString());
            StringBuilder sb6 = new StringBuilder();
            sb6.append("minSportsNum=");
            sb6.append(SPUtil.getInstance(null).getSportManagementShowMinSports());
            sb6.append(",maxSportsNum=");
            sb6.append(SPUtil.getInstance(null).getSportManagementShowMaxSports());
            MultipleSportsModesUtils.LLogI(sb6.toString());

            return;
        } else {
            switch (status) {
                // Each 0x58 result uses up one expected mode, and the result that finds
                // previousCount equal to 1 ends the task. After a 0x5a with count 3, the three
                // 0x58 results see 3, 2 and 1, and the third one finishes.
                case 0x58:
                    int previousCount = modeCount;
                    modeCount = previousCount - 1;
                    if (previousCount == 1) {
                        // waitForResult gives resultCode a last chance before waiting is cleared
                        // and run() returns.
                        bleTask.waitForResult(500);
                        bleTask.waiting = false;
                        StringBuilder sb4 = new StringBuilder();
                        sb4.append(bleTask.tag + "\u540c\u6b65\u5b8c\u6210: ");
                        Gson jsonSerializer4 = new Gson();
                        sb4.append(jsonSerializer4.toJson(data));
                        LogUtils.d("BleTask", sb4.toString());

                    }
                    return;
                // 0x59 and any other status only refresh lastActiveTime through the lines above.
                case 0x59:
                    return;
                // 0x5a announces how many mode results follow. A count of 0 means none will come,
                // so the task ends at once.
                case 0x5a:
                    bleTask.modeCount = sportsCount;
                    if (sportsCount == 0) {
                        bleTask.waitForResult(500);
                        bleTask.waiting = false;
                        StringBuilder sb5 = new StringBuilder();
                        sb5.append(tag + "\u540c\u6b65\u5b8c\u6210: ");
                        Gson jsonSerializer5 = new Gson();
                        sb5.append(jsonSerializer5.toJson(data));
                        LogUtils.d("BleTask", sb5.toString());

                    }
                    return;
                default:
                    return;
            }
        }
    }
}
