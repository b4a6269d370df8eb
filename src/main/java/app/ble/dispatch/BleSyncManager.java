/*
 * Each instance starts its own handler thread for BleSyncPollHandler. sendEachUpgradeBag writes
 * one packet and posts message 2 twenty milliseconds later, and setProgressIndex moves on to the
 * next packet or finishes. Replies to the GPS keys come through parseResponse, which sets a result
 * and releases the waiting callers.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.yc.nadalsdk.bean.EphemerisParams;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;

import java.util.ArrayList;
import java.util.Arrays;

import app.ble.command.BleConnection;

/**
 * GPS and ephemeris exchange with the watch (command 489): GPS parameters (0xAB01), phone
 * coordinates (0xAB02) and the ephemeris upload, sent as it is in packets of MTU minus 5 bytes.
 */
public final class BleSyncManager {
    public static BleSyncManager instance;
    public int status = 408;
    public int resultCode = 408;
    public EphemerisParams ephemerisParams;
    public byte[] receiveBuffer = new byte[0];
    public ArrayList ephemerisLatch = new ArrayList();
    public ArrayList gpsParamsLatch = new ArrayList();
    public ArrayList gpsLatch = new ArrayList();
    public FileService.MultiCallback callback;
    public byte[] ephemerisBytes;
    public byte[] currentRequest;
    public int textDataIndex;
    public boolean isCanceled;
    public boolean isStopped;
    public int retryCount;
    public int upgradeBag;
    public int mtu;
    public int progressIndex;
    public int totalCount;
    public BleSyncPollHandler handler;

    public BleSyncManager() {
        HandlerThread thread = new HandlerThread("BleSyncManager");
        thread.start();
        handler = new BleSyncPollHandler(this, thread.getLooper());
    }

    public static synchronized BleSyncManager getInstance() {
        if (instance == null) {
            instance = new BleSyncManager();
        }
        return instance;
    }

    /** Writes packet index of ephemerisBytes; the next goes after the watch's pause. */
    public void sendEachUpgradeBag(int index) {
        // The packet size is mtu minus 5, but at least 1, so an mtu of 5 or less never divides by
        // zero. Example: mtu 185 gives 180 bytes, and 1000 bytes make 6 packets, the last of 100
        // bytes.
        int size = Math.max(mtu - 5, 1);
        totalCount = (ephemerisBytes.length + size - 1) / size;
        // A cancel, a stop or an index past the end writes nothing and schedules nothing more.
        if (isCanceled || isStopped || index >= totalCount) {
            return;
        }
        progressIndex = index;
        int from = index * size;
        currentRequest = Arrays.copyOfRange(ephemerisBytes, from, Math.min(from + size, ephemerisBytes.length));
        BleConnection.getInstance().write(currentRequest);
        upgradeBag = index + 1;
        sendRequest(2);
    }

    public void sendRequest(int what) {
        handler.sendEmptyMessageDelayed(what, 20L);
    }

    public void setProgressIndex(int index) {
        textDataIndex = index;
        // totalCount is worked out only in sendEachUpgradeBag, so before the first packet it is 0
        // and any index goes straight to completion.
        if (index < totalCount) {
            sendEachUpgradeBag(index);
        } else {
            currentRequest = null;
            callback.onCompleted("");
        }
    }

    public void parseResponse(byte[] value) {
        if (value.length < 5) {
            return;
        }
        // Bytes 2 and 3 form a big-endian key: 0xAB followed by 0x01 gives 43777, which is 0xAB01.
        int key = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
        // 0xAB01 counts only with 0xFD in byte 4. 0xAB02 is accepted whatever byte 4 holds, and it
        // sets resultCode, not status.
        if (key == 43777 && (value[4] & 0xff) == 0xFD) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(gpsParamsLatch);
        } else if (key == 43778) {
            resultCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(gpsLatch);
        }
    }
}
