/*
 * Exchanges contact, SMS-reply and call-reject data with the device over BLE. Incoming frames
 * enter onDataReceived, which switches on the big-endian type in bytes 2–3, reassembles multi-part
 * payloads, raises Notify events and, for replies, sets status to 100000 and signals the matching
 * latch list. The senders enqueue a frame through SubPackageUtil, block on that latch through
 * CountDownLatchUtil, and then return status in a Response. Contact and SMS transfers send one
 * chunk per call and report progress and completion to their listeners. The SMS chain is driven
 * forward by the 0xAB0A reply.
 */
package app.ble.dispatch;

import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;


import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.HangupOperation;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RejectMessage;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.listener.ContactsSyncListener;
import com.yc.nadalsdk.listener.SmsReplySyncListener;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import transport.SubPackageUtil;

import java.util.ArrayList;

/**
 * 通讯录同步、短信回复同步以及来电拒接/挂断通知的管理器。
 */
public final class ContactsSyncManager {

    /**
     * Shared by every operation: the senders that reset it set 0x0198 before sending, and any
     * reply case overwrites it with 100000, so a Response that still holds 0x0198 means no reply
     * case set it after the reset.
     */
    public int status = 0x0198;
    public static ContactsSyncManager instance;
    public ContactsSyncHandler handler;
    public byte[] contactsData = new byte[0];

    /**
     * Starts a dedicated HandlerThread, so work posted to handler, such as the SMS chunk chain,
     * runs on that thread's looper.
     */
    public ContactsSyncManager() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new ContactsSyncHandler(this, handlerThread.getLooper());
    }

    /**
     * Lazily builds the single shared instance. It is synchronized so two first callers cannot
     * each create one with its own HandlerThread.
     */
    public static synchronized ContactsSyncManager getInstance() {
        if (null == instance) {
            instance = new ContactsSyncManager();
        }
        return instance;
    }

    /**
     * These lists serve as keys for CountDownLatchUtil: callDataLatch pairs sendRejectMessage with
     * the 0xABAB reply, and contactLatch pairs sendSwitchCommand with the 0xAB05 reply.
     */
    public ArrayList callDataLatch = new ArrayList();
    public ArrayList contactLatch  = new ArrayList();

    // ── 通讯录同步 ─────────────────────────────────────────────────────────
    public ArrayList chunkAckLatch = new ArrayList();
    /**
     * contactChunks must be filled before sendContactChunk runs, and contactTotal is the progress
     * divisor, which stays 100 until it is set.
     */
    public int contactIndex = 0;
    public ArrayList contactChunks = null;
    public int contactTotal = 100;
    /**
     * Grows by MTU minus 5 for each 0xAB07 notice, not by the real chunk sizes.
     */
    public int sentContactBytes = 0;
    public ContactsSyncListener contactsListener;

    // ── 短信回复同步 ───────────────────────────────────────────────────────
    public ArrayList smsLatch      = new ArrayList();
    public ArrayList smsReplyLatch = new ArrayList();
    /**
     * smsIndex is advanced by the 0xAB0A reply, smsSentBytes by sendSmsChunk, and smsTotal divides
     * the reported progress.
     */
    public int smsIndex = 0;
    public ArrayList smsChunks = null;
    public int smsTotal = 100;
    public int smsSentBytes = 0;
    public SmsReplySyncListener smsListener;

    // =========================================================================
    // 通知监听
    // =========================================================================
    public final void onDataReceived(byte[] data) {
        // Type is the big-endian value of bytes 2 and 3, so bytes 0xAB, 0x05 give 0xAB05 = 43781.
        // Frames need at least 4 bytes, and 6 for the cases that read data[5].
        int dataType = ((data[2] << 8) & 0xFF00) | (data[3] & 0xFF);

        switch (dataType) {
            case 43781: // 0xAB05 开关指令应答
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(contactLatch);
                return;

            case 43782: { // 0xAB06 通讯录同步应答
                status = 100000;
                // Releases sendContactChunk, then forwards byte 5 as arg1 of a what=2 message to
                // the handler thread.
                CountDownLatchUtil.getInstance().mySignal(chunkAckLatch);
                int bleCrc2 = data[5] & 0xFF;
                Message msg2 = new Message();
                msg2.what = 2;
                msg2.arg1 = bleCrc2;
                handler.sendMessage(msg2);
                return;
            }

            case 43783: { // 0xAB07 通讯录分包进度
                // Each progress notice counts one MTU minus 5 bytes. For example, MTU 247 adds
                // 242, and with contactTotal 1000 two notices give 484*100/1000 = 48; min caps the
                // result at 100.
                int lengthAddress = SPUtil.getInstance().getPhoneMtu() - 5;
                sentContactBytes += lengthAddress;
                if (contactsListener != null) {
                    int progress = Math.min((sentContactBytes * 100) / contactTotal, 100);
                    contactsListener.onContactsSyncProgress(progress);
                }
                return;
            }

            case 43784: // 0xAB08 短信回复完成
                // Only 0xFD in byte 4 marks completion; any other value is ignored.
                if ((data[4] & 0xFF) == 0xFD) {
                    LogUtils.i("SmsReply \u5b8c\u6210 bleCrc =" + (data[5] & 0xFF));
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(smsLatch);
                }
                return;

            case 44033: { // 0xAC01 拒接短信号码
                // Byte 4 is the payload length, clamped to what the frame holds, so a 10-byte
                // frame claiming 20 bytes copies 5.
                int len3 = Math.min(data[4] & 0xFF, data.length - 5);
                byte[] numberbytes = new byte[len3];
                System.arraycopy(data, 5, numberbytes, 0, numberbytes.length);
                String number = GBUtils.getInstance().unicode2String(numberbytes);
                LogUtils.i("number =" + number);
                RejectMessage rejectMessage = new RejectMessage();
                rejectMessage.setNumber(number);
                Notify notify = new Notify(1026, rejectMessage);
                UteListenerManager.getInstance().onNotify(notify);
                return;
            }

            case 43785: // 0xAB09 短信回复同步应答
                status = 100000;
                CountDownLatchUtil.getInstance().mySignal(smsReplyLatch);
                return;

            case 43786: // 0xAB0A 短信回复分包应答，继续发送下一包
                // Each acknowledged SMS chunk triggers the next one on the handler's thread, as it
                // waits for a reply this receive path delivers. The chain ends when smsIndex
                // reaches smsChunks.size(), which reports state 2.
                if ((data[4] & 0xFF) == 0xFD) {
                    LogUtils.i("SmsReply \u5b8c\u6210 bleCrc =" + (data[5] & 0xFF));
                    // smsIndex is incremented inside the posted runnable, so it changes on the
                    // handler thread just before that chunk is sent.
                    handler.post(() -> sendSmsChunk(++smsIndex));
                }
                return;

            case 43947: // 0xABAB 拒接数据发送完成
                // 253 is 0xFD, the same completion marker the other cases test.
                if ((data[4] & 0xFF) == 253) {
                    LogUtils.i("SendCallData \u5b8c\u6210 bleCrc =" + (data[5] & 0xFF));
                    status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(callDataLatch);
                }
                return;

            case 44034: { // 0xAC02 拒接短信内容
                int len4 = Math.min(data[4] & 0xFF, data.length - 5);
                byte[] contentbytes = new byte[len4];
                System.arraycopy(data, 5, contentbytes, 0, contentbytes.length);
                String content = GBUtils.getInstance().unicode2String(contentbytes);
                LogUtils.i("contact =" + content);
                RejectMessage rejectMessage = new RejectMessage();
                rejectMessage.setContent(content);
                Notify notify = new Notify(1026, rejectMessage);
                UteListenerManager.getInstance().onNotify(notify);
                return;
            }

            case 44035: { // 0xAC03 挂断操作
                int progress3 = data[5] & 0xFF;
                HangupOperation hangupOperation = new HangupOperation(progress3);
                Notify notify = new Notify(1025, hangupOperation);
                UteListenerManager.getInstance().onNotify(notify);
                return;
            }

            case 44204: { // 0xACAC 拒接短信分包数据
                // The chunk index is in byte 4: 0 starts a fresh buffer from byte 5 on, other
                // values append, and 0xFD parses the collected buffer.
                int indext1 = data[4] & 0xFF;

                if (indext1 == 0xFD) {
                    int bleCrc = data[5] & 0xFF;
                    String contact = "";
                    String number  = "";
                    StringBuilder debug = new StringBuilder("numbercontactData =");
                    LogUtils.i(debug.append(GBUtils.getInstance().bytes2HexString(contactsData)).toString());
                    // Flags 44033 and 44034 pick the number and the content from the parsed
                    // entries; other flags are skipped, and a missing field stays an empty string.
                    ArrayList<DevicePacketDataInfo> devicePacketDataInfos =
                            ByteDataUtil.getInstance().analysisDeviceData(0, 2, 1, contactsData);
                    for (int i = 0; i < devicePacketDataInfos.size(); i++) {
                        int flag   = devicePacketDataInfos.get(i).getFlag();
                        int length = devicePacketDataInfos.get(i).getLength();
                        byte[] value = devicePacketDataInfos.get(i).getPacketData();
                        switch (flag) {
                            case 44033: // 号码
                                number = GBUtils.getInstance().unicode2String(value);
                                LogUtils.i(new StringBuilder("ACAC number =").append(number).toString());
                                break;
                            case 44034: // 信息内容
                                contact = GBUtils.getInstance().unicode2String(value);
                                LogUtils.i(new StringBuilder("ACAC msg =").append(contact).toString());
                                break;
                            default:
                                break;
                        }
                    }
                    RejectMessage rejectMessage = new RejectMessage();
                    rejectMessage.setNumber(number);
                    rejectMessage.setContent(contact);
                    // 0x0402 equals 1026, the notify code the single-field reject cases use, so
                    // listeners see one event type that here carries both fields.
                    Notify notify = new Notify(0x0402, rejectMessage);
                    UteListenerManager.getInstance().onNotify(notify);
                    // Clearing the buffer keeps the next message from being appended to this one
                    // if its first frame does not carry index 0.
                    contactsData = new byte[0];
                } else if (indext1 == 0) {
                    byte[] bytes = new byte[data.length - 5];
                    System.arraycopy(data, 5, bytes, 0, bytes.length);
                    contactsData = bytes;
                } else {
                    byte[] bytes = new byte[data.length - 5];
                    System.arraycopy(data, 5, bytes, 0, bytes.length);
                    contactsData = ByteDataUtil.getInstance().copyTwoArrays(contactsData, bytes);
                }
                return;
            }
            default:
        }
    }

    // =========================================================================
    // 通讯录分包发送：发送第 index 包并等待设备应答，全部发送后回调同步状态
    // =========================================================================
    public static void sendContactChunk(ContactsSyncManager manager, int index) {
        // Sends one chunk per call and does not advance the index itself; an index at or past the
        // end reports sync state 2 instead. contactChunks must be non-null here.
        if (index < manager.contactChunks.size()) {
            byte[] chunk = (byte[]) manager.contactChunks.get(index);
            int len = chunk.length;
            // This is a two-byte big-endian length prefix, so a 300-byte chunk gets 0x01, 0x2C.
            byte[] lengthAddress = new byte[]{(byte) ((len >> 8) & 0xFF), (byte) (len & 0xFF)};

            byte[] MotionBallData = ByteDataUtil.getInstance().copyTwoArrays(lengthAddress, chunk);
            SubPackageUtil.getInstance().enqueueSubPackage(0x01C0, 43783, MotionBallData);
            // Blocks the caller until the 0xAB06 reply signals chunkAckLatch, then removes the
            // latch kept under that key.
            CountDownLatchUtil.getInstance().myWait(manager.chunkAckLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(manager.chunkAckLatch);
        } else {
            // 所有分块发送完毕
            ContactsSyncListener contactsListener = manager.contactsListener;
            if (contactsListener != null) {
                contactsListener.onContactsSyncState(2);
            }
        }
    }

    // =========================================================================
    // 短信回复分包发送：发送第 index 包并等待设备应答，全部发送后回调同步状态
    // =========================================================================
    public final void sendSmsChunk(int index) {
        // Sends one chunk per call, like sendContactChunk. The next call comes from the 0xAB0A
        // reply, which posts sendSmsChunk(++smsIndex) to the handler thread.
        if (index < smsChunks.size()) {
            byte[] chunk = (byte[]) smsChunks.get(index);

            byte[] lengthAddress = new byte[]{(byte) ((chunk.length >> 8) & 0xFF), (byte) (chunk.length & 0xFF)};
            // Progress counts the chunk before it is sent: with smsTotal 600, reaching 150 bytes
            // reports 150*100/600 = 25.
            smsSentBytes += chunk.length;
            if (smsListener != null) {
                int progress = (smsSentBytes * 100) / smsTotal;
                smsListener.onSmsReplySyncProgress(progress);
            }
            byte[] MotionBallData = ByteDataUtil.getInstance().copyTwoArrays(lengthAddress, chunk);
            SubPackageUtil.getInstance().enqueueSubPackage(0x01C0, 43786, MotionBallData);
            // Waits for the 0xAB09 reply, which signals smsReplyLatch.
            CountDownLatchUtil.getInstance().myWait(smsReplyLatch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(smsReplyLatch);
        } else {
            // 所有分块发送完毕
            status = 100000;
            CountDownLatchUtil.getInstance().mySignal(smsReplyLatch);
            if (smsListener != null) {
                smsListener.onSmsReplySyncState(2);
            }
        }
    }

    // =========================================================================
    // 发送拒接号码与内容数据（0xABAB）并等待设备应答
    // =========================================================================
    public final Response<?> sendRejectMessage(int type, String contact, String msgContent) {
        // Type 2 returns 100000 at once without sending anything.
        if (type == 2) {
            return new Response<>(100000);
        }
        StringBuilder sb = new StringBuilder();
        // Each non-empty field becomes a tag, one length byte and the value, all in hex: type 1
        // uses tags AB01 and AB02, type 5 uses AB03 and AB04. The length is the hex string's
        // length halved, which is its byte count, so 8 hex digits give "04".
        if (type == 1) {
            if (!TextUtils.isEmpty(contact)) {
                String unicode = GBUtils.getInstance().string2unicode(contact);
                sb.append("AB01");
                sb.append(String.format("%02X", new Object[]{unicode.length() / 2})).append(unicode);
            }
            if (!TextUtils.isEmpty(msgContent)) {
                String unicode = GBUtils.getInstance().string2unicode(msgContent);
                sb.append("AB02");
                sb.append(String.format("%02X", unicode.length() / 2));
                sb.append(unicode);
            }
        } else if (type == 5) {
            if (!TextUtils.isEmpty(contact)) {
                String unicode = GBUtils.getInstance().string2unicode(contact);
                sb.append("AB03");
                sb.append(String.format("%02X", new Object[]{unicode.length() / 2})).append(unicode);
            }
            if (!TextUtils.isEmpty(msgContent)) {
                String unicode = GBUtils.getInstance().string2unicode(msgContent);
                sb.append("AB04");
                sb.append(String.format("%02X", unicode.length() / 2));
                sb.append(unicode);
            }
        } else if (type == 2) {
            if (!TextUtils.isEmpty(contact)) {
                String unicode = GBUtils.getInstance().string2unicode(contact);
                sb.append("AB05");
                sb.append(String.format("%02X", new Object[]{unicode.length() / 2})).append(unicode);
            }
            if (!TextUtils.isEmpty(msgContent)) {
                String unicode = GBUtils.getInstance().string2unicode(msgContent);
                sb.append("AB06");
                sb.append(String.format("%02X", unicode.length() / 2));
                sb.append(unicode);
            }
        }
        byte[] mAllSendData = GBUtils.getInstance().hexStringToBytes(sb.toString());
        // If the conversion yields null, the method returns 701 without sending.
        if (mAllSendData == null) {
            return new Response<>(701);
        }
        // Reset before sending; the 0xABAB completion reply sets it back to 100000 and signals
        // callDataLatch.
        status = 0x0198;
        LogUtils.i(new StringBuilder("mAllSendData.length() =").append(mAllSendData.length).toString());
        SubPackageUtil.getInstance().enqueueSubPackage(0x01C0, 0xABAB, mAllSendData);
        CountDownLatchUtil.getInstance().myWait(callDataLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(callDataLatch);
        return new Response<>(status);
    }

    // =========================================================================
    // 发送开关指令（0xAB05）并等待设备应答
    // =========================================================================
    public final Response<?> sendSwitchCommand(int type) {
        status = 0x0198;
        byte[] bytes = new byte[6];
        bytes[0] = 1;
        bytes[1] = -64;
        bytes[2] = -85;
        bytes[3] = 5;
        bytes[4] = 1;
        // Type 3 writes 0 in the last byte and any other type writes 1. The frame goes out through
        // enqueueRaw rather than enqueueSubPackage.
        if (type == 3) {
            bytes[5] = 0;
        } else {
            bytes[5] = 1;
        }
        SubPackageUtil.getInstance().enqueueRaw(bytes);
        // Waits on contactLatch, which the 0xAB05 reply releases.
        CountDownLatchUtil.getInstance().myWait(contactLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(contactLatch);
        return new Response<>(status);
    }
}
