/*
 * Dispatches OTA replies and holds the process-wide state they produce. The constructor starts a
 * HandlerThread that backs OtaRetryHandler. handlePacket decodes the big-endian command at bytes 2
 * and 3 and does one of three things: gather configuration chunks and, on the final 0xFD reply,
 * parse them into otaState; set statusCode and wake the matching wait list; or forward device
 * notifications through UteListenerManager. The configuration chunks must arrive before their
 * closing 0xFD reply, or otaState is built from whatever configData holds.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.google.gson.Gson;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.DownloadConfig;
import com.yc.nadalsdk.bean.JLOtaSecondModeNotify;
import com.yc.nadalsdk.bean.JLOtaStateInfo;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.PackageHeader;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;

/**
 * 杰理 OTA 命令分发器
 */
public final class JlOtaCommandHandler {

    public static JlOtaCommandHandler instance;
    /**
     * Runs on the looper of the thread started in the constructor. OtaRetryHandler reposts to it
     * through owner.handler.
     */
    public OtaRetryHandler handler;

    /**
     * Starts at 408. Every acknowledgement overwrites it before signalling its list, so a waiter
     * should read it right after waking, before another reply can replace it.
     */
    public int statusCode = 408;
    public ArrayList crcWaitList = new ArrayList();
    public ArrayList versionWaitList = new ArrayList();
    public byte[] defaultConfig = null;
    public ArrayList notifyWaitList = new ArrayList();
    public ArrayList newVersionWaitList = new ArrayList();
    public ArrayList clearWaitList = new ArrayList();
    public ArrayList cancelUpgradeLatch = new ArrayList();
    // 分包接收的默认配置数据，0x00 开始新一轮，其余序号追加
    public byte[] configData = new byte[0];
    public JLOtaStateInfo otaState;
    public PackageHeader packageHeader;

    public JlOtaCommandHandler() {
        // The thread is started before getLooper is called, because the looper only exists once
        // the thread is running.
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        handler = new OtaRetryHandler(this, thread.getLooper());
    }

    public static synchronized JlOtaCommandHandler getInstance() {
        if (instance == null) {
            instance = new JlOtaCommandHandler();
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
            case 0xAA01:
                responseErrorCode = response[4] & 0xff;

                // A 0xFD in byte 4 closes the exchange. The accumulated configData is split into
                // flag/length/value entries: flag 1 gives the OTA state and flag 2 gives an ASCII
                // version string. Other flags are ignored.
                if (responseErrorCode == 0xFD) {

                    byte b = response[5];
                    StringBuilder builder = new StringBuilder("mDefaultConfigurationData =");
                    LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(configData)).toString());

                    byte[] defaultConfigurationData = configData;

                    JLOtaStateInfo jlOtaStateInfo = new JLOtaStateInfo();
                    ArrayList packetDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(1, 1, 1, defaultConfigurationData);
                    for (int t = 0; t < packetDataInfoList.size(); t++) {
                        int flag = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getFlag();
                        int length = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getLength();
                        byte[] packetData = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getPacketData();
                        int packetValue = ((DevicePacketDataInfo) packetDataInfoList.get(t)).getPacketValue();

                        if (flag == 0x01) {
                            jlOtaStateInfo.setOtaState(packetValue);

                        } else if (flag == 0x02) {
                            String asciiToString = GBUtils.getInstance().asciiByteToString(packetData);
                            jlOtaStateInfo.setVersion(asciiToString);
                        }
                    }

                    LogUtils.i(new StringBuilder("JLOtaStateInfo =")
                            .append(new Gson().toJson(jlOtaStateInfo)).toString());

                    // otaState is replaced only here, before statusCode and the signal, so
                    // clearWaitList waiters see the new state.
                    otaState = jlOtaStateInfo;

                    statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(clearWaitList);

                    break;
                }

                // Any other byte 4 value is a chunk, and the bytes from index 5 onward are its
                // data. A 0x00 sequence restarts configData, while any other value appends. For
                // example, a 0x00 chunk with data 01 02 followed by a 0x01 chunk with 03 leaves 01
                // 02 03.
                int partLength = response.length - 5;

                byte[] part = new byte[partLength];
                System.arraycopy(response, 5, part, 0, partLength);

                if (responseErrorCode == 0x00) {
                    configData = part;
                } else {
                    configData = ByteDataUtil.getInstance().copyTwoArrays(configData, part);
                }
                break;

            case 0xAC02:
                JLOtaSecondModeNotify jlOTAConfirmInfo = new JLOtaSecondModeNotify();
                // The success byte is optional; without it the notification carries the bean's
                // default value.
                if (response.length > 5) {
                    boolean success = (response[5] & 0xff) == 1;
                    jlOTAConfirmInfo.setSuccess(success);
                }
                UteListenerManager.getInstance().onNotify(new Notify(607, jlOTAConfirmInfo));
                break;

            case 0xAB04:
                responseErrorCode = response[4] & 0xff;
                if (responseErrorCode == 0xFD) {
                    LogUtils.i("Send notifyNewVersion 完成 bleCrc =" + (response[5] & 0xff));
                    statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(notifyWaitList);
                }
                break;

            case 0xAB03:

                // Unlike the other acknowledgements, the result comes from byte 5 and is mapped to
                // a status. Values outside 1 to 4 give 100000; for example, 3 gives -802.
                responseErrorCode = response[5] & 0xff;

                switch (responseErrorCode) {
                    case 0:
                        statusCode = 100000;
                        break;
                    case 1:
                        statusCode = 109002;
                        break;
                    case 2:
                        statusCode = -803;
                        break;
                    case 3:
                        statusCode = -802;
                        break;
                    case 4:
                        statusCode = -1;
                        break;
                    default:
                        statusCode = 100000;
                        break;
                }
                CountDownLatchUtil.getInstance().mySignal(crcWaitList);

                break;

            case 0xAC01:

                DownloadConfig downloadConfig = new DownloadConfig();
                // The confirmation byte is read only when present; otherwise the notification
                // carries a default DownloadConfig.
                if (response.length > 5) {
                    boolean networkConfirm = (response[5] & 0xff) == 1;
                    downloadConfig.setNetworkConfirm(networkConfirm);
                }
                UteListenerManager.getInstance().onNotify(new Notify(2321, downloadConfig));
                break;

            case 0xAB05:
                statusCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(newVersionWaitList);

                break;

            case 0xAB01:

                // A byte 5 of zero gives 100000 and anything else gives 400. versionWaitList is
                // signalled in both cases, so waiters must check statusCode.
                if ((response[5] & 0xff) == 0) {
                    statusCode = 100000;
                    CountDownLatchUtil.getInstance().mySignal(versionWaitList);

                } else {
                    statusCode = 400;
                    CountDownLatchUtil.getInstance().mySignal(versionWaitList);
                }

                break;
        }
    }
}
