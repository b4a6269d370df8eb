/*
 * Dispatches menstrual-cycle replies for the whole process. handlePacket reads the big-endian
 * command at bytes 2 and 3. Five acknowledgement commands set statusCode and wake the waiters on
 * their own list. Two device-initiated commands become notifications through UteListenerManager.
 * The constructor starts a HandlerThread that backs MenstrualRetryHandler.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.log.LogUtils;
import android.os.HandlerThread;

import com.yc.nadalsdk.bean.MenstrualCycleData;
import com.yc.nadalsdk.bean.MenstrualModifyTime;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

/**
 * 生理周期命令分发器
 */
public final class MenstrualCommandHandler {

    public static MenstrualCommandHandler instance;
    // 设备忙时延迟20ms重试的 Handler
    public MenstrualRetryHandler handler;

    /**
     * All five acknowledgement paths share this field, and it only moves from 408 to 100000. It
     * shows that some acknowledgement arrived, not which one.
     */
    public int statusCode = 408;
    /**
     * Each wait list pairs with one acknowledgement command, and a reply wakes only its own list.
     */
    public ArrayList modifyWaitList = new ArrayList();
    public ArrayList historyWaitList = new ArrayList();
    public ArrayList crcWaitList = new ArrayList();
    public ArrayList futureWaitList = new ArrayList();
    public ArrayList clearWaitList = new ArrayList();

    public MenstrualCommandHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        handler = new MenstrualRetryHandler(this, thread.getLooper());
    }

    public static synchronized MenstrualCommandHandler getInstance() {
        if (instance == null) {
            instance = new MenstrualCommandHandler();
        }
        return instance;
    }

    /**
     * 处理设备响应数据包
     *
     * @param response 设备返回的数据包
     */
    public final void handlePacket(byte[] response) {
        int responseErrorCode;
        // The masks stop a negative byte 2 from spilling into the high bits. For example, bytes
        // 0xAB and 0x03 give 0xAB03.
        int command = ((response[2] << 8) & 0xff00) | (response[3] & 0xff);

        switch (command) {
            case 0xAB03:
                responseErrorCode = response[4] & 0xff;
                // Only the final reply, with 0xFD in byte 4, completes the transfer. Other values
                // leave crcWaitList waiting.
                if (responseErrorCode == 0xFD) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (response[5] & 0xff));
                    statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(crcWaitList);
                }

                break;

            case 0xAB01:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(modifyWaitList);

                break;

            case 0xAC01:
                // The notification carries an empty bean; no payload bytes are read.
                MenstrualModifyTime menstrualModifyTime = new MenstrualModifyTime();
                UteListenerManager.getInstance().onNotify(new Notify(12802, menstrualModifyTime));

                break;

            case 0xAC02:
                responseErrorCode = response[4] & 0xff;
                MenstrualCycleData menstrualCycleData = new MenstrualCycleData();

                // Byte 4 counts the size bytes that follow. A value of 1 gives only the history
                // size from byte 5, and 2 adds the future size from byte 6. Any other value
                // notifies a default bean.
                if (responseErrorCode == 0x01) {
                    int historySize = response[5] & 0xff;
                    menstrualCycleData.setHistoryCycleSize(historySize);
                } else if (responseErrorCode == 0x02) {
                    int historySize = response[5] & 0xff;
                    int futureSize = response[6] & 0xff;
                    menstrualCycleData.setHistoryCycleSize(historySize);
                    menstrualCycleData.setFutureCycleSize(futureSize);
                }
                UteListenerManager.getInstance().onNotify(new Notify(12803, menstrualCycleData));

                break;

            case 0xAB02:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(historyWaitList);

                break;

            case 0xAB04:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(futureWaitList);

                break;

            case 0xAB05:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(clearWaitList);

                break;
        }
    }
}
