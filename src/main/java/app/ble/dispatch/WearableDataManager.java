/*
 * Decodes reply frames from a wearable, keyed on bytes 2 and 3, and wakes the request method
 * blocked on the matching waiter list. Requests such as requestStressFile and the switch setters
 * reset the shared status to 408, enqueue a raw frame through SubPackageUtil and block in
 * CountDownLatchUtil.myWait until onDataReceived sets status to 100000 and signals that list.
 * Warning events and stress data arrive over several frames that are buffered in fields until a
 * 0xFD end marker triggers parsing. Stress data is turned into a file of a 48-byte header from
 * buildFileHeader plus 66-byte records, and parsePressureFile reads that same layout back into
 * StressData objects.
 */
package app.ble.dispatch;

import transport.SubPackageUtil;
import android.os.HandlerThread;

import com.google.gson.Gson;

import com.yc.nadalsdk.bean.AutoBp;
import com.yc.nadalsdk.bean.AutoBpIntervalInfo;
import com.yc.nadalsdk.bean.AutoMood;
import com.yc.nadalsdk.bean.AutoMoodIntervalInfo;
import com.yc.nadalsdk.bean.AutoStress;
import com.yc.nadalsdk.bean.ContinuousBloodOxygen;
import com.yc.nadalsdk.bean.ContinuousHeartRate;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.HeartRateReport;
import com.yc.nadalsdk.bean.HeartRateRriReport;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.RemindConfig;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.WarningEvent;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.ByteUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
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
import java.util.List;
import java.util.Locale;

public final class WearableDataManager {

    /**
     * Lazily created by getInstance; the constructor is public, so other instances with their own
     * handler thread can still be made.
     */
    public static WearableDataManager instance;

    /**
     * Must be set before an 0xAA0E reply arrives, because that case only calls setInterval on the
     * existing object.
     */
    public AutoMoodIntervalInfo moodIntervalInfo;
    public WarningEvent warningEvent;
    /**
     * Built in the constructor on a dedicated HandlerThread looper, so messages it handles run off
     * the caller's thread.
     */
    public WearableBusyRetryHandler responseHandler;
    /**
     * Destination of the stress file; set by requestStressFile and written when the 0xAA02 end
     * frame (0xFD at byte 4) is handled.
     */
    public File outputFile;
    /**
     * Receives onProgress for each stress data frame and onCompleted once the file is written.
     */
    public FileService.Callback stressCallback;
    /**
     * Accumulates the warning-event payload across frames; starts as an empty array so an end
     * frame with nothing buffered gives a WarningEvent without a summary list.
     */
    public byte[] warningFrameData = new byte[0];
    /**
     * The 0xAA15 and 0xAA16 replies update these two configs in place, so they must be non-null
     * before those replies arrive.
     */
    public RemindConfig sedentaryRemindConfig;
    public RemindConfig drinkRemindConfig;
    public AutoStress stressConfig;
    public AutoMood moodConfig;
    public AutoBp bpConfig;
    public AutoBpIntervalInfo bpIntervalInfo;

    /**
     * Like the configs above, these are mutated by the 0xAA10 to 0xAA14 replies rather than
     * replaced.
     */
    public ContinuousHeartRate heartRateConfig;
    public ContinuousBloodOxygen bloodOxygenConfig;


    /**
     * Raw stress bytes gathered from 0xAA02 frames; cleared by requestStressFile and replaced by
     * each first frame (sub-key 0).
     */
    public byte[] stressData = new byte[0];

    /**
     * Synchronized so two threads calling at once cannot both see null and build two instances.
     */
    public static synchronized WearableDataManager getInstance() {
        if (instance == null) {
            instance = new WearableDataManager();
        }
        return instance;
    }

    public WearableDataManager() {
        // The thread must be started before getLooper, since getLooper waits for the looper of a
        // running thread.
        HandlerThread ht = new HandlerThread("HandlerThread");
        ht.start();
        responseHandler = new WearableBusyRetryHandler(this, ht.getLooper());
    }


    /**
     * Shared result code for every blocking request: each request writes 408 before sending and
     * each matching reply writes 100000, so a wait that ends without a reply leaves 408 in place.
     */
    public int status = 408;

    /**
     * Sends the stress-file request and blocks until the 0xAA02 end frame has written the file and
     * signalled stressFileWaiters; the returned future is marked done whatever the outcome.
     */
    public final FutureImpl requestStressFile(File file, StressFileRequest request, FileService.Callback callback) {

        // Stored before the frame is sent because the reply frames read outputFile and
        // stressCallback as they arrive.
        this.outputFile = file;
        this.stressCallback = callback;
        status = 408;
        stressData = new byte[0];


        // Both timestamps are packed big-endian; a start time of 0x01020304 becomes bytes 01 02 03
        // 04.
        byte[] timeBuf1 = new byte[4];
        int lStartTimeStamp = request.getStartTime();
        timeBuf1[0] = (byte) ((lStartTimeStamp >> 24) & 0xFF);
        timeBuf1[1] = (byte) ((lStartTimeStamp >> 16) & 0xFF);
        timeBuf1[2] = (byte) ((lStartTimeStamp >> 8) & 0xFF);
        timeBuf1[3] = (byte) (lStartTimeStamp & 0xFF);
        byte[] timeBuf2 = new byte[4];
        int lEndTimeStamp = request.getEndTime();
        timeBuf2[0] = (byte) ((lEndTimeStamp >> 24) & 0xFF);
        timeBuf2[1] = (byte) ((lEndTimeStamp >> 16) & 0xFF);
        timeBuf2[2] = (byte) ((lEndTimeStamp >> 8) & 0xFF);
        timeBuf2[3] = (byte) (lEndTimeStamp & 0xFF);
        // The 13-byte frame carries 0xAA at index 2 and 0x02 at index 3, which is the key
        // onDataReceived handles for the stress reply; byte 4 is 0x08, the count of the eight time
        // bytes that follow.
        byte[] data = new byte[]{0x01, (byte) 0xE1, (byte) 0xAA, 0x02, 0x08, timeBuf1[0], timeBuf1[1], timeBuf1[2], timeBuf1[3],
                timeBuf2[0], timeBuf2[1], timeBuf2[2], timeBuf2[3]};
        SubPackageUtil.getInstance().enqueueRaw(data);
        // Blocks on the list that the 0xAA02 end frame signals; the latch is removed afterwards so
        // a later request starts with a fresh one.
        CountDownLatchUtil.getInstance().myWait(stressFileWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressFileWaiters);
        FutureImpl future = new FutureImpl();
        future.setDone(true);
        return future;
    }


    /**
     * Every reply frame from the device passes through here; the key is taken from bytes 2 and 3,
     * and each case either stores parsed values and signals a waiter list or forwards a Notify to
     * UteListenerManager.
     */
    public final void onDataReceived(byte[] data) {

        CountDownLatchUtil cutil = CountDownLatchUtil.getInstance();


        // Frames shorter than 4 bytes have no key and are dropped.
        if (data == null || data.length < 4) {
            return;
        }

        // Big-endian 16-bit key; bytes 0xAA and 0x0B give 0xAA0B.
        int key = (data[2] << 8 & 0x0000FF00) | (data[3] & 0x000000FF);

        switch (key) {

            case 0xABAB:
                // Only an 0xFD at byte 4 completes this request; other frames with this key are
                // ignored and leave the waiter blocked.
                if (data.length < 5 || (data[4] & 0xFF) != 0xFD)
                    return;
                status = 100000;
                cutil.mySignal(sportWaiters);
                break;

            case 0xAA01:


                if (data.length < 6) {
                    return;
                }
                // Bytes 4 and 5 mark the frame's position: 0x0000 starts a new buffer, 0xFDFD ends
                // the transfer and triggers parsing, and any other value appends to the buffer.
                int frameFlag = (data[4] << 8 & 0xFF00) | (data[5] & 0xFF);
                if (frameFlag == 0xFDFD) {
                    byte subKey = data.length > 6 ? data[6] : 0;

                    LogUtils.i("mWarningEventstatusFrameData =" + GBUtils.getInstance().bytes2HexString(warningFrameData));

                    byte[] warningFrameData = this.warningFrameData;
                    WarningEvent detail = new WarningEvent();
                    if (warningFrameData != null && warningFrameData.length != 0) {
                        // Buffer layout: one event-type byte, then summaries, each a 13-byte
                        // header (start time 4, end time 4, min heart rate 1, max heart rate 1,
                        // warning limit 1, item count 2) followed by count items of 4-byte time
                        // plus 1-byte heart rate.
                        int eventType = warningFrameData[0] & 0xFF;
                        detail.setEventType(eventType);
                        byte[] warningFrameDataOne = new byte[warningFrameData.length - 1];
                        System.arraycopy(warningFrameData, 1, warningFrameDataOne, 0, warningFrameDataOne.length);
                        ArrayList<WarningEvent.DetailSummary> summaryList = new ArrayList<>();
                        WarningEvent.DetailSummary detailSummary;
                        // each summary: 13 header bytes followed by 5 bytes per item
                        for (int i = 0; i + (4 + 4 + 4 + 1) <= warningFrameDataOne.length; i += (4 + 4 + 4 + 1)) {
                            detailSummary = new WarningEvent.DetailSummary();

                            int startTime = ((warningFrameDataOne[i + 0] & 0xFF) << 24) | ((warningFrameDataOne[i + 1] & 0xFF) << 16) |
                                    ((warningFrameDataOne[i + 2] & 0xFF) << 8) | (warningFrameDataOne[i + 3] & 0xFF);
                            detailSummary.setStartTime(startTime);
                            int endTime = ((warningFrameDataOne[i + 4] & 0xFF) << 24) | ((warningFrameDataOne[i + 5] & 0xFF) << 16) |
                                    ((warningFrameDataOne[i + 6] & 0xFF) << 8) | (warningFrameDataOne[i + 7] & 0xFF);
                            detailSummary.setEndTime(endTime);
                            int minHeartRate = warningFrameDataOne[i + 8] & 0xFF;
                            detailSummary.setMinHeartRate(minHeartRate);
                            int maxHeartRate = warningFrameDataOne[i + 9] & 0xFF;
                            detailSummary.setMaxHeartRate(maxHeartRate);
                            int warningLimit = warningFrameDataOne[i + 10] & 0xFF;
                            detailSummary.setWarningLimit(warningLimit);

                            // Item count is big-endian in header bytes 11 and 12; a value of
                            // 0x0003 means 15 item bytes follow.
                            int dataLength = ((warningFrameDataOne[i + 11] & 0xFF) << 8) | (warningFrameDataOne[i + 12] & 0xFF);
                            // A summary whose items run past the buffer ends parsing, keeping only
                            // the summaries read before it.
                            if (i + 13 + dataLength * (4 + 1) > warningFrameDataOne.length) {
                                break;
                            }
                            byte[] data1 = new byte[dataLength * (4 + 1)];
                            System.arraycopy(warningFrameDataOne, i + 13, data1, 0, data1.length);
                            ArrayList<WarningEvent.DetailItem> itemList = new ArrayList<>();

                            for (int j = 0; j < data1.length; j += 5) {
                                int time = ((data1[j + 0] & 0xFF) << 24) | ((data1[j + 1] & 0xFF) << 16) |
                                        ((data1[j + 2] & 0xFF) << 8) | (data1[j + 3] & 0xFF);
                                int heartRate = (data1[j + 4] & 0xFF);
                                itemList.add(new WarningEvent.DetailItem(time, heartRate));
                            }
                            detailSummary.setItemList(itemList);
                            // Skips past the item bytes; the for-loop increment then skips the
                            // next 13-byte header.
                            i += data1.length;
                            summaryList.add(detailSummary);
                        }
                        detail.setSummaryList(summaryList);
                        LogUtils.i("warningEvent  =" + new Gson().toJson(detail));
                    }
                    // Replaces the previous event even when the buffer was empty; the waiter then
                    // reads this field.
                    warningEvent = detail;
                    status = 100000;
                    cutil.mySignal(warningWaiters);
                } else if (frameFlag == 0) {
                    // Payload starts at byte 6, after the key and the two position bytes.
                    int l = data.length - 6;
                    byte[] bs = new byte[l];
                    System.arraycopy(data, 6, bs, 0, l);
                    warningFrameData = bs;
                } else {
                    int l = data.length - 6;
                    byte[] bs = new byte[l];
                    System.arraycopy(data, 6, bs, 0, l);
                    // Continuation frames are appended in arrival order, so frames must come in
                    // sequence after a start frame.
                    warningFrameData = ByteDataUtil.getInstance().copyTwoArrays(warningFrameData, bs);
                }

                break;


            case 0xAA02: {


                if (data.length < 5) {
                    return;
                }
                // Byte 4 selects the stress frame type: 0 is the first data frame, 0xFD the end,
                // and any other value a continuation.
                int subKey4 = data[4] & 0xFF;

                if (subKey4 != 0xFD) {
                    if (subKey4 == 0) {
                        if (data.length < 7) {
                            return;
                        }
                        // The first frame carries the announced total length in bytes 5 and 6
                        // (big-endian), with its payload from byte 7; receivedBytes restarts from
                        // that payload size.
                        totalBytes = ((data[5] << 8 & 0x0000FF00) | (data[6] & 0x000000FF));
                        int l = data.length - 7;
                        stressData = new byte[l];
                        System.arraycopy(data, 7, stressData, 0, stressData.length);
                        receivedBytes = data.length - 7;
                    } else {
                        // Continuation payload starts one byte earlier than the first frame's, at
                        // byte 5, since it has no length field.
                        int l = data.length - 5;
                        byte[] bs = new byte[l];
                        System.arraycopy(data, 5, bs, 0, l);
                        stressData = ByteDataUtil.getInstance().copyTwoArrays(stressData, bs);
                        receivedBytes += data.length - 5;
                    }
                    // Called for every data frame with the running and announced byte counts; the
                    // method returns here so only the end frame goes on to build the file.
                    stressCallback.onProgress(receivedBytes, totalBytes);
                    return;
                }

                byte bleCrc = data.length > 5 ? data[5] : 0;

                LogUtils.debug("mStressData =" + GBUtils.getInstance().bytes2HexString(stressData));

                byte[] gbAllData;
                if ((stressData != null && stressData.length != 0)) {

                    // Stress bytes are blocks of a 6-byte header (4-byte start time, 2-byte
                    // interval) followed by 1440 / interval one-byte values; each non-zero value
                    // becomes one 66-byte record.
                    byte[] allData = new byte[]{};
                    int x = 0;
                    while (true) {
                        // Stops when fewer than 6 bytes remain for another block header.
                        if (x + 6 > stressData.length) break;

                        int baseStartTime = ByteUtil.byteArrayToInt(stressData, 0 + x, 4);
                        int interval = ByteUtil.byteArrayToInt(stressData, 4 + x, 2);
                        // A zero or negative interval would make the division fail or the loop
                        // never advance, so it ends parsing.
                        if (interval <= 0) break;
                        // With an interval of 30 this gives 48 values per block.
                        int oneDayCount = 1440 / interval;

                        LogUtils.i("我是第一个时间 baseStartTime  =" + baseStartTime
                                + ",date =" + CalendarUtils.timesStampToDate(baseStartTime) + "，interval  =" + interval + "，oneDayCount  =" + oneDayCount);

                        // Stops early if the block's values run past the end of the buffer.
                        for (int i = 0; i < oneDayCount && i + x + 6 < stressData.length; i++) {
                            int stress = (stressData[i + x + 6] & 0xFF);
                            // Zero values produce no record, so the file holds only non-zero
                            // readings.
                            if (stress == 0) {
                                continue;
                            }
                            // Slot times are seconds from the block start: with interval 30, slot
                            // 3 starts 3 * 60 * 30 = 5400 seconds after baseStartTime.
                            int startTime = i * 60 * interval + baseStartTime;
                            LogUtils.debug("i =" + i + ",date =" + CalendarUtils.timesStampToDate(startTime) + ",stress =" + stress + ",startTime =" + startTime);
                            byte[] segData = new byte[66];
                            // The start time is written twice, at bytes 0 to 3 and 4 to 7, and the
                            // value at byte 12; the remaining bytes stay zero, and
                            // parsePressureFile reads offsets 0 and 12.
                            segData[0] = segData[4] = (byte) ((startTime >> 24) & 0xFF);
                            segData[1] = segData[5] = (byte) ((startTime >> 16) & 0xFF);
                            segData[2] = segData[6] = (byte) ((startTime >> 8) & 0xFF);
                            segData[3] = segData[7] = (byte) (startTime & 0xFF);

                            segData[4 + 8] = (byte) (stress & 0xFF);

                            LogUtils.debug("segData =" + GBUtils.getInstance().bytes2HexString(segData));
                            allData = ByteDataUtil.getInstance().copyTwoArrays(allData, segData);

                        }
                        // Moves to the next block header: 6 header bytes plus the value bytes, for
                        // example 6 + 48 = 54 with an interval of 30.
                        x += 6 + oneDayCount;
                    }


                    // The header records only the record bytes, so 3 records give a data length of
                    // 198.
                    byte[] fileHead = buildFileHeader(allData.length);
                    gbAllData = ByteDataUtil.getInstance().copyTwoArrays(fileHead, allData);
                    LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(gbAllData));

                } else {

                    // With no stress data, the file is just the 48-byte header with a zero length.
                    gbAllData = buildFileHeader(0L);
                }


                if (gbAllData != null && gbAllData.length != 0) {
                    LogUtils.i("outFile.length()1 =" + outputFile.length());
                    try {
                        // FileOutputStream truncates an existing file, so each transfer replaces
                        // the previous contents.
                        OutputStream output = new BufferedOutputStream(new FileOutputStream(outputFile));
                        output.write(gbAllData);
                        output.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.i("outFile.length()2 =" + outputFile.length());
                }

                LogUtils.i("mStressData outFile.length() =" + outputFile.length() + ",f=" + outputFile);

                // Completion is reported and the waiter woken even when writing failed, since the
                // IOException is only printed.
                stressCallback.onCompleted();
                cutil.mySignal(stressFileWaiters);

                break;
            }

            case 0xAB0C:
                status = 100000;
                cutil.mySignal(bpDataWaiters);
                break;

            case 0xAA0B:

                // The 0xAA0B to 0xAA0F replies carry one integer decoded by parseIntValue from
                // byte 4 onward; a malformed frame yields 0.
                pressureInterval = parseIntValue(data);
                status = 100000;
                cutil.mySignal(pressureLevelWaiters);
                break;

            case 0xAA0C:

                stressIntervalValue = parseIntValue(data);
                status = 100000;
                cutil.mySignal(stressIntervalWaiters);
                break;


            case 0xAA0D:

                heartRateIntervalValue = parseIntValue(data);
                status = 100000;
                cutil.mySignal(heartRateIntervalWaiters);
                break;

            case 0xAA0E:
                moodIntervalInfo.setInterval(parseIntValue(data));
                status = 100000;
                cutil.mySignal(moodIntervalWaiters);
                break;

            case 0xAA0F:
                bpIntervalInfo.setInterval(parseIntValue(data));
                status = 100000;
                cutil.mySignal(bpIntervalWaiters);
                break;

            case 0xAA10:


                if (data.length >= 6) {
                    // The flag is true only when byte 5 is exactly 1; any other value disables,
                    // and frames shorter than 6 bytes leave the config unchanged but still signal.
                    heartRateConfig.setEnable(!((data[5] & 0xFF) != 1));
                }
                status = 100000;
                cutil.mySignal(heartRateWaiters);
                break;

            case 0xAA11:

                if (data.length >= 6) {
                    bloodOxygenConfig.setEnable(!((data[5] & 0xFF) != 1));
                }
                status = 100000;
                cutil.mySignal(bloodOxygenWaiters);
                break;

            case 0xAA12:

                if (data.length >= 6) {
                    stressConfig.setEnable(!((data[5] & 0xFF) != 1));
                }
                status = 100000;
                cutil.mySignal(stressWaiters);
                break;

            case 0xAA13:
                if (data.length >= 6) {
                    moodConfig.setEnable(!((data[5] & 0xFF) != 1));
                }

                status = 100000;
                cutil.mySignal(moodWaiters);
                break;

            case 0xAA14:

                if (data.length >= 6) {
                    bpConfig.setEnable(!((data[5] & 0xFF) != 1));
                }

                status = 100000;
                cutil.mySignal(bpWaiters);
                break;

            case 0xAA15:
                if (data.length >= 7) {
                    // These two replies carry both the enable byte (5) and a limit byte (6); a
                    // short frame updates neither.
                    sedentaryRemindConfig.setEnable(!((data[5] & 0xFF) != 1));
                    sedentaryRemindConfig.setWarningLimit((data[6] & 0xFF));
                }

                status = 100000;
                cutil.mySignal(sedentaryWaiters);
                break;

            case 0xAA16:
                if (data.length >= 7) {
                    drinkRemindConfig.setEnable(!((data[5] & 0xFF) != 1));
                    drinkRemindConfig.setWarningLimit((data[6] & 0xFF));
                }
                status = 100000;
                cutil.mySignal(drinkWaiters);
                break;

            // The 0xAB01 to 0xAB11 acknowledgements are only checked by key; any payload is
            // ignored.
            case 0xAB01:
                status = 100000;
                cutil.mySignal(spo2Waiters);
                break;

            case 0xAB02:
                status = 100000;
                cutil.mySignal(heartRateSwitchWaiters);
                break;

            case 0xAB03:
                status = 100000;
                cutil.mySignal(tempWaiters);
                break;

            case 0xAB04:
                status = 100000;
                cutil.mySignal(hrDataWaiters);
                break;

            case 0xAB07:
                status = 100000;
                cutil.mySignal(stressSwitchWaiters);
                break;

            case 0xAB08:
                // Only a frame ending with 0xFD and a following byte completes this request; that
                // byte is logged only.
                if (data.length < 6 || (data[4] & 0xFF) != 0xFD) {
                    return;
                }
                byte bleCrc1 = data[5];
                LogUtils.i("setFutureWeather 完成 bleCrc =" + (bleCrc1 & 0xFF));
                status = 100000;
                cutil.mySignal(futureWeatherWaiters);
                break;

            case 0xAB09:
                status = 100000;
                cutil.mySignal(findPhoneWaiters);
                break;

            case 0xAB0A:
                status = 100000;
                cutil.mySignal(cameraWaiters);
                break;

            case 0xAB0E:
                status = 100000;
                cutil.mySignal(alarmWaiters);
                break;

            case 0xAB0F:
                status = 100000;
                cutil.mySignal(reminderWaiters);
                break;

            case 0xAB10:
                status = 100000;
                cutil.mySignal(dndWaiters);
                break;

            case 0xAB11:
                status = 100000;
                cutil.mySignal(hrSettingWaiters);
                break;


            case 0xAC03:


                if (data.length < 5) return;
                ArrayList<HeartRateReport.HeartRate> heartRateList = new ArrayList<>();
                // Byte 4 is the payload length, read as 5-byte entries: 1 open byte and a 4-byte
                // big-endian value; a length of 10 gives 2 entries if the frame holds them.
                int nBpHourPkgLen = data[4] & 0xFF;
                // The second condition stops at entries that run past the frame end, so a short
                // frame yields fewer entries than byte 4 claims.
                for (int i = 0; i < nBpHourPkgLen / 5 && 9 + i * 5 < data.length; i++) {
                    byte open = data[5 + i * 5];
                    int value = ((data[6 + i * 5] & 0xFF) << 24) | ((data[7 + i * 5] & 0xFF) << 16) | ((data[8 + i * 5] & 0xFF) << 8) | (data[9 + i * 5] & 0xFF);
                    HeartRateReport.HeartRate heartRate = new HeartRateReport.HeartRate(open, value);
                    heartRateList.add(heartRate);
                }
                LogUtils.i("doHeartRateReport  =" + new Gson().toJson(heartRateList));
                HeartRateReport heartRateReport = new HeartRateReport();
                heartRateReport.setHeartRateList(heartRateList);
                UteListenerManager.getInstance().onNotify(new Notify(6403, heartRateReport));

                break;

            case 0xAC04:

                // An empty report is sent; nothing from the frame is read for this key.
                HeartRateRriReport heartRateRriReport = new HeartRateRriReport();
                UteListenerManager.getInstance().onNotify(new Notify(6405, heartRateRriReport));

                break;

            case 0xAC05:
                if (data.length < 7) return;
                // The notification gets a new RemindConfig instead of updating
                // sedentaryRemindConfig, so the stored config does not change on device-pushed
                // updates.
                UteListenerManager.getInstance().onNotify(new Notify(616,
                        new RemindConfig(!((data[5] & 0xFF) != 1), data[6] & 0xFF)));
                break;

            case 0xAC06:
                if (data.length < 7) return;
                UteListenerManager.getInstance().onNotify(new Notify(617,
                        new RemindConfig(!((data[5] & 0xFF) != 1), data[6] & 0xFF)));
                break;

            case 0xAC07:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(618, parseIntValue(data)));
                break;

            case 0xAC08:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(619, parseIntValue(data)));
                break;

            case 0xAC09:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(620, parseIntValue(data)));
                break;

            case 0xAC0A:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(621, parseIntValue(data)));
                break;

            case 0xAC0B:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(622,
                        new AutoBpIntervalInfo(parseIntValue(data))));
                break;

            case 0xAC0C:
                if (data.length < 6) return;
                // Enabled only when the decoded value equals exactly 1.
                UteListenerManager.getInstance().onNotify(new Notify(623,
                        new ContinuousHeartRate(!(parseIntValue(data) != 1))));
                break;

            case 0xAC0D:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(624,
                        new AutoStress(!(parseIntValue(data) != 1))));
                break;

            case 0xAC0E:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(625,
                        new AutoMood(!(parseIntValue(data) != 1))));
                break;

            case 0xAC0F:
                if (data.length < 6) return;
                UteListenerManager.getInstance().onNotify(new Notify(626,
                        new AutoBp(!(parseIntValue(data) != 1))));
                break;

            default:
                break;
        }

    }


    /**
     * 解析压力文件数据
     */
    public static void parsePressureFile(WearableDataManager manager, byte[] bs, List<StressData> pressureList) {
        // Reads back the file built in onDataReceived: a 48-byte header, then 66-byte records
        // holding a start time in bytes 0 to 3 and a stress value in byte 12.
        if (bs.length < (48)) {//48文件头的长度
            return;
        }

        // Only the low four bytes of the 8-byte big-endian length are read; buildFileHeader puts
        // the length's low 32 bits there.
        int dataLength = (((bs[4] & 0xFF) << 24) | ((bs[5] & 0xFF) << 16) | ((bs[6] & 0xFF) << 8) | (bs[7] & 0xFF));
        LogUtils.i("解析压力文件数据 dataLength = " + dataLength);
        // The sum is done in long so a large dataLength cannot overflow before the comparison.
        if (bs.length < ((long) dataLength + 48)) {
            LogUtils.e("解析压力文件数据 数据有问题 ");
            return;
        }
        LogUtils.i("解析压力文件数据 数据长度正常 继续解析 ");
        int lPackageLen = 66;
        int nSummaryIndexStartByte = 48;//48文件头的长度
        // Partial trailing records are dropped: a length of 200 gives 3 records.
        lPackageLen = dataLength / lPackageLen;

        for (int i = 0; i < lPackageLen; i++) {
            StressData pressure = new StressData();

            int m4FileTimeStamp = ((bs[nSummaryIndexStartByte + 0] & 0xFF) << 24) |
                    ((bs[nSummaryIndexStartByte + 1] & 0xFF) << 16) |
                    ((bs[nSummaryIndexStartByte + 2] & 0xFF) << 8) | (bs[nSummaryIndexStartByte + 3] & 0xFF);


            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
            // The timestamp is in seconds, so it is scaled to milliseconds before formatting in
            // the device's default time zone.
            String timeStr = sdf.format(new Date(m4FileTimeStamp * 1000L));
            // The date part becomes compact, for example 2-digit month and day joined to the year
            // with no separators.
            String date = timeStr.split(" ")[0].replace("-", "");
            // After format, the formatter's calendar holds the formatted instant, so hour and
            // minute match timeStr.
            Calendar calendar = sdf.getCalendar();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);

            int pressureValue = bs[nSummaryIndexStartByte + 12] & 0xFF;
            pressure.setCalendarTime(timeStr);
            pressure.setCalendar(date);
            // Stored as minutes since midnight, for example 13:45 gives 825.
            pressure.setTime(hour * 60 + minute);
            pressure.setPressureValue(pressureValue);
            pressureList.add(pressure);
            nSummaryIndexStartByte += 66;
        }

        pressureList.size();
        LogUtils.i("解析压力文件数据   pressureList = " + new Gson().toJson(pressureList));
    }


    /**
     * Last interval decoded from an 0xAA0B reply; the two below are filled by 0xAA0C and 0xAA0D
     * the same way.
     */
    public int pressureInterval = 0;
    /**
     * Each waiter list is the key CountDownLatchUtil uses to pair one request's wait with the
     * reply case that signals it; sharing a list between commands would wake the wrong caller.
     */
    public ArrayList bpDataWaiters = new ArrayList<>();

    /**
     * Progress counters for the stress transfer, both reset by each first data frame.
     */
    public int receivedBytes = 0;
    public int totalBytes = 0;


    public ArrayList stressIntervalWaiters = new ArrayList<>();
    public int stressIntervalValue = 0;
    public ArrayList sportWaiters = new ArrayList<>();


    public ArrayList heartRateIntervalWaiters = new ArrayList<>();
    public int heartRateIntervalValue = 0;
    public ArrayList futureWeatherWaiters = new ArrayList<>();
    public final ArrayList reminderWaiters = new ArrayList<>();
    public final ArrayList alarmWaiters = new ArrayList<>();
    public ArrayList warningWaiters = new ArrayList<>();
    public ArrayList stressFileWaiters = new ArrayList<>();

    public final ArrayList moodIntervalWaiters = new ArrayList<>();
    public final ArrayList dndWaiters = new ArrayList<>();
    public final ArrayList hrSettingWaiters = new ArrayList<>();
    public final ArrayList bpIntervalWaiters = new ArrayList<>();
    public final ArrayList bloodOxygenWaiters = new ArrayList<>();
    public final ArrayList heartRateWaiters = new ArrayList<>();
    public final ArrayList stressWaiters = new ArrayList<>();
    public final ArrayList moodWaiters = new ArrayList<>();
    public final ArrayList bpWaiters = new ArrayList<>();
    public final ArrayList sedentaryWaiters = new ArrayList<>();
    public final ArrayList drinkWaiters = new ArrayList<>();
    public ArrayList spo2Waiters = new ArrayList<>();
    public ArrayList heartRateSwitchWaiters = new ArrayList<>();
    public ArrayList tempWaiters = new ArrayList<>();
    public ArrayList hrDataWaiters = new ArrayList<>();
    public ArrayList stressSwitchWaiters = new ArrayList<>();
    public ArrayList pressureLevelWaiters = new ArrayList<>();
    public ArrayList findPhoneWaiters = new ArrayList<>();
    public ArrayList cameraWaiters = new ArrayList<>();
    public ArrayList restHeartRateLatch = new ArrayList<>();
    public ArrayList restHeartRatePeriodLatch = new ArrayList<>();

    /**
     * Builds the 48-byte header used for the stress file; bytes 10 to 47 stay zero.
     */
    public static byte[] buildFileHeader(long lDataLength) {


        byte[] fileHead = new byte[48];

        long m8DataLength = lDataLength;//数据长度，不包括48字节的文件头长度

        // The length is stored big-endian in bytes 0 to 7; 198 becomes seven zero bytes then 0xC6.
        fileHead[0] = (byte) ((m8DataLength >> 56) & 0xFF);
        fileHead[1] = (byte) ((m8DataLength >> 48) & 0xFF);
        fileHead[2] = (byte) ((m8DataLength >> 40) & 0xFF);
        fileHead[3] = (byte) ((m8DataLength >> 32) & 0xFF);
        fileHead[4] = (byte) ((m8DataLength >> 24) & 0xFF);
        fileHead[5] = (byte) ((m8DataLength >> 16) & 0xFF);
        fileHead[6] = (byte) ((m8DataLength >> 8) & 0xFF);
        fileHead[7] = (byte) ((m8DataLength) & 0xFF);

        // Fixed values that every header carries.
        fileHead[8] = 0x03;
        fileHead[9] = 0x40;

        LogUtils.i("fileHead =" + GBUtils.getInstance().bytes2HexString(fileHead));
        return fileHead;
    }


    /**
     * Decodes the integer after a width byte at index 4: widths 1 to 3 read that many big-endian
     * bytes, 0 returns 0 and any other width reads 4 bytes.
     */
    public static int parseIntValue(byte[] data) {

        // Null or short frames give 0, which callers cannot tell apart from a real zero.
        if (data == null || data.length < 5) {
            return 0;
        }

        int valueType = data[4] & 0xFF;
        int value = 0;

        int valueBytes = (valueType >= 1 && valueType <= 3) ? valueType : 4;
        // A frame too short for the declared width gives 0 rather than reading past its end.
        if (valueType != 0 && data.length < 5 + valueBytes) {
            return 0;
        }

        if (valueType != 0) {
            if (valueType == 1) {
                value = (data[5] & 0xFF);
            } else if (valueType == 2) {
                // For example width 2 with bytes 0x01 0x2C gives 300.
                value = ((data[5] & 0xFF) << 8) | (data[6] & 0xFF);
            } else if (valueType == 3) {
                value = ((data[5] & 0xFF) << 16) | ((data[6] & 0xFF) << 8)
                        | (data[7] & 0xFF);
            } else {
                value = ((data[5] & 0xFF) << 24) | ((data[6] & 0xFF) << 16)
                        | ((data[7] & 0xFF) << 8) | (data[8] & 0xFF);
            }
        }
        return value;
    }


    /**
     * Sends an 0xAB07 frame with a one-byte flag and blocks until the 0xAB07 reply signals
     * stressSwitchWaiters; the returned status is 100000 if that reply set it, or 408 if it was
     * never replaced.
     */
    public final Response<?> setStressSwitch(boolean open) {
        status = 408;
        byte[] data = new byte[6];
        data[0] = 0x01;
        data[1] = (byte) 0xe1;
        data[2] = (byte) 0xab;
        data[3] = (byte) 0x07;
        // Width byte in the same form parseIntValue reads: one value byte follows.
        data[4] = 1;
        if (open) {
            data[5] = 1;
        } else {
            data[5] = 0;
        }
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(stressSwitchWaiters);
        // Removing the latch after the wait keeps a late reply from releasing the next call early.
        CountDownLatchUtil.getInstance().removeCountDownLatch(stressSwitchWaiters);
        return new Response<>(status);
    }

    /**
     * Same exchange as setStressSwitch but keyed 0xAB02, released by the reply case that signals
     * heartRateSwitchWaiters.
     */
    public final Response<?> setHeartRateSwitch(boolean open) {
        status = 408;
        byte[] data = new byte[6];
        data[0] = 0x01;
        data[1] = (byte) 0xe1;
        data[2] = (byte) 0xab;
        data[3] = (byte) 0x02;
        data[4] = 1;
        if (open) {
            data[5] = 1;
        } else {
            data[5] = 0;
        }
        SubPackageUtil.getInstance().enqueueRaw(data);
        CountDownLatchUtil.getInstance().myWait(heartRateSwitchWaiters);
        // Both setters share the status field, so overlapping calls can read each other's result.
        CountDownLatchUtil.getInstance().removeCountDownLatch(heartRateSwitchWaiters);
        return new Response<>(status);
    }
}
