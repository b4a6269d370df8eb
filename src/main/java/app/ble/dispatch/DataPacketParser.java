/*
 * Turns packets received from a BLE device into data objects and wakes the request threads that
 * wait for them. Each incoming buffer is routed by the big-endian 16-bit type in bytes 2–3 through
 * handleNotifyPacket, handleContactPacket or handleStatePacket. Multi-packet payloads are
 * collected in per-type byte buffers: a segment marker of 0x00 starts a buffer, other markers
 * append to it, and 0xFD (0xFDFD for sleep) ends it and triggers parsing. Request methods reset
 * responseCode and a result field, hand bytes to SubPackageUtil, then wait on a list through
 * CountDownLatchUtil until the matching handler signals that same list, and return what the
 * handler left in the shared fields. Static parsers decode motion frames, minute records, status
 * and state frames and sleep records, and write the sleep file.
 */
package app.ble.dispatch;

import transport.SubPackageUtil;
import com.google.gson.Gson;
import android.os.HandlerThread;

import com.yc.nadalsdk.bean.ActivityRemind;
import com.yc.nadalsdk.bean.BloodOxygenRemind;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.MotionCurrentMinute;
import com.yc.nadalsdk.bean.MotionFrame;
import com.yc.nadalsdk.bean.MotionFrameIndex;
import com.yc.nadalsdk.bean.MotionFrameIndexRequest;
import com.yc.nadalsdk.bean.MotionSummary;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SciSleepData;
import com.yc.nadalsdk.bean.SciSleepFileRequest;
import com.yc.nadalsdk.bean.StateFrameData;
import com.yc.nadalsdk.bean.StateFrameIndex;
import com.yc.nadalsdk.bean.StatusFrame;
import com.yc.nadalsdk.bean.StatusFrameCount;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.ble.open.DeviceModeJX;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 数据包处理类
 */
public final class DataPacketParser {

    /**
     * Created lazily by getInstance; every handler and request method reads and writes this single
     * object's fields, so a handler's results reach a waiting requester through it.
     */
    public static DataPacketParser instance;

    /**
     * Must be non-null before an 0xAA03 state packet arrives, because handleStatePacket sets
     * fields on it without creating it.
     */
    public BloodOxygenRemind bloodOxygenRemind;
    /**
     * Set by requestSciSleepFile; the 0xAA04 sleep branch uses it to report the found file name,
     * the start, progress, and completion or failure. When it is null, sleep bytes are still
     * buffered but no progress is counted.
     */
    public FileService.MultiCallback callback;
    public SciSleepData sciSleepData;
    /**
     * File returned by callback.onStart for the current sleep transfer; requestSciSleepFile clears
     * it, and on the end packet the parsed sleep bytes are written to it when it is non-null.
     */
    public File sleepFile;
    public MotionSummary motionSummary;
    public ActivityRemind activityRemind;
    public MotionFrameIndex motionFrameIndex;
    public StatusFrameCount statusFrameCount;
    public StateFrameIndex stateFrameIndex;
    public MotionFrame motionFrame;
    public StatusFrame statusFrame;
    public StateFrameData stateFrameData;

    /**
     * Request methods reset this to 408 before sending, and handlers set 100000 when a reply
     * arrives and parses. It is one field shared by every request, so its value belongs to
     * whichever reply arrived last.
     */
    public int responseCode = 408;

    /**
     * Reassembly buffer for the 0xAAAA contact payload: replaced on a 0x00 segment, extended on
     * other segments, and parsed into a MotionSummary on 0xFD.
     */
    public byte[] contactBytes = new byte[]{};
    /**
     * Reassembly buffers for the notify types 0xAA01, 0xAA02, 0xAA03, 0xAA04 and 0xAC01, in the
     * same order as these fields; each holds only payload bytes, with the packet header already
     * stripped.
     */
    public byte[] motionFrameBytes = new byte[]{};
    public byte[] statusFrameBytes = new byte[]{};
    public byte[] stateFrameBytes = new byte[]{};
    public byte[] sciSleepBytes = new byte[]{};
    public byte[] motionMinuteBytes = new byte[]{};
    public byte[] pendingBytes = null;

    /**
     * Each list is used only as a key handed to CountDownLatchUtil: a request waits on a list and
     * the handler for the matching reply signals the same list object, so the two must always
     * refer to the same field.
     */
    public ArrayList contactWaitList = new ArrayList();
    public ArrayList contactAckWaitList = new ArrayList();
    public ArrayList motionSummaryWaitList = new ArrayList();
    public ArrayList activityRemindWaitList = new ArrayList();
    public ArrayList motionDataWaitList = new ArrayList();
    public ArrayList heartRateWaitList = new ArrayList();
    public ArrayList stressWaitList = new ArrayList();
    public ArrayList restingRateWaitList = new ArrayList();
    public final ArrayList bloodOxygenWaitList = new ArrayList();
    public ArrayList healthWaitList = new ArrayList();
    public ArrayList spo2WaitList = new ArrayList();
    public ArrayList motionIndexWaitList = new ArrayList();
    public ArrayList motionCountWaitList2 = new ArrayList();
    public ArrayList statusCountWaitList2 = new ArrayList();
    public ArrayList motionFrameWaitList = new ArrayList();
    public ArrayList statusFrameWaitList = new ArrayList();
    public ArrayList stateFrameWaitList = new ArrayList();

    /**
     * sleepTotalCount is the count read from bytes 6–7 of the first sleep packet;
     * sleepReceivedCount adds up payload bytes as packets arrive, and both are passed to
     * callback.onProgress.
     */
    public int sleepTotalCount = 0;
    public int sleepReceivedCount = 0;
    public ArrayList sleepWaitList = new ArrayList();

    public BusyRetryHandler handler;

    /**
     * Synchronized so that concurrent first calls create exactly one instance and one handler
     * thread.
     */
    public static synchronized DataPacketParser getInstance() {
        if (instance == null) {
            instance = new DataPacketParser();
        }
        return instance;
    }

    /**
     * Starts a dedicated HandlerThread and binds BusyRetryHandler to its looper, so messages
     * posted to handler run on that thread instead of the caller's. Each constructed instance
     * starts its own thread.
     */
    public DataPacketParser() {
        HandlerThread handlerThread = new HandlerThread("HandlerThread");
        handlerThread.start();
        handler = new BusyRetryHandler(this, handlerThread.getLooper());
    }

    /**
     * 处理包数据
     */
    public final void handleNotifyPacket(byte[] dataBuffer) {
        // Builds the packet type from bytes 2 and 3 in big-endian order; for example bytes 0xAA
        // 0x01 give 0xAA01. Every branch also reads byte 4, so the buffer needs at least 5 bytes
        // or indexing throws.
        int type = dataBuffer[2] << 8 & 0xFF00 | dataBuffer[3] & 0xFF;
        // Motion frame transfer: byte 4 is the segment marker and the payload starts at byte 5.
        if (type == 0xAA01) {
            int length = dataBuffer[4] & 0xFF;
            // 0xFD closes the transfer: the bytes gathered so far are parsed, and the payload of
            // this closing packet is not added. Byte 5 is read, so the closing packet must be at
            // least 6 bytes long.
            if (length == 0xFD) {
                byte length1 = dataBuffer[5];
                LogUtils.i("MotionFrameData =" + GBUtils.getInstance().bytes2HexString(motionFrameBytes));
                // Parsing runs inside try so that a malformed frame is logged instead of escaping
                // the packet handler. responseCode becomes 100000 only when parsing succeeds, but
                // the waiter is signalled either way, so a failed parse leaves the requester with
                // the 408 and the empty frame it set itself.
                try {
                    motionFrame = getMotionFrame(motionFrameBytes);
                    responseCode = 100000;
                } catch (Exception e) {
                    LogUtils.e("dealWithMotionFrame e =" + e);
                }
                // Clears the buffer after each completed frame so that leftover bytes cannot join
                // a later transfer, even one that does not begin with a 0x00 segment.
                motionFrameBytes = new byte[]{};
                CountDownLatchUtil.getInstance().mySignal(motionFrameWaitList);
            } else {
                // Marker 0x00 starts a new frame and discards anything left from an earlier one;
                // any other marker except 0xFD appends. For example, markers 00, 01, 02 then FD
                // give the three payloads from byte 5 onward, joined in arrival order.
                if (length == 0x00) {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.motionFrameBytes = packet;
                } else {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    // Passes the current buffer first and this packet's payload second to
                    // copyTwoArrays, keeping the segments in arrival order.
                    this.motionFrameBytes = ByteDataUtil.getInstance().copyTwoArrays(this.motionFrameBytes, packet);
                }
            }
            return;
        }
        // Status frame transfer, using the same marker scheme as 0xAA01. Here the buffer is not
        // cleared after parsing; the next 0x00 segment replaces it.
        if (type == 0xAA02) {

            int length = dataBuffer[4] & 0xFF;
            if (length == 0xFD) {
                byte length1 = dataBuffer[5];
                LogUtils.i("statusFrameData =" + GBUtils.getInstance().bytes2HexString(statusFrameBytes));
                // parseStatusFrame only reads within the array bounds, so this step runs without a
                // try block, and responseCode is always set to 100000 before the signal.
                StatusFrame statusFrame = parseStatusFrame(statusFrameBytes);
                this.statusFrame = statusFrame;
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(statusFrameWaitList);
            } else {
                if (length == 0x00) {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.statusFrameBytes = packet;
                } else {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.statusFrameBytes = ByteDataUtil.getInstance().copyTwoArrays(this.statusFrameBytes, packet);
                }
            }
            return;
        }
        // State frame transfer, using the same marker scheme; parsed into StateFrameData and
        // signalled on stateFrameWaitList.
        if (type == 0xAA03) {
            int length = dataBuffer[4] & 0xFF;
            if (length == 0xFD) {
                byte length1 = dataBuffer[5];
                LogUtils.i("stateFrameData =" + GBUtils.getInstance().bytes2HexString(stateFrameBytes));
                StateFrameData stateFrameData = parseStateFrameData(stateFrameBytes);
                this.stateFrameData = stateFrameData;
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(stateFrameWaitList);
            } else {
                if (length == 0x00) {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.stateFrameBytes = packet;
                } else {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.stateFrameBytes = ByteDataUtil.getInstance().copyTwoArrays(this.stateFrameBytes, packet);
                }
            }
            return;
        }
        // Sleep file transfer: the marker here is two bytes (4–5) and the payload starts at byte
        // 6.
        if (type == 0xAA04) {
            int type2 = dataBuffer[4] << 8 & 0xFF00 | dataBuffer[5] & 0xFF;
            // 0xFDFD ends the transfer. The gathered bytes are parsed and written to sleepFile,
            // then the callback gets onCompleted with the file name, or onFail with 701 when no
            // file was provided. The signal on sleepWaitList lets requestSciSleepFile return. Byte
            // 6 is read, so this packet needs at least 7 bytes.
            if (type2 == 0xFDFD) {
                byte c = dataBuffer[6];
                LogUtils.debug("sciSleepData =" + GBUtils.getInstance().bytes2HexString(sciSleepBytes));
                // Reads sleepFile once so that the file written and the file named in the callback
                // are the same object.
                File outFile = sleepFile;
                sciSleepData = parseSciSleepData(sciSleepBytes, outFile);
                LogUtils.i("mSciSleepData =" + new Gson().toJson(sciSleepData));
                if (callback != null) {
                    if (outFile != null) {
                        callback.onCompleted(outFile.getName());
                    } else {
                        callback.onFail(701, new Throwable("no data"));
                    }
                }
                CountDownLatchUtil.getInstance().mySignal(sleepWaitList);
                return;
            }
            // Marker 0x0000 is the first packet. Bytes 6–7 hold a big-endian total: for example
            // 0x01 0x2C gives 300. Copying from byte 6 keeps these two bytes at the front of
            // sciSleepBytes, where parseSciSleepData later takes them as its two leading bytes.
            if (type2 == 0x0000) {
                sleepTotalCount = dataBuffer[6] << 8 & 0xFF00;
                sleepTotalCount |= (dataBuffer[7] & 0xFF);
                LogUtils.i("sleep data total=" + sleepTotalCount);
                int packetLength = dataBuffer.length - 6;
                byte[] packet = new byte[packetLength];
                System.arraycopy(dataBuffer, 6, packet, 0, packetLength);
                this.sciSleepBytes = packet;
                LogUtils.i("sciSleepData 1=" + GBUtils.getInstance().bytes2HexString(sciSleepBytes));
                // A single file name is offered. onFound is called once, then onStart for each
                // name, and the last non-null File returned becomes sleepFile.
                String[] temp = new String[]{"sciSleepData.bin"};
                if (callback != null) {
                    callback.onFound(temp);
                    for (int i = 0; i < temp.length; i++) {
                        String outFilename = temp[i];
                        File outFile = callback.onStart(outFilename);
                        LogUtils.i("onstart file=" + outFile);
                        if (outFile != null) {
                            sleepFile = outFile;
                        }
                    }
                }
                // Without a callback the data stays buffered but no progress is counted or
                // reported.
                if (callback == null) {
                    return;
                }
                // The first packet's count leaves out the 6 header bytes and the 2 total bytes; a
                // 20-byte first packet counts as 12.
                sleepReceivedCount = dataBuffer.length - 6 - 2;
                if (sleepFile != null) {
                    callback.onProgress(sleepFile.getName(), sleepReceivedCount, sleepTotalCount);
                }
            } else {
                // Any other marker appends bytes from 6 onward, and progress grows by that payload
                // length: after a 12-byte start, a 26-byte packet raises the count to 32.
                int packetLength = dataBuffer.length - 6;
                byte[] packet = new byte[packetLength];
                System.arraycopy(dataBuffer, 6, packet, 0, packetLength);
                this.sciSleepBytes = ByteDataUtil.getInstance().copyTwoArrays(this.sciSleepBytes, packet);
                LogUtils.debug("sciSleepData 2=" + GBUtils.getInstance().bytes2HexString(sciSleepBytes));
                if (callback == null) {
                    return;
                }
                sleepReceivedCount = dataBuffer.length - 6 + sleepReceivedCount;
                if (sleepFile != null) {
                    callback.onProgress(sleepFile.getName(), sleepReceivedCount, sleepTotalCount);
                }
            }
            return;
        }
        // Stress reading pushed by the device. Byte 4 must be at least 5, bytes 5–8 are a
        // big-endian seconds timestamp, and byte 9 is the value, so the buffer must hold at least
        // 10 bytes.
        if (type == 0xAC02) {
            int flag = dataBuffer[4] & 0xFF;
            if (flag < 5) {
                return;
            }
            StressData stress = new StressData();
            int value = (dataBuffer[5] & 0xFF) << 24 | (dataBuffer[6] & 0xFF) << 16 |
                    (dataBuffer[7] & 0xFF) << 8 | dataBuffer[8] & 0xFF;
            // Formats with the default locale and the default time zone, so the date and minute of
            // day depend on the phone's settings.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            String time = sdf.format(new Date(value * 1000L));
            String date = time.split(" ")[0];
            // SimpleDateFormat.format sets its calendar to the formatted date, so hour times 60
            // plus minute is the minute of the day; 14:30 gives 870.
            int duration = sdf.getCalendar().get(Calendar.HOUR_OF_DAY) * 60 + sdf.getCalendar().get(Calendar.MINUTE);
            // Removing the dashes turns the yyyy-MM-dd part into a yyyyMMdd string.
            String calendar = date.replace("-", "");
            stress.setCalendarTime(time);
            stress.setCalendar(calendar);
            stress.setTime(duration);
            stress.setPressureValue(dataBuffer[9] & 0xFF);
            // Delivered to listeners as a push notification with code 0x274 instead of waking a
            // waiting request.
            UteListenerManager.getInstance().onNotify(new Notify(0x274, stress));
            return;
        }
        // Current-minute motion data uses the same 0x00, append, 0xFD marker scheme. The finished
        // record goes to listeners as notify 0x263, and the buffer is kept until the next 0x00
        // segment replaces it.
        if (type == 0xAC01) {
            int index = dataBuffer[4] & 0xFF;
            if (index == 0xFD) {
                LogUtils.i("mMotionCurrentMinuteData =" + GBUtils.getInstance().bytes2HexString(motionMinuteBytes));
                MotionCurrentMinute minute = parseMotionCurrentMinute(motionMinuteBytes);//1分钟记录
                UteListenerManager.getInstance().onNotify(new Notify(0x263, minute));
            } else {
                int packetLength = dataBuffer.length - 5;
                byte[] packet = new byte[packetLength];
                System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                if (index == 0x00) {
                    this.motionMinuteBytes = packet;
                } else {
                    this.motionMinuteBytes = ByteDataUtil.getInstance().copyTwoArrays(this.motionMinuteBytes, packet);
                }
            }
        }
    }

    public final void handleContactPacket(byte[] dataBuffer) {
        int type = dataBuffer[2] << 8 & 0xFF00 | dataBuffer[3] & 0xFF;
        // The head from bytes 0–1 is used only in the 0xABAB branch, to choose which contact wait
        // list to wake.
        int head = dataBuffer[0] << 8 & 0xFF00 | dataBuffer[1] & 0xFF;
        // Motion summary transfer: payloads from byte 5 are gathered under the usual markers, and
        // 0xFD parses the result into a MotionSummary.
        if (type == 0xAAAA) {
            int index = dataBuffer[4] & 0xFF;
            if (index == 0xFD) {
                byte c = dataBuffer[5];
                LogUtils.i("numbercontactData =" + GBUtils.getInstance().bytes2HexString(contactBytes));
                // Splits contactBytes through analysisDeviceData into entries, each giving a flag,
                // length, data and value. This call passes 0, 2, 1, where getMotionDetail passes
                // 0, 1, 1; the flags handled here are the two-byte values 0xAA01 to 0xAA0D.
                ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(0, 2, 1, contactBytes);
                MotionSummary modeData = new MotionSummary();
                MotionSummary.HeartRate heartRate = new MotionSummary.HeartRate();
                ArrayList<MotionSummary.MotionDetail> motionDetailList = new ArrayList();
                for (int i = 0; i < list.size(); i++) {
                    int functionType = list.get(i).getFlag();
                    int length = list.get(i).getLength();
                    byte[] packetData = list.get(i).getPacketData();
                    int packetValue = list.get(i).getPacketValue();
                    MotionSummary.MotionDetail detail;
                    // 0xAA01 carries the calorie total and 0xAA02 and 0xAA03 fill the heart-rate
                    // rate and timestamp. Each flag from 0xAA04 to 0xAA0D is a nested block parsed
                    // by getMotionDetail and tagged with a fixed type number, for example 0xAA04
                    // as 8 and 0xAA0D as 0. Unknown flags are skipped.
                    switch (functionType) {
                        case 0xAA01:
                            modeData.setCalorieSum(packetValue);
                            break;
                        case 0xAA02:
                            heartRate.setRate(packetValue);
                            break;
                        case 0xAA03:
                            heartRate.setTimestamp(packetValue);
                            break;
                        case 0xAA04:
                            detail = getMotionDetail(packetData);
                            detail.setType(8);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA05:
                            detail = getMotionDetail(packetData);
                            detail.setType(3);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA06:
                            detail = getMotionDetail(packetData);
                            detail.setType(7);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA07:
                            detail = getMotionDetail(packetData);
                            detail.setType(6);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA08:
                            detail = getMotionDetail(packetData);
                            detail.setType(4);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA09:
                            detail = getMotionDetail(packetData);
                            detail.setType(2);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA0A:
                            detail = getMotionDetail(packetData);
                            detail.setType(5);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA0B:
                            detail = getMotionDetail(packetData);
                            detail.setType(9);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA0C:
                            detail = getMotionDetail(packetData);
                            detail.setType(1);
                            motionDetailList.add(detail);
                            break;
                        case 0xAA0D:
                            detail = getMotionDetail(packetData);
                            detail.setType(0);
                            motionDetailList.add(detail);
                            break;
                        default:
                            break;
                    }
                }
                // The heart rate and detail list are always attached, even when no entries
                // matched, so the summary's fields are not null.
                modeData.setHeartRate(heartRate);
                modeData.setMotionDetailList(motionDetailList);
                motionSummary = modeData;
                responseCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(motionSummaryWaitList);
            } else {
                if (index == 0x00) {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.contactBytes = packet;
                } else {
                    int packetLength = dataBuffer.length - 5;
                    byte[] packet = new byte[packetLength];
                    System.arraycopy(dataBuffer, 5, packet, 0, packetLength);
                    this.contactBytes = ByteDataUtil.getInstance().copyTwoArrays(this.contactBytes, packet);
                }
            }
            return;
        }
        // Contact acknowledgement: only the 0xFD segment counts. Head 0x01C1 wakes contactWaitList
        // and 0x01C2 wakes contactAckWaitList; any other head sets responseCode to 100000 but
        // wakes nobody.
        if (type == 0xABAB) {
            int index = dataBuffer[4] & 0xFF;
            if (index == 0xFD) {
                byte c = dataBuffer[5];
                responseCode = 100000;
                if (head == 0x01C1) {
                    CountDownLatchUtil.getInstance().mySignal(contactWaitList);
                } else if (head == 0x01C2) {
                    CountDownLatchUtil.getInstance().mySignal(contactAckWaitList);
                }

            }
        }
    }

    public final void handleStatePacket(byte[] dataBuffer) {
        int length;

        int type = dataBuffer[2] << 8 & 0xFF00 | dataBuffer[3] & 0xFF;
        // Reply to an activity-reminder request: parsed into the shared activityRemind field and
        // signalled on activityRemindWaitList.
        if (type == 0xAA01) {
            activityRemind = parseActivityRemind(dataBuffer);
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(activityRemindWaitList);
            return;
        }
        // The usable length is the smaller of the declared length at byte 4 and the bytes actually
        // present after it, so a short packet sets only the fields it carries. For example, a
        // declared length of 2 in a 6-byte packet gives 1, and only enable is updated.
        if (type == 0xAA03) {
            length = Math.min(dataBuffer[4] & 0xFF, dataBuffer.length - 5);
            if (length >= 0x01) {
                bloodOxygenRemind.setEnable((dataBuffer[5] & 0xFF) == 0x01);
            }
            if (length >= 0x02) {
                bloodOxygenRemind.setLimit(dataBuffer[6] & 0xFF);
            }
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(bloodOxygenWaitList);
            return;
        }
        // Types 0xAB01 to 0xAB06 are plain acknowledgements: each one only sets responseCode and
        // wakes its own wait list, with no payload read.
        if (type == 0xAB01) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(motionDataWaitList);
            return;
        }
        if (type == 0xAB02) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(heartRateWaitList);
            return;
        }
        if (type == 0xAB03) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(stressWaitList);
            return;
        }
        if (type == 0xAB04) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(restingRateWaitList);
            return;
        }
        if (type == 0xAB05) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(healthWaitList);
            return;
        }
        if (type == 0xAB06) {
            responseCode = 100000;
            CountDownLatchUtil.getInstance().mySignal(spo2WaitList);
            return;
        }
        // Activity-reminder change pushed by the device: parsed like 0xAA01 and also stored in
        // activityRemind, but sent to listeners as notify 0x262 instead of waking a waiter.
        if (type == 0xAC01) {
            activityRemind = parseActivityRemind(dataBuffer);
            UteListenerManager.getInstance().onNotify(new Notify(0x262, activityRemind));
            return;
        }
        // The listener gets true only when readVariableInt returns exactly 1; 0 from a short or
        // malformed packet, and any other value, both give false.
        if (type == 0xAC02) {
            UteListenerManager.getInstance().onNotify(new Notify(0x266, readVariableInt(dataBuffer) == 0x01));
            return;
        }
        // Unlike 0xAA03, which updates the shared bloodOxygenRemind, this builds a fresh object,
        // so a field missing from the packet keeps the new object's default value.
        if (type == 0xAC03) {
            BloodOxygenRemind remind = new BloodOxygenRemind();
            int payloadLength = Math.min(dataBuffer[4] & 0xFF, dataBuffer.length - 5);
            if (payloadLength >= 0x01) {
                remind.setEnable((dataBuffer[5] & 0xFF) == 0x01);
            }
            if (payloadLength >= 0x02) {
                remind.setLimit(dataBuffer[6] & 0xFF);
            }
            UteListenerManager.getInstance().onNotify(new Notify(0x267, remind));
        }
    }

    /**
     * 请求运动数据
     */
    public final Response<MotionFrame> requestMotionFrame(int startTime, int endTime, int id) {
        LogUtils.e("这个startTime 和endTime用7.10传入的时间戳");
        // The reset comes before sending, so that if no reply arrives the caller gets 408 instead
        // of the code left by an earlier request.
        responseCode = 408;
        // A fresh empty frame is returned when the wait ends without a successful parse, since the
        // handler replaces motionFrame only when parsing succeeds.
        motionFrame = new MotionFrame();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // Blocks on motionFrameWaitList until handleNotifyPacket signals it on the 0xFD segment of
        // an 0xAA01 transfer; the latch for the list is then removed so that the next request
        // waits afresh.
        CountDownLatchUtil.getInstance().myWait(motionFrameWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionFrameWaitList);
        return new Response<>(responseCode, motionFrame);
    }

    /**
     * 请求运动帧索引
     */
    public final Response<MotionFrameIndex> requestMotionFrameIndex(MotionFrameIndexRequest request) {

        // Resets the code and result before sending, so a missing reply returns 408 with an empty
        // index.
        responseCode = 408;
        motionFrameIndex = new MotionFrameIndex();
        int start_time = request.getStartTime();
        int end_time = request.getEndTime();

        // A 13-byte command: three fixed bytes, then 0x04 when DeviceModeJX reports function
        // 0x00020000 and 0x01 otherwise, then 0x08, the byte count of the two timestamps that
        // follow. Each time is written big-endian, so a start of 0x12345678 is sent as 12 34 56
        // 78.
        byte[] data = new byte[]{
                0x01,
                (byte) 0xc5,
                (byte) 0xaa,
                DeviceModeJX.isHasFunction_2(0x00020000) ? (byte) 0x04 : (byte) 0x01,
                (byte) 0x08,
                (byte) ((start_time >> (3 * 8)) & 0xff), (byte) ((start_time >> (2 * 8)) & 0xff), (byte) ((start_time >> (1 * 8)) & 0xff), (byte) (start_time & 0xff),
                (byte) ((end_time >> (3 * 8)) & 0xff), (byte) ((end_time >> (2 * 8)) & 0xff), (byte) ((end_time >> (1 * 8)) & 0xff), (byte) (end_time & 0xff),
        };
        SubPackageUtil.getInstance().enqueueRaw(data);
        // The result is whatever motionFrameIndex and responseCode hold when the wait on
        // motionIndexWaitList ends.
        CountDownLatchUtil.getInstance().myWait(motionIndexWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(motionIndexWaitList);
        return new Response<>(responseCode, motionFrameIndex);
    }

    /**
     * 请求睡眠文件
     */
    public final FutureImpl requestSciSleepFile(SciSleepFileRequest request, FileService.MultiCallback callback) {
        // Stores the callback so that the 0xAA04 packet branch can report to it, and clears the
        // file, buffer and result so that nothing from an earlier transfer is mixed into this one.
        this.callback = callback;
        sleepFile = null;
        sciSleepBytes = new byte[]{};
        sciSleepData = new SciSleepData();
        FutureImpl future = new FutureImpl();
        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        // The calling thread blocks for the whole transfer, until the 0xFDFD packet signals
        // sleepWaitList.
        CountDownLatchUtil.getInstance().myWait(sleepWaitList);
        CountDownLatchUtil.getInstance().removeCountDownLatch(sleepWaitList);
        // The future is marked done only after the wait ends, so it is already complete when
        // returned.
        future.setDone(true);
        return future;
    }

    /**
     * 按下标 4 给出的字节数读取其后的大端整数
     */
    public static int readVariableInt(byte[] packet) {
        // Null input or fewer than 5 bytes gives 0, since byte 4 holds the value's byte count.
        if (packet == null || packet.length < 5) {
            return 0;
        }
        int type = (packet[4] & 0xFF);
        // Checks that the bytes to be read exist; counts above 4 are capped at 4. A count of 2
        // with a 6-byte packet fails the check and returns 0.
        if (Math.min(type, 4) > packet.length - 5) {
            return 0;
        }
        // Reads a big-endian value of 0 to 4 bytes from byte 5: count 2 with bytes 0x01 0x02 gives
        // 258. In the 4-byte case a first byte of 0x80 or more gives a negative int.
        switch (type) {
            case 0:
                return 0;
            case 1:
                return (packet[5] & 0xFF);
            case 2:
                return (packet[5] & 0xFF) << 8 | (packet[6] & 0xFF);
            case 3:
                return (packet[5] & 0xFF) << 16 | (packet[6] & 0xFF) << 8 | (packet[7] & 0xFF);
            default:
                return (packet[5] & 0xFF) << 24 | (packet[6] & 0xFF) << 16 | (packet[7] & 0xFF) << 8 | (packet[8] & 0xFF);
        }
    }

    public static MotionSummary.MotionDetail getMotionDetail(byte[] summaryData) {

        // Splits the block through analysisDeviceData with 0, 1, 1, so the flags here are small
        // numbers; flags 1 to 5 fill calorie, distance, elevation, sleep time and step, and any
        // field without an entry keeps its default.
        ArrayList<DevicePacketDataInfo> list = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1, summaryData);

        MotionSummary.MotionDetail detail = new MotionSummary.MotionDetail();
        for (int i = 0; i < list.size(); i++) {
            int functionType = list.get(i).getFlag();
            int length = list.get(i).getLength();
            byte[] packetData = list.get(i).getPacketData();
            int packetValue = list.get(i).getPacketValue();

            switch (functionType) {
                case 1:
                    detail.setCalorie(packetValue);
                    break;
                case 2:

                    detail.setDistance(packetValue);
                    break;
                case 3:
                    detail.setElevation(packetValue);
                    break;
                case 4:
                    detail.setSleepTime(packetValue);
                    break;
                case 5:
                    detail.setStep(packetValue);
                    break;

            }

        }
        return detail;
    }

    /**
     * Layout: byte 0 is not read, bytes 1–4 are a big-endian timestamp, a variable-length function
     * bitmap starts at byte 5, and the values follow in function order. Fewer than 6 bytes gives
     * an empty record.
     */
    public static MotionCurrentMinute parseMotionCurrentMinute(byte[] summaryData) {
        MotionCurrentMinute modeData = new MotionCurrentMinute();
        if (summaryData == null)
            return modeData;
        if (summaryData.length < 6)
            return modeData;
        boolean mHasFunctionMore_2 = false;
        int timesStamp = (summaryData[1] & 0xFF) << 24 | (summaryData[2] & 0xFF) << 16 | (summaryData[3] & 0xFF) << 8 | (summaryData[4] & 0xFF);
        modeData.setTimesStamp(timesStamp);
        // 已读取的功能位字节数，数据从下标 5 + functionCount 开始
        int functionCount = 1;
        // Each bitmap byte with its top bit (0x80) set is followed by another. The continuation
        // bits stay in the assembled int, which is why the bit loops below skip every bit number
        // divisible by 8. For example, bytes 0x83 0x01 give 0x0183 with a length of 2.
        int function = (summaryData[5] & 0xFF);
        int function_2;
        if (function >= 0x80) {
            // byteAt returns 0 past the end, so a truncated bitmap simply stops extending instead
            // of throwing.
            int byte1 = byteAt(summaryData, 6);
            if (byte1 >= 0x80) {
                int byte2 = byteAt(summaryData, 7);
                if (byte2 >= 0x80) {
                    int byte3 = byteAt(summaryData, 8);
                    // Bytes are placed low to high: byte1 in bits 8–15, byte2 in 16–23 and byte3
                    // in 24–31; a byte3 of 0x80 or more makes the int negative, and only bit tests
                    // are done on it.
                    function |= byte2 << 16 | byte3 << 24 | byte1 << 8;
                    if (byte3 >= 0x80) {
                        LogUtils.e("功能位占 4 个字节以上");
                        mHasFunctionMore_2 = true;
                    } else {
                        LogUtils.e("功能位占 4 个字节");
                    }
                    functionCount = 4;
                } else {
                    function |= byte2 << 16 | byte1 << 8;
                    LogUtils.e("功能位占 3 个字节");
                    functionCount = 3;
                }
            } else {
                function |= byte1 << 8;
                LogUtils.e("功能位占 2 个字节");
                functionCount = 2;
            }
        } else {
            LogUtils.e("功能位占 1 个字节");
        }
        // When the fourth bitmap byte also has its top bit set, a second bitmap for functions
        // 33–64 starts right after the first, at 5 plus functionCount, and is read the same way.
        if (mHasFunctionMore_2) {
            int function2Pos = functionCount + 5;
            function_2 = byteAt(summaryData, function2Pos);
            String message;
            if (function_2 >= 0x80) {
                int byte1 = byteAt(summaryData, function2Pos + 1);
                if (byte1 >= 0x80) {
                    int byte2 = byteAt(summaryData, function2Pos + 2);
                    if (byte2 >= 0x80) {
                        function_2 |= byteAt(summaryData, function2Pos + 3) << 24 | byte2 << 16 | byte1 << 8;
                        functionCount += 4;
                        message = "功能位占 8 个字节";
                    } else {
                        function_2 |= byte2 << 16 | byte1 << 8;
                        functionCount += 3;
                        message = "功能位占 7 个字节";
                    }
                } else {
                    function_2 |= byte1 << 8;
                    functionCount += 2;
                    message = "功能位占 6 个字节";
                }
            } else {
                functionCount++;
                message = "功能位占 5 个字节";
            }
            LogUtils.e(message);
        } else {
            function_2 = 0;
        }
        ArrayList<Integer> listFunction = new ArrayList<>();
        // Collects function numbers from bit i−1 of the first bitmap, skipping i = 8, 16, 24 and
        // 32, the continuation bits. For 0x0183 this gives functions 1, 2 and 9.
        for (int i = 1; i <= 32; i++) {
            if (i % 8 != 0) {
                int value = (int) Math.pow(2, i - 1);
                if ((function & value) == value) {
                    listFunction.add(i);
                }
            }
        }
        if (mHasFunctionMore_2) {
            for (int i = 33; i <= 64; i++) {
                if (i % 8 != 0) {
                    // (i − 1) % 32 maps function 33 to bit 0 of the second bitmap, 34 to bit 1,
                    // and so on.
                    int value = (int) Math.pow(2, (i - 1) % 32);
                    if ((function_2 & value) == value) {
                        listFunction.add(i);
                    }
                }
            }
        }
        int value;
        // Values are read one after another in ascending function order, and functionCount doubles
        // as the read cursor past byte 5. Continuing 0x0183: step is read at 7, calorie at 8 and
        // blood oxygen at 9.
        for (int i = 0; i < listFunction.size(); i++) {
            int functionType = listFunction.get(i);
            int valuePos = functionCount + 5;
            // Stops before a value that would run past the end; valueSize must give the same width
            // that the matching case consumes, or this check and the reads disagree.
            if (valuePos + valueSize(functionType) > summaryData.length) {
                break;
            }
            switch (functionType) {
                case 1: {
                    //步数 1 byte
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setStep(value);
                    break;
                }
                case 2:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setCalorie(value);
                    break;
                }
                case 3:// 2 byte
                {
                    value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                    functionCount += 2;
                    modeData.setDistance(value);
                    // A distance over 1000 is only logged and still stored.
                    if (value > 1000) {
                        LogUtils.e("distance data error = " + value);
                    }
                    break;
                }
                case 4:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setRestingHeartRate(value);
                    break;
                }
                case 5:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setHeartRateMax(value);
                    break;
                }
                case 6:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setHeartRateMin(value);
                    break;
                }
                case 7:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setDynamicHeartRate(value);
                    break;
                }
                case 9:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setBloodOxygen(value);
                    break;
                }
                case 10: {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setRestingHeartRateV2(value);
                    break;
                }
                case 11:// 2 byte
                {
                    value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                    functionCount += 2;
                    modeData.setHeight(value);
                    break;
                }
                case 12:// 1 byte
                {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setHeartRateAvg(value);
                    break;
                }
                case 13: {
                    value = (summaryData[valuePos] & 0xFF);
                    functionCount++;
                    modeData.setRestingHeartRateV3(value);
                    break;
                }
                // Function 17 holds two separate one-byte values, systolic then diastolic, instead
                // of one 16-bit number.
                case 17: {  //收缩压 舒张压
                    int sbp = (summaryData[valuePos] & 0xFF);
                    int dbp = (summaryData[valuePos + 1] & 0xFF);
                    functionCount += 2;
                    modeData.setSystolicPressure(sbp);
                    modeData.setDiastolicPressure(dbp);
                    break;
                }
                case 18: {  //情绪
                    value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                    functionCount += 2;
                    modeData.setEmotionStatus(value);
                    break;
                }
                // Functions without a case, such as 14, 15, 19 or any above 32, are taken as 2
                // bytes and skipped, so that later values stay aligned.
                default: {
                    value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                    LogUtils.d("进入 + 2  functionType = " + functionType + ",值是 value = " + value);
                    functionCount += 2;
                    break;
                }


            }
        }
        LogUtils.d("MotionCurrentMinute = " + new Gson().toJson(modeData));
        return modeData;
    }

    /**
     * 解析运动帧数据
     *
     * @param summaryData 运动帧Byte数据
     * @return 运动帧
     */
    public static MotionFrame getMotionFrame(byte[] summaryData) {
        // Layout: bytes 0–1 are the frame index and bytes 2–5 the big-endian start time, followed
        // by entries of a 2-byte offset, a variable-length bitmap and its values. Null input or
        // fewer than 6 bytes gives an empty frame.
        ArrayList<MotionFrame.FrameItem> contentList = new ArrayList<>();
        MotionFrame motionFrame = new MotionFrame();
        if (summaryData == null) {
            return motionFrame;
        }
        if (summaryData.length < 6) {
            return motionFrame;
        }
        int index = (summaryData[0] & 0xFF) << 8 | (summaryData[1] & 0xFF);
        int startTime = (summaryData[2] & 0xFF) << 24 | (summaryData[3] & 0xFF) << 16 |
                (summaryData[4] & 0xFF) << 8 | (summaryData[5] & 0xFF);
        motionFrame.setIndex(index);
        motionFrame.setStartTime(startTime);
        int pos_0 = 6;
        // An entry needs at least its two offset bytes and one bitmap byte. Because dataOffset is
        // always at least 3, each pass moves pos_0 forward and the loop ends.
        while (pos_0 + 2 < summaryData.length) {
            boolean mHasFunctionMore_2 = false;
            int value;
            int offset = (summaryData[pos_0] & 0xFF) << 8 | (summaryData[pos_0 + 1] & 0xFF);
            // An offset above 1440 is only logged; the entry is still parsed and kept.
            if (offset > 1440) {
                LogUtils.e("offset error = " + offset);
            }
            // 相对 pos_0 的偏移，指向本条目下一个要读取的字节
            int dataOffset = 3;
            int functionPos = pos_0 + 2;
            int function = (summaryData[functionPos] & 0xFF);
            int function_2;
            // The bitmap uses the same continuation-bit scheme as parseMotionCurrentMinute, and
            // dataOffset grows to 4, 5 or 6 for a 2-, 3- or 4-byte bitmap.
            if (function >= 0x80) {
                int byte1 = byteAt(summaryData, functionPos + 1);
                if (byte1 >= 0x80) {
                    int byte2 = byteAt(summaryData, functionPos + 2);
                    if (byte2 >= 0x80) {
                        int byte3 = byteAt(summaryData, functionPos + 3);
                        function = byte1 << 8 | (byte2 << 16 | byte3 << 24) | function;
                        if (byte3 >= 0x80) {
                            LogUtils.e("功能位占 4 个字节以上");
                            mHasFunctionMore_2 = true;
                        } else {
                            LogUtils.e("功能位占 4 个字节");
                        }
                        dataOffset = 6;
                    } else {
                        function |= byte1 << 8 | byte2 << 16;
                        LogUtils.e("功能位占 3 个字节");
                        dataOffset = 5;
                    }
                } else {
                    function |= byte1 << 8;
                    LogUtils.e("功能位占 2 个字节");
                    dataOffset = 4;
                }
            } else {
                LogUtils.e("功能位占 1 个字节");
            }
            // A second bitmap, for functions 33–64, follows when the fourth bitmap byte has its
            // top bit set, adding 1 to 4 more bytes to dataOffset.
            if (mHasFunctionMore_2) {
                int function2Pos = dataOffset + pos_0;
                function_2 = byteAt(summaryData, function2Pos);
                String message;
                if (function_2 >= 0x80) {
                    int byte1 = byteAt(summaryData, function2Pos + 1);
                    if (byte1 >= 0x80) {
                        int byte2 = byteAt(summaryData, function2Pos + 2);
                        if (byte2 >= 0x80) {
                            function_2 |= byteAt(summaryData, function2Pos + 3) << 24 | byte2 << 16 | byte1 << 8;
                            dataOffset += 4;
                            message = "功能位占 8 个字节";
                        } else {
                            function_2 |= byte2 << 16 | byte1 << 8;
                            dataOffset += 3;
                            message = "功能位占 7 个字节";
                        }
                    } else {
                        function_2 |= byte1 << 8;
                        dataOffset += 2;
                        message = "功能位占 6 个字节";
                    }
                } else {
                    dataOffset++;
                    message = "功能位占 5 个字节";
                }
                LogUtils.e(message);
            } else {
                function_2 = 0;
            }
            ArrayList<Integer> listFunction = new ArrayList<>();
            for (int i = 1; i <= 32; i++) {
                if (i % 8 != 0) {
                    int value2 = (int) Math.pow(2, i - 1);
                    if ((function & value2) == value2) {
                        listFunction.add(i);
                    }
                }
            }
            if (mHasFunctionMore_2) {
                for (int i = 33; i <= 64; i++) {
                    if (i % 8 != 0) {
                        int value2 = (int) Math.pow(2, (i - 1) % 32);
                        if ((function_2 & value2) == value2) {
                            listFunction.add(i);
                        }
                    }
                }
            }
            MotionFrame.FrameItem frameItem = new MotionFrame.FrameItem();
            MotionFrame.Content content = new MotionFrame.Content();
            frameItem.setOffset(offset);
            for (int i = 0; i < listFunction.size(); i++) {
                int functionType = listFunction.get(i);
                // Values are read in ascending function order from pos_0 plus dataOffset, and
                // dataOffset moves past each one.
                int valuePos = dataOffset + pos_0;
                if (valuePos + valueSize(functionType) > summaryData.length) {
                    // A value that would pass the end moves dataOffset to the end of the data, so
                    // this partial entry is still added and the outer loop then stops.
                    dataOffset = summaryData.length - pos_0;
                    break;
                }

                switch (functionType) {
                    case 1: {
                        //步数 1 byte
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setStep(value);
                        break;
                    }
                    case 2:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setCalorie(value);
                        break;
                    }
                    case 3:// 2 byte
                    {
                        value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                        dataOffset += 2;
                        content.setDistance(value);
                        if (value > 1000) {
                            LogUtils.e("distance data error = " + value);
                        }
                        break;
                    }
                    case 4:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setRestingHeartRate(value);
                        break;
                    }
                    case 5:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setHeartRateMax(value);
                        break;
                    }
                    case 6:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setHeartRateMin(value);
                        break;
                    }
                    case 7:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setDynamicHeartRate(value);
                        break;
                    }
                    case 9:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setBloodOxygen(value);
                        break;
                    }
                    case 10: {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setRestingHeartRateV2(value);
                        break;
                    }
                    case 11:// 2 byte
                    {
                        value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                        dataOffset += 2;
                        content.setHeight(value);
                        break;
                    }
                    case 12:// 1 byte
                    {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setHeartRateAvg(value);
                        break;
                    }
                    case 13: {
                        value = (summaryData[valuePos] & 0xFF);
                        dataOffset++;
                        content.setRestingHeartRateV3(value);
                        break;
                    }
                    case 17: {  //收缩压 舒张压
                        int sbp = (summaryData[valuePos] & 0xFF);
                        int dbp = (summaryData[valuePos + 1] & 0xFF);
                        dataOffset += 2;
                        content.setSystolicPressure(sbp);
                        content.setDiastolicPressure(dbp);
                        break;
                    }
                    case 18: {  //情绪
                        value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                        dataOffset += 2;
                        content.setEmotionStatus(value);
                        break;
                    }


                    // Unhandled function numbers are skipped as 2 bytes, matching valueSize's
                    // default, so the following values stay aligned.
                    default: {
                        value = (summaryData[valuePos] & 0xFF) << 8 | (summaryData[valuePos + 1] & 0xFF);
                        LogUtils.d("进入 + 2  functionType = " + functionType + ",值是 value = " + value);
                        dataOffset += 2;
                        break;
                    }

                }
            }
            LogUtils.d("FrameItem content =" + new Gson().toJson(content));
            frameItem.setContent(content);
            contentList.add(frameItem);
            // Moves to the next entry. For example, an entry at 6 with bytes 00 0A 03 05 14 has
            // offset 10 and bitmap 0x03, so step 5 and calorie 20 are read, dataOffset becomes 5
            // and the next entry starts at 11.
            pos_0 += dataOffset;
        }

        motionFrame.setFrameItemList(contentList);
        LogUtils.d("mMotionFrame =" + new Gson().toJson(motionFrame));
        return motionFrame;
    }

    /**
     * 解析活动提醒
     */
    public static ActivityRemind parseActivityRemind(byte[] dataBuffer) {
        // Byte 4 is the declared length, clamped to the bytes actually present, and each field is
        // set only when the length covers it. The interval spans bytes 6–7 and so needs a length
        // of at least 3; a length of 2 sets only enable. The buffer must have at least 5 bytes.
        ActivityRemind activityRemind = new ActivityRemind();
        int length = Math.min(dataBuffer[4] & 0xFF, dataBuffer.length - 5);
        if (length >= 0x01) {
            activityRemind.setEnable((dataBuffer[5] & 0xFF) == 0x01);
        }
        if (length >= 0x03) {
            int v = (dataBuffer[6] << 8 & 0xFF00) | (dataBuffer[7] & 0xFF);
            activityRemind.setRemindInterval(v);
        }
        if (length >= 0x04) {
            activityRemind.setFromTimeHour(dataBuffer[8] & 0xFF);
        }
        if (length >= 0x05) {
            activityRemind.setFromTimeMinute(dataBuffer[9] & 0xFF);
        }
        if (length >= 0x06) {
            activityRemind.setToTimeHour(dataBuffer[10] & 0xFF);
        }
        if (length >= 0x07) {
            activityRemind.setToTimeMinute(dataBuffer[11] & 0xFF);
        }
        if (length >= 0x08) {
            activityRemind.setCyclePeriod(dataBuffer[12] & 0xFF);
        }
        return activityRemind;
    }

    /**
     * Layout: a 2-byte big-endian index, then 7-byte records of a status byte, a 4-byte start time
     * and a 2-byte duration. Fewer than 2 bytes gives an empty frame.
     */
    private static StatusFrame parseStatusFrame(byte[] summaryData) {
        StatusFrame statusFrame = new StatusFrame();
        if (summaryData == null)
            return statusFrame;
        if (summaryData.length < 2)
            return statusFrame;
        int pos_0 = 0;
        // Java evaluates the two post-increments left to right, so byte 0 becomes the high byte
        // and byte 1 the low byte, and pos_0 ends at 2.
        statusFrame.setIndex((summaryData[pos_0++] & 0xFF) << 8 | (summaryData[pos_0++] & 0xFF));
        ArrayList<StatusFrame.FrameItem> frameItems = new ArrayList<>();

        // Only whole 7-byte records are read, and trailing bytes are ignored: 16 bytes give 2
        // records, and 17 give 2 records with 1 byte left over.
        while (pos_0 + 7 <= summaryData.length) {
            StatusFrame.FrameItem frameItem = new StatusFrame.FrameItem();
            int status = summaryData[pos_0 + 0] & 0xFF;
            int startTime = (summaryData[pos_0 + 1] & 0xFF) << 24 | (summaryData[pos_0 + 2] & 0xFF) << 16 | (summaryData[pos_0 + 3] & 0xFF) << 8 | (summaryData[pos_0 + 4] & 0xFF);
            int duration = (summaryData[pos_0 + 5] & 0xFF) << 8 | (summaryData[pos_0 + 6] & 0xFF);
            frameItem.setStatus(status);
            frameItem.setStartTime(startTime);
            frameItem.setDuration(duration);
            frameItems.add(frameItem);
            pos_0 = pos_0 + 7;
        }
        statusFrame.setFrameItems(frameItems);
        LogUtils.i("analystatusFrame StatusFrame =" + new Gson().toJson(statusFrame));
        return statusFrame;
    }

    /**
     * 获取状态数据帧
     */
    private static StateFrameData parseStateFrameData(byte[] summaryData) {
        // Same layout as the status frame: a 2-byte index, then 7-byte records of a type byte, a
        // 4-byte start and a 2-byte minute count, with trailing bytes ignored.
        StateFrameData stateFrameData = new StateFrameData();
        if (summaryData == null)
            return stateFrameData;
        if (summaryData.length < 2)
            return stateFrameData;
        int pos_0 = 0;
        stateFrameData.setFrameIndex((summaryData[pos_0++] & 0xFF) << 8 | (summaryData[pos_0++] & 0xFF));
        ArrayList<StateFrameData.StateDataItem> stateDataList = new ArrayList<>();

        while (pos_0 + 7 <= summaryData.length) {

            StateFrameData.StateDataItem stateDataItem = new StateFrameData.StateDataItem();
            int motionType = summaryData[pos_0 + 0] & 0xFF;
            int startTime = (summaryData[pos_0 + 1] & 0xFF) << 24 | (summaryData[pos_0 + 2] & 0xFF) << 16 | (summaryData[pos_0 + 3] & 0xFF) << 8 | (summaryData[pos_0 + 4] & 0xFF);
            // 持续时间以分钟为单位
            int endTime = ((summaryData[pos_0 + 5] & 0xFF) << 8 | (summaryData[pos_0 + 6] & 0xFF)) * 60 + startTime;
            stateDataItem.setMotionType(motionType);
            stateDataItem.setStartTime(startTime);
            stateDataItem.setEndTime(endTime);
            stateDataList.add(stateDataItem);
            pos_0 = pos_0 + 7;
        }

        stateFrameData.setStateDataList(stateDataList);
        LogUtils.i("analyStateFrameData StateFrameData =" + new Gson().toJson(stateFrameData));
        return stateFrameData;
    }


    /**
     * The first two bytes are set aside for the file header and the rest is read as 7-byte
     * records: a 4-byte start, a 2-byte minute count and a type byte. Fewer than 2 bytes gives an
     * empty result and no file is written.
     */
    private static SciSleepData parseSciSleepData(byte[] summaryData, File outFile) {
        SciSleepData sciSleepData = new SciSleepData();
        if (summaryData == null)
            return sciSleepData;
        if (summaryData.length < 2)
            return sciSleepData;
        byte b0 = summaryData[0];
        byte b1 = summaryData[1];
        int len = summaryData.length - 2;
        byte[] data = new byte[len];
        System.arraycopy(summaryData, 2, data, 0, len);
        int pos_0 = 0;
        ArrayList<SciSleepData.SleepDetailData> sleepDetailList = new ArrayList<>();
        int startTime = 0, endTime = 0, sleepTotalTime = 0;
        while (pos_0 + 7 <= len) {
            SciSleepData.SleepDetailData sleepDetailData = new SciSleepData.SleepDetailData();
            int itemStartTime = (data[pos_0 + 0] & 0xFF) << 24 | (data[pos_0 + 1] & 0xFF) << 16 | (data[pos_0 + 2] & 0xFF) << 8 | (data[pos_0 + 3] & 0xFF);
            int sleepTime = (data[pos_0 + 4] & 0xFF) << 8 | (data[pos_0 + 5] & 0xFF);
            int sleepType = (data[pos_0 + 6] & 0xFF);
            // End time adds the minutes as seconds to the start: a 30-minute record starting at S
            // ends at S + 1800.
            int itemEndTime = sleepTime * 60 + itemStartTime;

            sleepDetailData.setStartTime(itemStartTime);
            sleepDetailData.setEndTime(itemEndTime);
            sleepDetailData.setSleepTime(sleepTime);
            sleepDetailData.setSleepType(sleepType);
            sleepDetailList.add(sleepDetailData);
            if (pos_0 == 0) {
                startTime = itemStartTime;
            }
            // endTime is taken only from a record that ends exactly at the last byte; if the
            // record bytes are not a multiple of 7, endTime stays 0.
            if (pos_0 == len - 7) {
                endTime = itemEndTime;//最后
            }
            // The total sleep time is the sum of the record minute counts, so with no records it
            // stays 0.
            sleepTotalTime += sleepTime;
            //7字节
            pos_0 = pos_0 + 7;
        }
        sciSleepData.setStartTime(startTime);
        sciSleepData.setEndTime(endTime);
        sciSleepData.setSleepTotalTime(sleepTotalTime);
        sciSleepData.setSleepDetailList(sleepDetailList);
        // 48 字节文件头
        byte[] data2 = new byte[48];
        data2[0] = 0x00;
        data2[1] = 0x00;
        data2[2] = b0;
        data2[3] = b1;
        data2[4] = (byte) 0x00;
        data2[5] = (byte) 0x07;
        data2[6] = (byte) 0x00;
        data2[7] = (byte) 0x02;

        byte[] finalData = ByteDataUtil.getInstance().copyTwoArrays(data2, data);
        // With no output file the parsed data is still returned; only the file write is skipped.
        if (finalData == null || finalData.length == 0 || outFile == null) {
            return sciSleepData;
        }
        LogUtils.i("writeFile eists=" + outFile.exists() + ",outFile=" + outFile);
        // A failure to create the file is only printed, and the write below is still attempted.
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            // FileOutputStream opened without the append flag replaces any earlier content, so
            // each transfer leaves only its own data in the file.
            OutputStream bos = new BufferedOutputStream(new FileOutputStream(outFile));
            bos.write(finalData);
            bos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        LogUtils.i("outFile.length() =" + outFile.length());
        return sciSleepData;
    }

    /**
     * Returns 0 for a position past the end. A 0 has no continuation bit, so bitmap reading stops
     * there instead of throwing.
     */
    private static int byteAt(byte[] data, int pos) {
        return pos < data.length ? data[pos] & 0xFF : 0;
    }

    /**
     * Gives the number of value bytes for a function number: 1 for the listed one-byte functions
     * and 2 for all others. It must stay in line with the switch cases in both motion parsers
     * whenever a function type is added.
     */
    private static int valueSize(int functionType) {
        switch (functionType) {
            case 1: case 2: case 4: case 5: case 6: case 7: case 9: case 10: case 12: case 13:
                return 1;
            default:
                return 2;
        }
    }
}
