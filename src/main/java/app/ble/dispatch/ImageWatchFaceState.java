/*
 * One instance, with its own handler thread for BleSendRetryHandler, keeps the watch-face objects,
 * their byte buffers and a latch list per request. setCmd is the single way out: it resets status
 * and hands the key and bytes to SubPackageUtil under command 483. startSend and updateProgress
 * drive a transfer of watchFaceData. parse routes the watch's end frames either to the retry
 * handler or to the 0xAB01 and 0xAB06 waiters.
 */
package app.ble.dispatch;

import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.watchface.bean.ApplyWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFace;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceInfo;
import com.yc.nadalsdk.watchface.bean.WatchFaceParams;

import java.io.File;
import java.util.ArrayList;

import transport.SubPackageUtil;

/**
 * Watch-face state and transfers (command 483; the watch answers on 483 and 484). A file goes
 * out as one sub-packaged payload under its command key; the watch's 0xFD end frame for that key
 * counts it sent, then the caller waiting on latch is released.
 */
public final class ImageWatchFaceState {
    public static ImageWatchFaceState instance;
    public int status = 408;
    public FileService.Callback fileCallback;
    public FileService.Callback progressListener;
    public File watchFaceFile;
    public byte[] downloadBuffer = new byte[0];
    public byte[] imageWatchFaceBuffer = new byte[0];
    public byte[] watchFaceData = new byte[0];
    public byte[] watchFaceParamsData = new byte[0];
    public ImageWatchFace imageWatchFace;
    public ApplyWatchFace applyWatchFace;
    public ImageWatchFaceConfig imageConfig;
    public WatchFaceInfo watchFaceInfo;
    public WatchFaceParams watchFaceParams;
    public ArrayList downloadLatch = new ArrayList();
    public ArrayList imageWatchFaceLatch = new ArrayList();
    public ArrayList applyWatchFaceLatch = new ArrayList();
    public ArrayList imageLatch = new ArrayList();
    public ArrayList watchFaceInfoWaiters = new ArrayList();
    public ArrayList watchFaceParamsWaiters = new ArrayList();
    public ArrayList waitLatch = new ArrayList();
    public ArrayList latch = new ArrayList();
    public int command;
    public int type;
    public byte[] pendingPacket;
    public int retryCount;
    public int sentCount;
    public int totalCount;
    public BleSendRetryHandler retryHandler;

    public ImageWatchFaceState() {
        HandlerThread thread = new HandlerThread("ImageWatchFaceState");
        thread.start();
        retryHandler = new BleSendRetryHandler(this, thread.getLooper());
    }

    public static synchronized ImageWatchFaceState getInstance() {
        if (instance == null) {
            instance = new ImageWatchFaceState();
        }
        return instance;
    }

    public void setCmd(int key, byte[] data) {
        // Resetting first means a 100000 left from an earlier reply is not read as this command's
        // answer.
        status = 408;
        SubPackageUtil.getInstance().enqueueSubPackage(483, key, data);
    }

    public void sendCommand(int key, byte[] data) {
        setCmd(key, data);
    }

    /** Starts sending watchFaceData under command. */
    public void startSend() {
        retryCount = 0;
        sentCount = 0;
        // totalCount is 1 because the whole of watchFaceData goes as one payload.
        totalCount = 1;
        sendPacket(0);
    }

    public void sendPacket(int index) {
        // Every call sends all of watchFaceData under the current command. Setting pendingPacket
        // is what lets parse treat an end frame as belonging to this transfer.
        pendingPacket = watchFaceData;
        setCmd(command, pendingPacket);
    }

    public void scheduleRetry(int what) {
        retryHandler.sendEmptyMessageDelayed(what, 20L);
    }

    public void updateProgress(int sent) {
        // With totalCount 1, updateProgress(0) sends the payload again and updateProgress(1)
        // finishes. On finishing, pendingPacket is cleared, status is set and the listener is told
        // before the latch waiters are released.
        if (sent < totalCount) {
            sendPacket(sent);
            return;
        }
        pendingPacket = null;
        status = 100000;
        if (progressListener != null) {
            progressListener.onCompleted();
        }
        CountDownLatchUtil.getInstance().mySignal(latch);
    }

    public void parseCommand483(byte[] value) {
        parse(value);
    }

    public void parseCommand484(byte[] value) {
        parse(value);
    }

    private void parse(byte[] value) {
        // The key comes big-endian from bytes 2 and 3.
        if (value.length < 6 || (value[4] & 0xff) != 0xFD) {
            return;
        }
        int key = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
        // A transfer in progress is checked first. While pendingPacket is set, an end frame for
        // command goes to the retry handler as message 2, even if command is 43777 or 43782.
        if (pendingPacket != null && key == command) {
            Message message = new Message();
            message.what = 2;
            retryHandler.sendMessage(message);
        } else if (key == 43777) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(waitLatch);
        } else if (key == 43782) {
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(imageLatch);
        }
    }
}
