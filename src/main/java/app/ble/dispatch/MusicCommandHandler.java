/*
 * Dispatches music-control replies for the whole process. handlePacket decodes the command at
 * bytes 2 and 3. Two commands report playback status or device control as notifications. A
 * combined 0xACAC frame carries several such entries. Three acknowledgements set statusCode and
 * release the waiters on pendingList, volumeWaitList or sendWaitList. The constructor starts a
 * HandlerThread that backs DeviceBusyHandler.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.log.LogUtils;
import android.os.HandlerThread;

import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.MusicAppStatus;
import com.yc.nadalsdk.bean.MusicDeviceControl;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

/**
 * 音乐控制命令分发器
 */
public final class MusicCommandHandler {

    public static MusicCommandHandler instance;
    /**
     * Bound to the looper of the thread started in the constructor.
     */
    public DeviceBusyHandler handler;

    /**
     * Starts at 408 and is set to 100000 by each of the three acknowledgements before they signal.
     */
    public int statusCode = 408;
    public ArrayList sendWaitList = new ArrayList();
    public byte[] lastPacket = null;
    public ArrayList pendingList = new ArrayList();
    public ArrayList volumeWaitList = new ArrayList();


    public MusicCommandHandler() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        handler = new DeviceBusyHandler(this, thread.getLooper());
    }

    public static synchronized MusicCommandHandler getInstance() {
        if (instance == null) {
            instance = new MusicCommandHandler();
        }
        return instance;
    }


    /**
     * 处理设备响应数据包
     */
    public final void handlePacket(byte[] response) {
        int responseErrorCode;
        int command = ((response[2] << 8) & 0xff00) | (response[3] & 0xff);

        switch (command) {
            case 0xAC03:
                // Here the status comes from byte 5, not byte 4, and is forwarded without
                // checking.
                responseErrorCode = response[5] & 0xff;

                MusicAppStatus musicAppStatus = new MusicAppStatus();
                musicAppStatus.setStatus(responseErrorCode);
                UteListenerManager.getInstance().onNotify(new Notify(9473, musicAppStatus));

                return;
            case 0xAC01:
                responseErrorCode = response[4] & 0xff;

                MusicDeviceControl musicDeviceControl = new MusicDeviceControl();
                // Byte 4 counts the values that follow. A value of 1 gives control from byte 5,
                // and 2 adds volume from byte 6. Other counts notify a default bean.
                if (responseErrorCode == 0x01) {
                    int control = response[5] & 0xff;
                    musicDeviceControl.setControl(control);

                } else if (responseErrorCode == 0x02) {
                    int control = response[5] & 0xff;
                    musicDeviceControl.setControl(control);

                    int volume = response[6] & 0xff;
                    musicDeviceControl.setVolume(volume);
                }
                UteListenerManager.getInstance().onNotify(new Notify(9475, musicDeviceControl));

                return;
            case 0xACAC:
                // The combined frame is split into entries whose flag is an embedded command. Each
                // 0xAC01 or 0xAC03 entry fires its own notification, so one frame can produce
                // several callbacks in order. Entries with other flags are skipped.
                ArrayList packetDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(4, 2, 1, response);
                for (int t = 0; t < packetDataInfoList.size(); t++) {
                    int flag = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getFlag();
                    int length = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getLength();
                    byte[] packetData = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getPacketData();
                    int packetValue = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getPacketValue();

                    switch (flag) {
                        case 0xAC01: {
                            MusicDeviceControl packetControl = new MusicDeviceControl();
                            // The entry length plays the role byte 4 plays above. One byte holds
                            // control; two bytes hold control and then volume.
                            if (length == 1) {
                                int control = packetData[0] & 0xff;
                                packetControl.setControl(control);

                            } else if (length == 2) {
                                int control = packetData[0] & 0xff;
                                packetControl.setControl(control);

                                int volume = packetData[1] & 0xff;
                                packetControl.setVolume(volume);
                            }
                            UteListenerManager.getInstance().onNotify(new Notify(9475, packetControl));

                            break;
                        }
                        case 0xAC03: {
                            MusicAppStatus packetAppStatus = new MusicAppStatus();
                            // Unlike the single-command path, the status here is the entry's
                            // decoded value rather than a raw byte.
                            packetAppStatus.setStatus(packetValue);
                            UteListenerManager.getInstance().onNotify(new Notify(9473, packetAppStatus));

                            break;
                        }
                    }
                }
                return;
            case 0xAB06:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(pendingList);

                return;
            case 0xAB07:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(volumeWaitList);

                return;
            case 0xABAB:
                responseErrorCode = response[4] & 0xff;

                // Only the final 0xFD reply wakes sendWaitList. Other byte 4 values leave its
                // waiters blocked.
                if (responseErrorCode == 0xFD) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (response[5] & 0xff));
                    statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(sendWaitList);
                }

        }
    }
}
