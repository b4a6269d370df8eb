/*
 * Singleton that writes BLE commands through BleConnection from a queue that the enqueue methods
 * fill by posting to SubPackageHandler. An item whose cmdHead or flag is zero is written as one
 * frame. Any other item is split into frames, each a 5-byte header (cmdHead, flag, section index)
 * plus up to MTU minus 5 data bytes. All frame bytes are XORed into checksum, and a checksum frame
 * closes the payload. Frames go out one per handler message, and the fields from cmdHead to
 * section describe the single split payload in flight.
 */
package transport;

import android.os.HandlerThread;
import android.os.Message;

import com.yc.nadalsdk.bean.SubPackageInfo;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import app.ble.command.BleConnection;

import java.util.ArrayList;

/**
 * Serialises BLE writes: one item leaves the queue at a time, and sendFinished stays false until a
 * split payload's checksum frame has been written (an empty one writes nothing), so later items wait.
 */
public final class SubPackageUtil {

    public static SubPackageUtil instance;
    public SubPackageHandler handler;

    /**
     * Written as big-endian 16-bit values into bytes 0 to 3 of every frame, e.g. 0x1234 becomes
     * 0x12, 0x34.
     */
    public int cmdHead;
    public int flag;
    public byte[] sendData = null;
    public byte[] singleData = null;
    /**
     * Set once the last data frame is out, so the next sendNextSection call sends the checksum
     * frame instead of data.
     */
    public boolean sendDataFd = false;
    public boolean sendFinished = true;
    /**
     * Covers every byte of every data frame of one payload, headers included. It is cleared when a
     * payload starts and after its checksum frame.
     */
    public int checksum = 0; //异或校验和
    /**
     * Index of the next data frame; only its low 8 bits are written as byte 4.
     */
    public int section = 0;

    public ArrayList<SubPackageInfo> queue = new ArrayList<>();

    public SubPackageUtil() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        handler = new SubPackageHandler(this,thread.getLooper());
    }

    public synchronized static SubPackageUtil getInstance() {
        if (null == instance) {
            instance = new SubPackageUtil();
        }
        return instance;
    }

    /**
     * 截取指定长度的Hex char串用于写入日志
     *
     * @param data 需要写入的数据
     * @return Hex char串 最多10个
     */
    public static String toHexPreview(byte[] data) {
        String hex = GBUtils.getInstance().bytes2HexString(data);
        return (hex.length() > 10) ? hex.substring(0, 10) : hex;
    }

    /**
     * 检查发送剩余包并发送异或校验值
     *
     * @param mAppCrc 异或校验值
     */
    public void sendAppCrc(int mAppCrc) {
        // Same 4-byte header as data frames, then 0xFD where data frames hold the section, then
        // the checksum's low 8 bits.
        byte[] stringBuffer = new byte[6];
        stringBuffer[0] = (byte) (cmdHead >> 8 & 0xFF);
        stringBuffer[1] = (byte) (cmdHead & 0xFF);
        stringBuffer[2] = (byte) (flag >> 8 & 0xFF);
        stringBuffer[3] = (byte) (flag & 0xFF);
        stringBuffer[4] = (byte) 0xFD;//sub-package params.
        stringBuffer[5] = (byte) mAppCrc;
        LogUtils.debug("SubPackageUtil--", "sendDataFD mAppCrc =" + (mAppCrc & 0xFF));
        LogUtils.debug("SubPackageUtil--", "分包写的指令 3=" + toHexPreview(stringBuffer));
        BleConnection.getInstance().write(stringBuffer);
        // Cleared before processQueue so the next queued item can start at once on this thread.
        sendFinished = true;
        checksum = 0; //prepare for next data sending.
        processQueue(true);
    }

    /**
     * 队列执行
     * @param isFistExecute 仅用于日志输出
     */
    public void processQueue(boolean isFistExecute){
        synchronized (this) {
            LogUtils.i("SubPackageUtil--", "当前队列 isSendFinish =" + sendFinished + ",isSub="+isFistExecute);
            // While a payload is in flight the call does nothing. The item waits until that
            // payload's last step calls processQueue again.
            if (queue != null && queue.size() > 0) {
                if(sendFinished) {
                    sendFinished = false;
                    SubPackageInfo subPackageInfo = queue.get(0);
                    int cmdHead = subPackageInfo.getCmdHead();
                    int flag = subPackageInfo.getFlag();
                    if (cmdHead == 0x00 || flag == 0x00) {
                        //不需要分包,直接发送消息
                        singleData = subPackageInfo.getmAllSendData();
                        queue.remove(0);
                        // Java monitors are reentrant, so the nested lock and the recursive
                        // processQueue go through. Consecutive unsplit items are written one after
                        // another in nested calls until the queue empties or a split item starts.
                        synchronized (this) {
                            BleConnection.getInstance().write(singleData);
                            sendFinished = true;
                            processQueue(false);
                        }
                    }else {
                        //需要分包
                        checksum = 0;
                        sendData = subPackageInfo.getmAllSendData();
                        this.cmdHead = subPackageInfo.getCmdHead();
                        this.flag = subPackageInfo.getFlag();
                        queue.remove(0);
                        // Writes the first frame now; the rest follow through handler posts.
                        sendNextSection();
                    }
                }
            }
        }
    }

    /**
     * 加入发送队列
     */
    public synchronized void enqueueSubPackage(int cmdHead,int flag,byte[] data) {
        // data must be non-null, as its length is logged.
        LogUtils.i("SubPackageUtil--", "要分包的数据=" + Integer.toHexString(cmdHead) + "," + Integer.toHexString(flag) + "," + data.length + "," + GBUtils.getInstance().bytes2HexString(data));
        SubPackageInfo subPackageInfo = new SubPackageInfo(cmdHead, flag, data);
        Message message = new Message();
        message.what = 2;
        message.obj = subPackageInfo;
        handler.sendMessage(message);
    }

    /**
     * 加入发送队列-单条数据
     */
    public synchronized void enqueueRawHex(String data) {
        LogUtils.i("SubPackageUtil--", "不分包的数据=" + data);
        // Queued as what 1, yet processQueue still decides from the item's cmdHead and flag
        // whether it is written whole.
        SubPackageInfo subPackageInfo = new SubPackageInfo(GBUtils.getInstance().hexStringToBytes(data));
        Message message = new Message();
        message.what = 1;
        message.obj = subPackageInfo;
        handler.sendMessage(message);
    }

    /**
     * 加入发送队列-单条数据
     */
    public synchronized void enqueueRaw(byte[] data) {
        LogUtils.i("SubPackageUtil--", "不分包的数据=" + GBUtils.getInstance().bytes2HexString(data));
        SubPackageInfo subPackageInfo = new SubPackageInfo(data);
        Message message = new Message();
        message.what = 1;
        message.obj = subPackageInfo;
        handler.sendMessage(message);
    }

    /**
     * 发送分包数据,发送的数据长度根据手机MTU除去5的获得
     *
     */
    public synchronized void sendNextSection() {
        // A null payload returns without scheduling another frame.
        if (null == sendData) return;
        byte[] sendBytes;
        // Example: MTU 23 gives max 18, so 40 bytes become sections 0 and 1 with 18 bytes and
        // section 2 with 4 (sendCount 2, lastCount 4), then the checksum frame. The MTU must
        // exceed 5; with 5, max is 0 and the division throws ArithmeticException.
        int max = SPUtil.getInstance().getPhoneMtu() - 5;
        int length = sendData.length;
        int sendCount = length / max;//分包发送的次数
        int lastCount = length % max;//分包最后一条的数据的长度
        LogUtils.debug("SubPackageUtil--", "max=" + max + ",length=" + length + ",sendCount=" + sendCount + ",lastCount=" + lastCount + ",section=" + section + ",isSendDataFD=" + sendDataFd + ",ThreadId=" + Thread.currentThread().getId());
        //第一包到倒数第二包
        if (section < sendCount) {
            sendBytes = new byte[max + 5];
            sendBytes[0] = (byte) (cmdHead >> 8 & 0xff);
            sendBytes[1] = (byte) (cmdHead & 0xff);
            sendBytes[2] = (byte) (flag >> 8 & 0xff);
            sendBytes[3] = (byte) (flag & 0xff);
            sendBytes[4] = (byte) section;

            // Frame n carries bytes n*max through (n+1)*max - 1 of sendData.
            System.arraycopy(sendData, section * max, sendBytes, 5, max);
            for (byte aSendBytes : sendBytes) {
                checksum = checksum ^ aSendBytes;
            }
            LogUtils.debug("SubPackageUtil--", "分包写的指令 1=" + toHexPreview(sendBytes));
            BleConnection.getInstance().write(sendBytes);
            section += 1;
            // With an exact multiple, e.g. 36 bytes and max 18, the full frame at section 1 is the
            // last, so no short frame follows.
            if (lastCount == 0) {
                sendDataFd = true;
            }
        } else {
            //最后一包
            if (sendDataFd) {
                //发送完毕，让device校验数据
                sendDataFd = false;
                // Resets per-payload state before sendAppCrc, which may start the next split
                // payload at once, so that payload starts again at section 0.
                section = 0;
                sendAppCrc(checksum);
                return;
            } else {
                if (lastCount == 0) {
                    // Reached only for empty data (sendCount 0 and lastCount 0): no data frame and
                    // no checksum frame are written, and the next item in the queue may go.
                    sendFinished = true;
                    processQueue(false);
                    return;
                }
                sendBytes = new byte[lastCount + 5];
                sendBytes[0] = (byte) (cmdHead >> 8 & 0xff);
                sendBytes[1] = (byte) (cmdHead & 0xff);
                sendBytes[2] = (byte) (flag >> 8 & 0xff);
                sendBytes[3] = (byte) (flag & 0xff);
                sendBytes[4] = (byte) section;

                System.arraycopy(sendData, section * max, sendBytes, 5, lastCount);
                for (byte aSendBytes : sendBytes) {
                    checksum = checksum ^ aSendBytes;
                }

                LogUtils.i("SubPackageUtil--", "分包写的指令 2=" + toHexPreview(sendBytes));
                BleConnection.getInstance().write(sendBytes);

                section += 1;
                // The next call then goes to the checksum branch.
                sendDataFd = true;
            }
        }

        // The next frame goes out as the handler's next message, as a link takes one write after
        // another, until the checksum branch returns.
        handler.post(this::sendNextSection);
    }
}
