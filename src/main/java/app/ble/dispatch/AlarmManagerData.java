/*
 * Turns the device's multi-packet alarm reply into a list of Alarm objects and releases whoever is
 * waiting for it. Packets under header 43690 are buffered in alarmData until index 253 arrives.
 * Index 0 starts a new buffer and any other index appends to it. The buffer is then cut into one
 * segment per alarm, and each segment is decoded through ByteDataUtil.analysisDeviceData and
 * mapped field by field onto an Alarm. The list goes to alarmList, status becomes 100000 and
 * waiters under defaultKeys are signalled; a 253 packet under header 43947 signals callbackKeys
 * instead.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.yc.nadalsdk.bean.Alarm;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;

import java.util.ArrayList;

public final class AlarmManagerData {

    /**
     * Filled lazily by getInstance, so all callers share one buffer, one status and one set of key
     * lists.
     */
    public static AlarmManagerData instance;

    public ArrayList alarmList;
    /**
     * Starts at 408 and is set to 100000 when a reply completes; nothing in this class sets it
     * back.
     */
    public int status = 408;
    /**
     * Reassembly buffer that lives across calls, so the packets of one reply must arrive in order
     * with index 0 first.
     */
    public byte[] alarmData = new byte[0];
    /**
     * Keys passed to CountDownLatchUtil.mySignal once the alarm list is decoded.
     */
    public ArrayList defaultKeys = new ArrayList<>();
    /**
     * Keys signalled when a 43947 send reports its closing packet.
     */
    public ArrayList callbackKeys = new ArrayList<>();
    public byte[] pendingData = null;

    public AlarmRetryHandler handler;

    /**
     * Each instance starts its own HandlerThread and binds the retry handler to its looper, so
     * retry messages run off the caller's thread.
     */
    public AlarmManagerData() {
        HandlerThread thread = new HandlerThread("HandlerThread");
        thread.start();
        this.handler = new AlarmRetryHandler(this, thread.getLooper());
    }

    /**
     * Synchronized so that concurrent first calls create one instance and one background thread.
     */
    public static synchronized AlarmManagerData getInstance() {
        if (instance == null) {
            instance = new AlarmManagerData();
        }
        return instance;
    }


    public final void handleData(byte[] data) {
        // Size of the function mark at the start of each alarm segment
        int headerLength = 2;
        // The header is bytes 2 and 3 read as an unsigned big-endian 16-bit value, so data needs
        // at least 4 bytes; for example, bytes 0x01 0x02 give 258.
        switch (data[2] << 8 & 0xff00 | data[3] & 0xff) {
            case 43690:
                // The packet index is at byte 4, so a shorter packet is dropped.
                if (data.length < 5) {
                    return;
                }
                // 253 closes the reply, 0 opens it, and any other value is a continuation.
                int cmd = data[4] & 0xff;
                if (cmd != 253) {
                    // The payload is everything after the index byte.
                    int length = data.length - 5;
                    if (cmd == 0) {
                        byte[] firstPacket = new byte[length];
                        System.arraycopy(data, 5, firstPacket, 0, length);
                        // Index 0 replaces the buffer instead of appending, which discards any
                        // leftovers from an earlier, unfinished reply.
                        this.alarmData = firstPacket;
                        return;
                    }
                    byte[] nextPacket = new byte[length];
                    System.arraycopy(data, 5, nextPacket, 0, length);
                    // Continuation bytes are appended in arrival order; the index is not checked
                    // for gaps or repeats.
                    this.alarmData = ByteDataUtil.getInstance().copyTwoArrays(this.alarmData, nextPacket);
                    return;
                }
                byte lenByte = data[5];
                StringBuilder builder = new StringBuilder("mGetAlarmData =");
                LogUtils.i(builder.append(GBUtils.getInstance().bytes2HexString(this.alarmData)).toString());

                byte[] alarmCommonData = this.alarmData;
                ArrayList<Alarm> alarmList = new ArrayList<>();
                // A null or empty buffer yields an empty list, which is still stored and
                // signalled.
                if (alarmCommonData != null && alarmCommonData.length != 0) {
                    int originByteCount = 0;
                    int alarmDataDefaultLength = 0;
                    // Each pass decodes the segment that starts at originByteCount and then
                    // advances past it.
                    while (originByteCount < alarmCommonData.length) {
                        LogUtils.d("i =" + originByteCount + ",segLen =" + alarmDataDefaultLength);
                        int functionMark = alarmCommonData[originByteCount] & 0xff;
                        // A first byte of 128 or more means a two-byte mark, with the next byte as
                        // the high byte. For example, 0x9F 0x00 gives 159 with a 2-byte header,
                        // while 0x1F alone gives 31 with a 1-byte header.
                        if (functionMark >= 128) {
                            functionMark = ((alarmCommonData[originByteCount + 1] & 0xff) << 8) | functionMark;
                        } else {
                            headerLength = 1;
                        }
                        alarmDataDefaultLength = headerLength;
                        // Every set bit of the function mark adds a field: 3 header bytes plus its length
                        for (int i = 1; i <= 5; i++) {
                            if (i != 8) {
                                int messageType = (int) Math.pow(2.0, ((double) (i - 1)) % 24.0d);
                                boolean checked = (functionMark & messageType) == messageType;
                                if (checked) {
                                    alarmDataDefaultLength += 3;
                                    // The length byte is the last of the three header bytes just
                                    // counted. Example with the one-byte mark 0x03: 1+3 = 4 reads
                                    // the length at offset 3, say 1, giving 5. Then 5+3 = 8 reads
                                    // the length at offset 7, say 2, giving a 10-byte segment.
                                    int len = (int) alarmCommonData[(originByteCount + alarmDataDefaultLength) - 1] & 0xff;
                                    alarmDataDefaultLength += len;
                                    LogUtils.i("segLen =" + alarmDataDefaultLength + ",len =" + len + ",function =" + functionMark);
                                }
                            }
                        }
                        // The segment must lie inside the buffer; a truncated buffer makes the
                        // copy throw instead of decoding a partial alarm.
                        byte[] alarmDefaultData = new byte[alarmDataDefaultLength];
                        System.arraycopy(alarmCommonData, originByteCount, alarmDefaultData, 0, alarmDefaultData.length);

                        LogUtils.i("segLen =" + alarmDataDefaultLength + ",segLenData =" + GBUtils.getInstance().bytes2HexString(alarmDefaultData));
                        // headerLength passes this segment's mark size (1 or 2); each returned
                        // entry carries the flag, raw bytes and value read below.
                        ArrayList dataList = ByteDataUtil.getInstance().analysisDeviceData(headerLength, 2, 1, alarmDefaultData);

                        Alarm alarm = new Alarm();
                        for (int j = 0; j < dataList.size(); j++) {
                            // The flag selects which Alarm field the entry fills; unknown flags
                            // are skipped.
                            int deflag = ((DevicePacketDataInfo) dataList.get(j)).getFlag();
                            ((DevicePacketDataInfo) dataList.get(j)).getLength();
                            byte[] defPkData = ((DevicePacketDataInfo) dataList.get(j)).getPacketData();
                            int defValue = ((DevicePacketDataInfo) dataList.get(j)).getPacketValue();
                            switch (deflag) {
                                case 43521:
                                    alarm.setIndex(defValue);
                                    break;
                                case 43522:
                                    alarm.setCycle(defValue);
                                    break;
                                case 43523:
                                    // The alarm is enabled only when the value is exactly 1.
                                    alarm.setEnable(defValue == 1);
                                    break;
                                case 43524:
                                    // Hour and minute are the first two data bytes, read unsigned.
                                    alarm.setHour(defPkData[0] & 0xFF);
                                    alarm.setMinute(defPkData[1] & 0xFF);
                                    break;
                                case 43525:
                                    alarm.setName(GBUtils.getInstance().unicode2String(defPkData));
                                    break;
                                default:
                                    break;
                            }
                        }
                        alarmList.add(alarm);
                        // The walk ends once originByteCount reaches the end of the buffer.
                        originByteCount += alarmDataDefaultLength;
                        // Restores the 2-byte default, because the branch above only lowers it for
                        // one-byte marks and never raises it back.
                        headerLength = 2;
                    }
                }
                // The list and status are set before signalling, so released waiters read the
                // finished result.
                this.alarmList = alarmList;
                this.status = 100000;
                CountDownLatchUtil.getInstance().mySignal(this.defaultKeys);
                break;
            case 43947:
                // Only the closing 253 packet of a send counts; other indices under this header
                // are ignored, and the byte after the index is logged as bleCrc.
                if ((data[4] & 0xff) == 253) {
                    LogUtils.i("SendCallData 完成 bleCrc =" + (data[5] & 0xff));
                    this.status = 100000;
                    CountDownLatchUtil.getInstance().mySignal(this.callbackKeys);
                }
                break;
            default:
                break;
        }
    }

}
