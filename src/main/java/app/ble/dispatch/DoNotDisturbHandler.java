/*
 * Dispatches do-not-disturb replies for the whole process. handlePacket reads a command word from
 * bytes 2 and 3 and takes one of three paths: store parsed settings in info and wake modeWaitList,
 * wake waitList on a plain acknowledgement, or forward an unsolicited settings notification
 * through UteListenerManager. A waiter on either list reads statusCode, and info where it applies,
 * after being woken; each field is written before its signal.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.bean.DoNotDisturbInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

/**
 * 勿扰模式命令分发器
 */
public final class DoNotDisturbHandler {

    /**
     * Created lazily by getInstance. Because getInstance is synchronized, concurrent first calls
     * still produce one instance.
     */
    public static DoNotDisturbHandler instance;

    /**
     * Starts at 408 and becomes 100000 when an acknowledgement arrives. This class does not set it
     * back.
     */
    public int statusCode = 408;
    public ArrayList waitList = new ArrayList();
    public DoNotDisturbInfo info;
    public ArrayList modeWaitList = new ArrayList();

    public DoNotDisturbHandler() {
    }

    public static synchronized DoNotDisturbHandler getInstance() {
        if (instance == null) {
            instance = new DoNotDisturbHandler();
        }
        return instance;
    }

    /**
     * 处理设备响应数据包
     */
    public final void handlePacket(byte[] response) {
        int responseErrorCode;
        // Bytes 2 and 3 form a big-endian command, and the masks undo sign extension. For example,
        // bytes 0xAA and 0x01 give (0xFFFFAA00 & 0xff00) | 0x01 = 0xAA01.
        int command = ((response[2] << 8) & 0xff00) | (response[3] & 0xff);

        switch (command) {
            case 0xAA01:
                responseErrorCode = response[4] & 0xff;

                // Byte 4 gates the payload. At 0x08 or above, bytes 5 to 12 are read, so the
                // response must then be at least 13 bytes long. A lower value keeps the info from
                // an earlier reply but still signals.
                if (responseErrorCode >= 0x08) {
                    info = new DoNotDisturbInfo();

                    // A flag counts as true only when its byte equals exactly 1; values such as 2
                    // or 0xFF read as false.
                    boolean isEnableAllDayDoNotDisturb = 1 == (response[5] & 0xff);
                    info.setAllDayEnable(isEnableAllDayDoNotDisturb);

                    boolean isEnableTimingDoNotDisturb = 1 == (response[6] & 0xff);
                    info.setTimingEnable(isEnableTimingDoNotDisturb);

                    int startHour = response[7] & 0xff;
                    info.setFromTimeHour(startHour);
                    int startMinute = response[8] & 0xff;
                    info.setFromTimeMinute(startMinute);

                    int endHour = response[9] & 0xff;
                    info.setToTimeHour(endHour);
                    int endMinute = response[10] & 0xff;
                    info.setToTimeMinute(endMinute);

                    boolean isCloseVibration = 1 == (response[11] & 0xff);
                    info.setCloseVibration(isCloseVibration);
                    boolean isCloseMessageRemind = 1 == (response[12] & 0xff);
                    info.setCloseMessageRemind(isCloseMessageRemind);

                }
                // The status is written before the signal so a woken waiter sees the new value.
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(modeWaitList);

                break;

            case 0xAC01:

                // A notification is sent in every case. When byte 4 is below 0x08, the listener
                // receives a default-constructed bean. This path does not update info.
                DoNotDisturbInfo notifyInfo = new DoNotDisturbInfo();
                responseErrorCode = response[4] & 0xff;
                if (responseErrorCode >= 0x08) {

                    boolean isEnableAllDayDoNotDisturb = 1 == (response[5] & 0xff);
                    notifyInfo.setAllDayEnable(isEnableAllDayDoNotDisturb);

                    boolean isEnableTimingDoNotDisturb = 1 == (response[6] & 0xff);
                    notifyInfo.setTimingEnable(isEnableTimingDoNotDisturb);

                    int startHour = response[7] & 0xff;
                    notifyInfo.setFromTimeHour(startHour);
                    int startMinute = response[8] & 0xff;
                    notifyInfo.setFromTimeMinute(startMinute);

                    int endHour = response[9] & 0xff;
                    notifyInfo.setToTimeHour(endHour);
                    int endMinute = response[10] & 0xff;
                    notifyInfo.setToTimeMinute(endMinute);

                    boolean isCloseVibration = 1 == (response[11] & 0xff);
                    notifyInfo.setCloseVibration(isCloseVibration);
                    boolean isCloseMessageRemind = 1 == (response[12] & 0xff);
                    notifyInfo.setCloseMessageRemind(isCloseMessageRemind);

                }
                UteListenerManager.getInstance().onNotify(new Notify(627, notifyInfo));

                break;

            case 0xAB01:

                // A plain acknowledgement: no bytes beyond the command word are read.
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(waitList);

                break;
        }
    }
}
