/*
 * Holds the shared state for command exchanges with the watch. One lazily created instance keeps
 * the receive and send buffers, many work queues, cached device settings and one latch list per
 * kind of request, all public so other classes can read and fill them. The constructor starts a
 * dedicated HandlerThread whose looper drives a CommandBusyRetryHandler. The static helpers decode
 * the length field and the switch entries of device frames. sendCommand writes a one-byte setting,
 * blocks until settingLatch is released and returns whatever status is stored at that moment.
 */
package app.ble.dispatch;

import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import transport.SubPackageUtil;
import android.os.HandlerThread;

import com.yc.nadalsdk.bean.DefaultConfiguration;
import com.yc.nadalsdk.bean.FindWearState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.ScreenAutoLightSwitch;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;

/**
 * 蓝牙通信指令类
 */
public final class BleCommandManager {
    public static BleCommandManager instance;
    /**
     * Starts at 408 and is set back to 408 by sendCommand before each send, so the value seen
     * after the wait is the one the caller gets.
     */
    public int status = 408;
    public byte[] recvBuffer = new byte[0];
    public ArrayList pendingFrames = new ArrayList();
    public byte[] sendBuffer = new byte[0];
    public ArrayList responseQueue = new ArrayList();
    public ArrayList dataQueue = new ArrayList();
    public ArrayList callbackQueue = new ArrayList();
    public ArrayList commandQueue = new ArrayList();
    public ArrayList pendingQueue = new ArrayList();
    public int retryLimit = 5;
    public ArrayList listeners = new ArrayList();
    public FindWearState findWearState;
    public ScreenAutoLightSwitch screenAutoLightSwitch;
    public DefaultConfiguration defaultConfiguration;
    public byte[] defaultConfigurationData = new byte[0];
    public byte[] deviceSupportLanguageListData = new byte[0];
    public ArrayList<Integer> deviceSupportLanguageList = new ArrayList<>();
    public ArrayList<Integer> valueList = new ArrayList<>();
    public ArrayList<DevicePacketDataInfo> switchInfo;
    public int key43528Value;
    public int key43529Value;
    /**
     * Each ...Latch list is the key a request waits on through CountDownLatchUtil. sendCommand
     * shows the pattern with settingLatch: myWait blocks on the list, and removeCountDownLatch
     * then drops it.
     */
    public ArrayList defaultConfigurationLatch = new ArrayList();
    public ArrayList supportLanguageListLatch = new ArrayList();
    public ArrayList screenAutoLightLatch = new ArrayList();
    public ArrayList findWearStateLatch = new ArrayList();
    public ArrayList setLanguageLatch = new ArrayList();
    public ArrayList switchInfoLatch = new ArrayList();
    public ArrayList valueListLatch = new ArrayList();
    public ArrayList key43525Latch = new ArrayList();
    public ArrayList key43528Latch = new ArrayList();
    public ArrayList key43529Latch = new ArrayList();
    public ArrayList key43783Latch = new ArrayList();
    public ArrayList key43784Latch = new ArrayList();
    public ArrayList key43785Latch = new ArrayList();
    public ArrayList key43786Latch = new ArrayList();
    public ArrayList key43787Latch = new ArrayList();
    public int languageSizeMax;
    public ArrayList languageSizeMaxLatch = new ArrayList();
    public int screenOnDuration;
    public ArrayList screenOnDurationLatch = new ArrayList();
    public ArrayList<Integer> screenOnDurationList = new ArrayList<>();
    public ArrayList screenOnDurationListLatch = new ArrayList();
    public ArrayList lengthUnitsLatch = new ArrayList();
    public ArrayList sleepQueue = new ArrayList();
    public ArrayList packetQueue = new ArrayList();
    public int retryCount = 0;
    public ArrayList scanResults = new ArrayList();
    public ArrayList deviceList = new ArrayList();
    public ArrayList serviceList = new ArrayList();
    public ArrayList characteristicList = new ArrayList();
    public ArrayList settingLatch = new ArrayList();
    public ArrayList writeQueue = new ArrayList();
    public ArrayList notifyQueue = new ArrayList();
    public ArrayList readQueue = new ArrayList();
    public ArrayList errorQueue = new ArrayList();
    public int maxConcurrent = 2;
    public CommandBusyRetryHandler handler;

    /**
     * Every construction starts another HandlerThread, and nothing here quits it. The retry
     * handler runs its messages on that thread, not on the caller's.
     */
    public BleCommandManager() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        handler = new CommandBusyRetryHandler(this, thread.getLooper());
    }

    /**
     * Synchronized so that two threads calling at once can't both see null and build two managers.
     */
    public static synchronized BleCommandManager getInstance() {
        if (instance == null) {
            instance = new BleCommandManager();
        }
        return instance;
    }

    // Byte 4 tells how many big-endian length bytes follow it
    public static int parseLength(byte[] bSrou) {
        // Returns 0 for a null or short array and when byte 4 is 0. Otherwise the array must hold
        // at least 5 + count bytes for the reads below.
        if (bSrou == null || bSrou.length < 5) {
            return 0;
        }
        // Masking with 255 turns the signed byte into 0 to 255, so a count byte of 0xFF isn't read
        // as -1.
        int offset = bSrou[4] & 255;
        if (offset == 0) {
            return 0;
        }
        if (offset == 1) {
            return bSrou[5] & 255;
        }
        // A count of 3 reads three bytes, and any count other than 0 to 3 reads four. Example:
        // count 2 with bytes 5 and 6 equal to 0x01 and 0x02 gives (1 << 8) | 2 = 258.
        if (offset != 2) {
            return offset != 3 ? ((bSrou[5] & 255) << 24) | ((bSrou[6] & 255) << 16) | ((bSrou[7] & 255) << 8) | (bSrou[8] & 255) : ((bSrou[5] & 255) << 16) | ((bSrou[6] & 255) << 8) | (bSrou[7] & 255);
        }
        return ((bSrou[5] & 255) << 8) | (bSrou[6] & 255);
    }

    /** The switch states of a 0xAA0D answer, as TLV entries after the 5-byte header. */
    public static ArrayList<DevicePacketDataInfo> parseSwitchInfo(byte[] value) {
        return ByteDataUtil.getInstance().analysisDeviceData(5, 1, 1, value);
    }

    public final Response sendCommand(int key, int value) {
        this.status = 408;
        // A fixed three-byte prefix, then the key, a 1 and the value. Key and value are cut to
        // their low 8 bits, so 300 is sent as 44.
        byte[] cmd = {1, -91, -85, (byte) key, 1, (byte) value};
        SubPackageUtil.getInstance().enqueueRaw(cmd);
        CountDownLatchUtil.getInstance().myWait(this.settingLatch);
        // Removed after the wait ends, so a later sendCommand doesn't find this call's latch still
        // registered under settingLatch.
        CountDownLatchUtil.getInstance().removeCountDownLatch(this.settingLatch);
        return new Response<>(this.status);
    }
}
