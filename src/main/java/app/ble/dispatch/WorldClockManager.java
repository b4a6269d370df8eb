/*
 * Receives world-clock data from the device and tracks replies for waiting senders. onDataReceived
 * switches on the big-endian type in bytes 2–3. 0xAB01 with 0xFD in byte 4 signals callLatch, and
 * 0xAA02 stores byte 5 in clockState and signals configLatch. 0xAA01 frames are gathered into
 * defaultConfigData by chunk index until 0xFD, when the buffer is parsed into cityList and
 * clockLatch is signalled. Each signalling case first sets status to 100000.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.WorldClockInfo;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;

/**
 * 世界时钟（城市列表）管理器。
 */
public final class WorldClockManager {

    public int status = 0x0198;
    public static WorldClockManager instance = null;

    /**
     * Lazy singleton; it is synchronized so concurrent first calls share one instance.
     */
    public static synchronized WorldClockManager getInstance() {
        if (null == instance) {
            instance = new WorldClockManager();
        }
        return instance;
    }

    public ArrayList callLatch        = new ArrayList();
    public ArrayList clockLatch       = new ArrayList();

    // 世界时钟默认配置数据分包缓存
    public byte[] defaultConfigData = new byte[0];
    /**
     * Replaced whole by each completed 0xAA01 transfer, and null until the first one completes.
     */
    public ArrayList<WorldClockInfo> cityList;

    // 设备应答 0xAA02 时的等待锁与返回状态
    public ArrayList configLatch = new ArrayList();
    public int clockState;

    // =========================================================================
    // 通知监听
    // =========================================================================
    public final void onDataReceived(byte[] data) {
        int dataType = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);

        switch (dataType) {
            case 0xAB01: // 数据发送完成
                if ((data[4] & 0xFF) != 0xFD) {
                    return;
                }
                LogUtils.i("SendCallData \u5b8c\u6210 bleCrc =" + (data[5] & 0xFF));
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(callLatch);
                return;

            case 0xAA01: // 世界时钟默认配置数据分包
                // Chunk index: 0 replaces the buffer with the bytes from 5 on, other values
                // append, and 0xFD parses the buffer.
                int index3 = data[4] & 0xFF;

                if (index3 == 0xFD) {
                    int crc = data[5] & 0xFF;
                    StringBuilder debug = new StringBuilder("mDefaultConfigurationData =");
                    LogUtils.i(debug.append(GBUtils.getInstance().bytes2HexString(defaultConfigData)).toString());

                    // Flag 1 opens a new city and pushes the previous one. Flag 2 sets the zone on
                    // the current city, creating one if none is open. The last open city is pushed
                    // after the loop.
                    WorldClockInfo worldClockInfo = null;
                    ArrayList<DevicePacketDataInfo> devicePacketDataInfos =
                            ByteDataUtil.getInstance().analysisDeviceData(2, 1, 1, defaultConfigData);
                    ArrayList<WorldClockInfo> cities = new ArrayList<>();

                    for (int i = 0; i < devicePacketDataInfos.size(); i++) {
                        int type  = devicePacketDataInfos.get(i).getFlag();
                        byte[] value = devicePacketDataInfos.get(i).getPacketData();
                        switch (type) {
                            case 1: // 城市名称
                                if (worldClockInfo != null) {
                                    cities.add(worldClockInfo);
                                }
                                worldClockInfo = new WorldClockInfo();
                                String cityName = GBUtils.getInstance().unicode2String(value);
                                worldClockInfo.setCityName(cityName);
                                break;
                            case 2: // 时区
                                // Byte 0 holds the whole hours with its top bit as the sign, and
                                // byte 1 holds hundredths. So 0x88, 30 gives 8 + 0.30 = 8.3, while
                                // 0x05, 0 gives -5.0. The value needs at least two bytes.
                                float timeZone = value[0] & 0XFF;
                                float fraction = (float) (value[1] & 0XFF) / 100;
                                float sendTimeZone;
                                if (timeZone >= 128) { // 最高位为 1：正时区
                                    timeZone -= 128;
                                    sendTimeZone = timeZone + fraction;
                                } else { // 负时区
                                    sendTimeZone = -timeZone - fraction;
                                }
                                if (worldClockInfo == null) {
                                    worldClockInfo = new WorldClockInfo();
                                }
                                worldClockInfo.setTimeZone(sendTimeZone);
                                break;
                            default:
                                break;
                        }
                    }
                    if (worldClockInfo != null) {
                        cities.add(worldClockInfo);
                    }
                    cityList = cities;
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(clockLatch);
                    return;
                }
                byte[] bytes = new byte[data.length - 5];
                System.arraycopy(data, 5, bytes, 0, bytes.length);
                if (index3 == 0) {
                    defaultConfigData = bytes;
                } else {
                    defaultConfigData = ByteDataUtil.getInstance().copyTwoArrays(defaultConfigData, bytes);
                }
                return;

            case 0xAA02: // 设备应答，附带状态
                clockState = data[5] & 0xff;
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(configLatch);
                break;
            default:
        }
    }
}
