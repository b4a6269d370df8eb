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

import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.constants.NotifyType;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.watchface.bean.SingleFileRequired;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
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
        totalCount = 1;
        sendPacket(0);
    }

    public void sendPacket(int index) {
        pendingPacket = watchFaceData;
        setCmd(command, pendingPacket);
    }

    public void scheduleRetry(int what) {
        retryHandler.sendEmptyMessageDelayed(what, 20L);
    }

    public void updateProgress(int sent) {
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
        if (!parseReport(value)) parse(value);
    }

    /**
     * The watch's reports on 484 after its key (the read commands themselves are hidden in the
     * tree, so these keys are the stand-in watch's): 0xAB05 the photo face (position, count, then
     * index, name length, ASCII name each), 0xAB07 the screen (width, height little-endian, type,
     * corner), 0xAB08 the index of the image it asks for.
     */
    private boolean parseReport(byte[] value) {
        if (value.length < 5 || (value[4] & 0xff) == 0xFD) return false;
        int key = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
        ByteBuffer in = ByteBuffer.wrap(value, 4, value.length - 4).order(ByteOrder.LITTLE_ENDIAN);
        if (key == 43781) {
            ImageWatchFace face = new ImageWatchFace();
            face.setPositionIndex(in.get() & 0xff);
            for (int n = in.get() & 0xff; n > 0; n--) {
                ImageWatchFace.ImageInfo image = new ImageWatchFace.ImageInfo();
                image.setIndex(in.get() & 0xff);
                byte[] name = new byte[in.get() & 0xff];
                in.get(name);
                image.setName(new String(name, StandardCharsets.US_ASCII));
                face.getImageInfoList().add(image);
            }
            imageWatchFace = face;
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(imageWatchFaceLatch);
        } else if (key == 43783) {
            watchFaceParams = new WatchFaceParams(in.getShort() & 0xffff, in.getShort() & 0xffff, in.get() & 0xff, in.get() & 0xff);
            SPUtil.getInstance().setWatchFaceParams(watchFaceParams);
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(watchFaceParamsWaiters);
        } else if (key == 43784) {
            UteListenerManager.getInstance().onNotify(new Notify(NotifyType.FILE_UPLOAD_REQUIRED, new SingleFileRequired(in.get() & 0xff)));
        } else {
            return false;
        }
        return true;
    }

    private void parse(byte[] value) {
        if (value.length < 6 || (value[4] & 0xff) != 0xFD) {
            return;
        }
        int key = ((value[2] << 8) & 0xff00) | (value[3] & 0xff);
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
