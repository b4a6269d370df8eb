/*
 * Holds shared device and battery state, plus a status and latch lists for request and reply
 * waits. parseBatteryInfo turns a battery payload into a BatteryInfo: it reads entries through
 * ByteDataUtil.analysisDeviceData and copies each one by flag into the result.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.bean.BatteryInfo;
import com.yc.nadalsdk.bean.DeviceInfo;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;

import java.util.ArrayList;

/**
 * 设备信息与电池信息管理器。
 */
public final class DeviceInfoManager {

    public int status = 0x0198;
    public static DeviceInfoManager instance;

    public ArrayList batteryInfoLatch = new ArrayList();
    public ArrayList deviceInfoLatch = new ArrayList();

    /**
     * Lazy singleton; it is synchronized so that concurrent first calls share one instance.
     */
    public static synchronized DeviceInfoManager getInstance() {
        if (null == instance) {
            instance = new DeviceInfoManager();
        }
        return instance;
    }

    public byte[] deviceInfoData = new byte[0];
    public DeviceInfo deviceInfo;

    public BatteryInfo batteryInfo;

    // =========================================================================
    // 工具方法
    // =========================================================================
    public static BatteryInfo parseBatteryInfo(byte[] data) {
        ArrayList<DevicePacketDataInfo> devicePacketDataInfos =
                ByteDataUtil.getInstance().analysisDeviceData(5, 1, 1, data);
        BatteryInfo batteryInfo = new BatteryInfo();
        // Flags 1 to 6 map to the percentage, status, other percentage and the three charge times.
        // Unknown flags are skipped and absent ones keep BatteryInfo's defaults, so an empty list
        // yields a default object.
        for (int i = 0; i < devicePacketDataInfos.size(); i++) {
            int flag = devicePacketDataInfos.get(i).getFlag();
            int packetValue = devicePacketDataInfos.get(i).getPacketValue();
            switch (flag) {
                case 1: batteryInfo.setPercents(packetValue); break;
                case 2: batteryInfo.setStatus(packetValue); break;
                case 3: batteryInfo.setOtherPercents(packetValue); break;
                case 4: batteryInfo.setLastFullChargedTime(packetValue); break;
                case 5: batteryInfo.setLastChargedDurationTime(packetValue); break;
                case 6: batteryInfo.setLastChargedTime(packetValue); break;
                default: break;
            }
        }
        return batteryInfo;
    }
}
