/*
 * Runs workout data exchange with a connected device over a packetised link. Each request method
 * resets a result slot, queues a frame through SubPackageUtil and blocks on a waiter list from
 * CountDownLatchUtil. The handle* methods receive incoming frames, rebuild multi-frame payloads in
 * byte buffers, parse them into SDK beans, set resultCode and signal the matching waiter list.
 * Report frames are parsed the same way but go to UteListenerManager as Notify objects instead of
 * waking a waiter. A GPS download also drives a FileService.MultiCallback and writes a file built
 * by buildGpsFileBytes. All state sits in public fields of one instance, so overlapping requests
 * share resultCode.
 */
package app.ble.dispatch;

import android.os.HandlerThread;

import com.google.gson.Gson;

import com.yc.nadalsdk.bean.DeviceOperator;
import com.yc.nadalsdk.bean.DeviceOperatorReport;
import com.yc.nadalsdk.bean.DevicePacketDataInfo;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.GPSData;
import com.yc.nadalsdk.bean.Notify;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordGpsInfo;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.RecordSummaryReport;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.WorkOutManageInfo;
import com.yc.nadalsdk.bean.WorkoutAbility;
import com.yc.nadalsdk.bean.WorkoutPace;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.GpsUtils;
import com.yc.nadalsdk.utils.open.SPUtil;

import transport.SubPackageUtil;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public final class WorkoutSyncManager {

    /**
     * Created on first use by getInstance. The request methods and frame handlers of that instance
     * share every field below.
     */
    public static WorkoutSyncManager instance;
    /**
     * The last decoded GPS record. It is set when a GPS download's closing frame holds at least
     * the 12-byte header, and collectGpsDataList reads it afterwards.
     */
    public RecordGpsInfo recordGpsInfo;
    /**
     * Recreated by each requestGpsFile call and marked done once that call's wait returns,
     * whatever the outcome of the download.
     */
    public FutureImpl future;
    /**
     * Receives GPS download events. The first frame calls onFound and onStart, every data frame
     * calls onProgress, and the closing frame calls onCompleted or onFail. When it is null, each
     * of those calls is skipped.
     */
    public FileService.MultiCallback multiCallback;
    /**
     * Result slots, each written by a frame handler just before it signals its waiters.
     * requestRecord, requestRecordSummary and requestRecordDetail also reset their slot to an
     * empty object before sending, so a stale result is not returned.
     */
    public DeviceOperator deviceOperator;
    public Record record;
    public RecordSummary recordSummary;
    public RecordDetail recordDetail;
    public WorkoutPace workoutPace;
    public WorkoutAbility workoutAbility;
    public WorkOutManageInfo workOutManageInfo;
    /**
     * The File that multiCallback.onStart returns on the first GPS frame. requestGpsFile clears
     * it, and the closing frame writes the built GPS bytes into it.
     */
    public File gpsFile;

    /**
     * sendType and sendCommand hold the arguments of the latest sendData call that had a non-null
     * payload.
     */
    public int sendType = 0;
    public int sendCommand = 485;
    /**
     * Status shared by every request. It is 408 before a reply, 100000 after a successful reply,
     * and 701 after a failed GPS download. There is a single field, so a request that overlaps
     * another can read that other request's status.
     */
    public int resultCode = 408;
    /**
     * Reassembly buffers, one per reply type. A starting frame replaces the buffer, continuation
     * frames append to it, and the closing frame parses the whole buffer. Each starts as an empty
     * array rather than null.
     */
    public byte[] mDeviceOperatorData = new byte[0];
    /**
     * Kept apart from mDeviceOperatorData so that an operator report (command 44204), which goes
     * to listeners, does not mix with a requested operator reply (command 43690).
     */
    public byte[] mAutoDeviceOperatorData = new byte[0];
    public byte[] mRecordData = new byte[0];
    public byte[] mRecordSummaryData = new byte[0];
    public byte[] mRecordDetailData = new byte[0];
    public byte[] mRecordSummaryReportData = new byte[0];
    public byte[] mWorkoutPaceData = new byte[0];
    public byte[] mWorkoutRealTimeData = new byte[0];
    /**
     * Collects a GPS download: a 12-byte header holding start time, end time and file size,
     * followed by the tagged point entries.
     */
    public byte[] mDownloadRecordGpsFileData = new byte[0];
    public byte[] mWorkOutManageData = new byte[0];
    /**
     * Shared by commands 44036 and 44204 in handleWorkOutManageData. The mode-0 frame of either
     * command replaces its contents.
     */
    public byte[] mWorkOutManageDataAuto = new byte[0];
    /**
     * gpsFileSize is the announced file size plus the 12 header bytes. totalProgress is that size
     * divided by the phone MTU minus 6, and it is used as the total passed to onProgress.
     */
    public int gpsFileSize = 0;
    public int totalProgress = 0;
    /**
     * Waiter lists passed to CountDownLatchUtil. A request blocks on one list, and the handler
     * branch for its reply signals the same list.
     */
    public ArrayList setDeviceOperatorWaiters = new ArrayList<>();
    public ArrayList deviceOperatorWaiters = new ArrayList<>();
    public ArrayList recordWaiters = new ArrayList<>();
    public ArrayList recordSummaryWaiters = new ArrayList<>();
    public ArrayList recordDetailWaiters = new ArrayList<>();
    public ArrayList workoutRealTimeWaiters = new ArrayList<>();
    /**
     * The last payload passed to sendData. It is null until the first call with a non-null
     * payload.
     */
    public byte[] mAllSendData = null;
    public ArrayList workoutPaceWaiters = new ArrayList<>();
    public ArrayList abilityWaiters = new ArrayList<>();
    public ArrayList operatorStateWaiters = new ArrayList<>();
    public ArrayList operatorResultWaiters = new ArrayList<>();
    public ArrayList gpsFileWaiters = new ArrayList<>();
    public ArrayList workOutManageWaiters = new ArrayList<>();
    public ArrayList setWorkOutManageWaiters = new ArrayList<>();
    /**
     * Bound to the looper of the HandlerThread that the constructor starts.
     */
    public RetryHandler mCommandHandler;

    /**
     * Synchronized so that threads racing on first use all receive the same instance.
     */
    public static synchronized WorkoutSyncManager getInstance() {
        if (instance == null) {
            instance = new WorkoutSyncManager();
        }
        return instance;
    }

    /**
     * Every construction starts a new HandlerThread. start() must come before getLooper(), because
     * getLooper returns null for a thread that is not yet alive, and RetryHandler needs a real
     * looper.
     */
    public WorkoutSyncManager() {
        HandlerThread mNotifyThread = new HandlerThread("HandlerThread");
        mNotifyThread.start();
        mCommandHandler = new RetryHandler(this, mNotifyThread.getLooper());
    }

    /**
     * Starts a GPS record download and blocks until myWaitGps returns, which is normally when the
     * closing frame's handler signals gpsFileWaiters. The result reaches the caller through
     * callback; the returned future is only marked done. offset is not placed in the frame here.
     */
    public final FutureImpl requestGpsFile(int offset, FileService.MultiCallback callback) {
        // The callback must be stored before the frame is queued, because the first reply frame
        // calls onFound and onStart on it.
        multiCallback = callback;
        // Clears the file and buffer left by an earlier download. The first reply frame then sets
        // gpsFile again through onStart.
        gpsFile = null;
        mDownloadRecordGpsFileData = new byte[0];
        future = new FutureImpl();
        SubPackageUtil.getInstance().enqueueRaw(new byte[]{});
        CountDownLatchUtil.getInstance().myWaitGps(gpsFileWaiters);
        // The latch is removed after every wait, whether it was signalled or not, as in each
        // request method below.
        CountDownLatchUtil.getInstance().removeCountDownLatch(gpsFileWaiters);
        // Set after the wait, so a caller checking the future sees done only once the download has
        // finished or the wait has ended.
        future.setDone(true);
        return future;
    }

    /**
     * Turns the manager's last decoded GPS points into GPSData objects and appends them to
     * gpsDataList as one nested list. Coordinates arrive as integers scaled by ten million, so
     * 225431234 becomes 22.5431234 degrees. When there is no decoded record, or it has no points,
     * gpsDataList is left unchanged apart from logging.
     */
    public static void collectGpsDataList(WorkoutSyncManager manager, List gpsDataList) {
        ArrayList tempGspDataList = new ArrayList();
        RecordGpsInfo recordGpsInfo = manager.recordGpsInfo;
        LogUtils.i("下载GPS文件 下载完成 recordGpsInfo =" + new Gson().toJson(recordGpsInfo));
        if (recordGpsInfo != null) {
            List<RecordGpsInfo.DataItem> dataItemList = recordGpsInfo.getDataItemList();
            if (dataItemList != null && dataItemList.size() > 0) {
                LogUtils.i("下载GPS文件 下载完成 gpsDataList size=" + dataItemList.size());
                for (RecordGpsInfo.DataItem item : dataItemList) {
                    GPSData gpsData = new GPSData();
                    // The point's start time is converted to a date string by CalendarUtils.
                    // Bearing, accuracy and speed are copied unchanged.
                    gpsData.setStartTime(CalendarUtils.formatDate(item.getStartTime()));
                    gpsData.setGpsLatitude(((double) item.getGpsLatitude()) / 10000000.0d);
                    gpsData.setGpsLongitude(((double) item.getGpsLongitude()) / 10000000.0d);
                    gpsData.setAccuracy(item.getAccuracy());
                    gpsData.setBearing(item.getBearing());
                    gpsData.setSpeed(item.getSpeed());
                    tempGspDataList.add(gpsData);
                }
                // The whole point list is added as a single element, so callers get a list of
                // lists, with one element per call that found points.
                gpsDataList.add(tempGspDataList);
            }
        }
        LogUtils.i("下载GPS文件 下载完成 gpsDataList =" + new Gson().toJson(gpsDataList));
        LogUtils.i("下载GPS文件 下载完成 tempGspDataList size=" + tempGspDataList.size());
    }

    /**
     * Sends a record-list request and blocks on recordWaiters. The reply frames (command 43521)
     * are parsed into record by handleWorkoutData. If no closing frame is handled before the wait
     * returns, the response carries 408 and an empty Record.
     */
    public final Response<Record> requestRecord(RecordRequest request) {

        record = new Record();
        mRecordData = new byte[0];
        // Reset so that a status left by an earlier request is not mistaken for this request's
        // reply.
        resultCode = 408;

        int startTime = request.getStartTime();
        int endTime = request.getEndTime();
        byte[] valueData = {};

        SubPackageUtil.getInstance().enqueueRaw(valueData);
        CountDownLatchUtil.getInstance().myWait(recordWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordWaiters);
        // resultCode is read after the wait, so it holds whatever value the last handler branch
        // wrote, from this reply or from an overlapping one.
        return new Response<>(resultCode, record);
    }

    /**
     * Follows the same pattern as requestRecord for one summary. Frames with command 43522 fill
     * mRecordSummaryData, and the closing frame parses it into recordSummary and wakes
     * recordSummaryWaiters.
     */
    public final Response<RecordSummary> requestRecordSummary(int index) {

        resultCode = 408;
        recordSummary = new RecordSummary();
        mRecordSummaryData = new byte[0];
        byte[] valueData = {};

        SubPackageUtil.getInstance().enqueueRaw(valueData);
        CountDownLatchUtil.getInstance().myWait(recordSummaryWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordSummaryWaiters);
        // If the closing frame did not arrive in time, this returns 408 together with the empty
        // RecordSummary created above.
        return new Response<>(resultCode, recordSummary);
    }

    /**
     * Requests one detail block of a record and waits on recordDetailWaiters for the 43523 reply,
     * which handleWorkoutData decodes into recordDetail.
     */
    public final Response<RecordDetail> requestRecordDetail(RecordDetailRequest request) {

        recordDetail = new RecordDetail();
        mRecordDetailData = new byte[0];
        resultCode = 408;

        int id = request.getId();
        int index = request.getIndex();
        boolean newAlgorithm = request.getNewAlgorithm();
        // Builds a ten-byte frame: five fixed bytes, then id and index as big-endian 16-bit
        // values, then a flag byte. Only the low 16 bits of each value are sent, so id 300 gives
        // 0x01,0x2C, while id 70000 wraps to 4464.
        byte[] valueData = new byte[10];
        valueData[0] = 1;
        valueData[1] = -24;
        valueData[2] = -86;
        valueData[3] = 3;
        valueData[4] = 5;
        valueData[5] = (byte) (id >> 8 & 0xFF);
        valueData[6] = (byte) (id & 0xFF);
        valueData[7] = (byte) (index >> 8 & 0xFF);
        valueData[8] = (byte) (index & 0xFF);
        // Byte 9 stays 0 unless the new algorithm is requested, because a new byte array is
        // zero-filled.
        if (newAlgorithm) {
            valueData[9] = 1;
        }
        SubPackageUtil.getInstance().enqueueRaw(valueData);
        CountDownLatchUtil.getInstance().myWait(recordDetailWaiters);
        CountDownLatchUtil.getInstance().removeCountDownLatch(recordDetailWaiters);
        return new Response<>(resultCode, recordDetail);
    }

    /**
     * Records the command, type and payload, then hands them to SubPackageUtil to be split into
     * sub-packages. A null payload returns before any field changes, so the previous command stays
     * recorded.
     */
    public final void sendData(int cmd, int sendType, byte[] data) {
        if (data == null) {
            return;
        }
        sendCommand = cmd;
        this.sendType = sendType;
        mAllSendData = data;
        LogUtils.i("mAllSendData.length() =" + mAllSendData.length);
        SubPackageUtil.getInstance().enqueueSubPackage(sendCommand, this.sendType, mAllSendData);
    }

    /**
     * Handles device operator frames: bytes 2-3 give the command big-endian, byte 4 the sub mode,
     * and the payload starts at byte 5. For 43690 and 44204, mode 0 starts a buffer, mode 253
     * parses it, and any other mode appends. 43690 wakes deviceOperatorWaiters, 44204 is posted as
     * Notify 5890, and 43947 only acknowledges a set request. Frames must be at least 5 bytes
     * long, and 6 for mode 253.
     */
    public final void handleDeviceOperatorData(byte[] value) {
        // value[2] is moved into the high byte and masked with 0xFF00. value[3] is masked to
        // 0..255 so that its sign bit cannot set the high bits.
        int cmds = value[2] << 8 & 0xFF00 | value[3] & 0xff;
        byte[] chunk1;
        switch (cmds) {
            case 43690: {
                int subCmdMode = value[4] & 0xff;
                switch (subCmdMode) {
                    case 0: {
                        // Mode 0 replaces anything an earlier exchange left behind, so a new
                        // transfer never inherits old bytes.
                        chunk1 = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk1, 0, chunk1.length);
                        mDeviceOperatorData = chunk1;
                        break;
                    }
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(mDeviceOperatorData));
                        byte[] sportStateData = mDeviceOperatorData;
                        // Splits the buffer into entries that each carry a flag, a length, raw
                        // bytes and a numeric value. Only the numeric value is used in this
                        // branch.
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 2,
                                1, sportStateData);
                        DeviceOperator deviceOperator = new DeviceOperator();
                        // Entries whose flag is not listed are skipped, and a repeated flag
                        // overwrites the earlier value.
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int length = mDevicePacketDataInfoList.get(i).getLength();
                            byte[] data = mDevicePacketDataInfoList.get(i).getPacketData();
                            int time = mDevicePacketDataInfoList.get(i).getPacketValue();

                            switch (keyTag) {
                                case 43777:
                                    deviceOperator.setMonitorState(time);
                                    break;
                                case 43778:
                                    deviceOperator.setOperatorType(time);
                                    break;
                                case 43779:
                                    deviceOperator.setSportType(time);
                                    break;
                                case 43780:
                                    deviceOperator.setStartDate(time);
                                    break;
                                case 43781:
                                    deviceOperator.setWorkoutType(time);
                                    break;
                            }
                        }
                        LogUtils.i("analyDeviceOperatorData DeviceOperator =" + new Gson().toJson(deviceOperator));
                        // Published before the signal, so the waiting request reads the parsed
                        // operator once it wakes.
                        this.deviceOperator = deviceOperator;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(deviceOperatorWaiters);
                        break;
                    }
                    // Continuation frame: the bytes from offset 5 onward are appended. The mode
                    // value is not used to place them, so frames must arrive in transfer order.
                    default: {
                        byte[] chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mDeviceOperatorData = ByteDataUtil.getInstance().copyTwoArrays(mDeviceOperatorData, chunk);
                        break;
                    }
                }
                break;
            }
            // Acknowledgement of a set request. Only mode 253 sets 100000 and wakes
            // setDeviceOperatorWaiters; other modes are ignored.
            case 43947: {
                int response = value[4] & 0XFF;
                switch (response) {
                    case 253: {
                        LogUtils.i("Send setDeviceOperator 完成 bleCrc =" + (value[5] & 0xFF));
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(setDeviceOperatorWaiters);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 44204: {
                int subCmdMode = value[4] & 0xff;
                switch (subCmdMode) {
                    case 0: {
                        chunk1 = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk1, 0, chunk1.length);
                        mAutoDeviceOperatorData = chunk1;
                        break;
                    }
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mAutoDeviceOperatorStateData =" + GBUtils.getInstance().bytes2HexString(mAutoDeviceOperatorData));
                        byte[] autoSportStateData = mAutoDeviceOperatorData;
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 2,
                                1, autoSportStateData);
                        // The report reads the same flag range as the reply but stores operation
                        // time (flag 43782) and ignores monitor state (flag 43777).
                        DeviceOperatorReport reportData = new DeviceOperatorReport();
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int length = mDevicePacketDataInfoList.get(i).getLength();
                            byte[] data = mDevicePacketDataInfoList.get(i).getPacketData();
                            int time = mDevicePacketDataInfoList.get(i).getPacketValue();

                            switch (keyTag) {
                                case 43778:
                                    reportData.setOperatorType(time);
                                    break;
                                case 43779:
                                    reportData.setSportType(time);
                                    break;
                                case 43780:
                                    reportData.setRunPlanStartDate(time);
                                    break;
                                case 43781:
                                    reportData.setWorkoutType(time);
                                    break;
                                case 43782:
                                    reportData.setOperationTime(time);
                                    break;
                            }
                        }
                        LogUtils.i("analyDeviceOperatorData DeviceOperatorReport =" + new Gson().toJson(reportData));
                        // Sent to listeners instead of waking a request, and resultCode is left
                        // untouched.
                        UteListenerManager.getInstance().onNotify(new Notify(5890, reportData));
                        // Cleared after posting, so a continuation frame that arrives without a
                        // preceding mode-0 frame appends to an empty buffer.
                        mAutoDeviceOperatorData = new byte[0];
                        break;
                    }
                    default: {
                        byte[] chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mAutoDeviceOperatorData = ByteDataUtil.getInstance().copyTwoArrays(mAutoDeviceOperatorData, chunk);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Handles sport-list management frames, using the same layout as handleDeviceOperatorData.
     * 43690 answers a query and wakes workOutManageWaiters. 43780 and 43947 acknowledge a set
     * request and both wake setWorkOutManageWaiters. 44036 and 44204 are reports posted as Notify
     * 5898 through the shared buffer mWorkOutManageDataAuto. Commands 43690, 43947 and 44204 also
     * appear in handleDeviceOperatorData, so the method that receives a frame decides which buffer
     * it fills.
     */
    public final void handleWorkOutManageData(byte[] value) {
        int cmds = value[2] << 8 & 0xFF00 | value[3] & 0xff;
        byte[] chunk1;
        switch (cmds) {
            case 43690: {
                int subCmdMode = value[4] & 0xff;
                switch (subCmdMode) {
                    case 0: {
                        chunk1 = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk1, 0, chunk1.length);
                        // Mode 0 replaces the query buffer, so bytes from an unfinished earlier
                        // query are dropped.
                        mWorkOutManageData = chunk1;
                        break;
                    }
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mWorkOutManageData =" + GBUtils.getInstance().bytes2HexString(mWorkOutManageData));
                        byte[] sportManageData = mWorkOutManageData;
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 2,
                                1, sportManageData);
                        WorkOutManageInfo workOutManageInfo = new WorkOutManageInfo();
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int length = mDevicePacketDataInfoList.get(i).getLength();
                            byte[] data = mDevicePacketDataInfoList.get(i).getPacketData();
                            int time = mDevicePacketDataInfoList.get(i).getPacketValue();

                            switch (keyTag) {
                                case 43521:
                                    workOutManageInfo.setMaxCount(time);
                                    break;
                                case 43522:
                                    workOutManageInfo.setMinCount(time);
                                    break;
                                case 43523:
                                    // Each byte of the entry after its first becomes one sport id,
                                    // stopping at the entry length or the end of the data array,
                                    // whichever comes first. For example, length 4 with data [x,
                                    // 3, 7, 9] gives [3, 7, 9], and length 3 with the same data
                                    // gives [3, 7].
                                    ArrayList<Integer> supportsList = new ArrayList<>();
                                    for (int position = 1; position < length && position < data.length; position++) {
                                        supportsList.add(Integer.valueOf(data[position] & 0xFF));
                                    }
                                    workOutManageInfo.setSupportsSportsList(supportsList);
                                    break;
                                case 43524:
                                    ArrayList<Integer> addedList = new ArrayList<>();
                                    for (int position = 1; position < length && position < data.length; position++) {
                                        addedList.add(Integer.valueOf(data[position] & 0xFF));
                                    }
                                    workOutManageInfo.setAddedSportsList(addedList);
                                    break;
                            }
                        }
                        // Set before the signal, because the waiting query reads it after waking.
                        this.workOutManageInfo = workOutManageInfo;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(workOutManageWaiters);
                        break;
                    }
                    default: {
                        byte[] chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        // Continuation frames append in arrival order, as in the operator handler.
                        mWorkOutManageData = ByteDataUtil.getInstance().copyTwoArrays(mWorkOutManageData, chunk);
                        break;
                    }
                }
                break;
            }
            // Acknowledgement only: mode 253 sets 100000 and wakes the set request, and other
            // modes do nothing.
            case 43780: {
                switch (value[4] & 0XFF) {
                    case 253: {
                        LogUtils.i("setWorkOutManageInfo 完成 bleCrc =" + (value[5] & 0xFF));
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(setWorkOutManageWaiters);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 43947: {
                switch (value[4] & 0XFF) {
                    case 253: {
                        LogUtils.i("setWorkOutManageInfo 完成 bleCrc =" + (value[5] & 0xFF));
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(setWorkOutManageWaiters);
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            // A report of added sports as a flat byte list rather than tagged entries.
            case 44036: {
                switch (value[4] & 0xFF) {
                    case 0: {
                        int length = value.length - 5;
                        byte[] chunk = new byte[length];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkOutManageDataAuto = chunk;
                        break;
                    }
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(mWorkOutManageDataAuto));
                        byte[] sportData = mWorkOutManageDataAuto;
                        WorkOutManageInfo workOutManageInfo = new WorkOutManageInfo();
                        ArrayList<Integer> autoSportsList = new ArrayList<>();

                        // The first two buffered bytes are skipped, and each later byte, read as
                        // 0..255, is one sport. For example, buffer [a, b, 12, 200] gives [12,
                        // 200]. A buffer of two bytes or fewer gives an empty list, which is still
                        // posted.
                        for (int i = 2; i < sportData.length; i++) {
                            int sport = sportData[i] & 0xFF;
                            autoSportsList.add(sport);
                        }
                        workOutManageInfo.setAddedSportsList(autoSportsList);

                        // Only the added-sports list is filled; max, min and supported lists keep
                        // the defaults of a new WorkOutManageInfo.
                        UteListenerManager.getInstance().onNotify(new Notify(5898, workOutManageInfo));
                        break;
                    }
                    default: {
                        int length = value.length - 5;
                        byte[] chunk = new byte[length];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkOutManageDataAuto = ByteDataUtil.getInstance().copyTwoArrays(mWorkOutManageDataAuto, chunk);

                        break;
                    }
                }
                break;
            }
            // A report of the full management info as tagged entries, using flags 44033-44036
            // where the query reply uses 43521-43524.
            case 44204: {
                switch (value[4] & 0xff) {
                    case 0: {
                        int length = value.length - 5;
                        byte[] chunk = new byte[length];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkOutManageDataAuto = chunk;
                        break;
                    }
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mWorkOutManageDataAuto =" + GBUtils.getInstance().bytes2HexString(mWorkOutManageDataAuto));
                        byte[] autoSportStateData = mWorkOutManageDataAuto;
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 2,
                                1, autoSportStateData);
                        WorkOutManageInfo workOutManageInfo = new WorkOutManageInfo();
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int length = mDevicePacketDataInfoList.get(i).getLength();
                            byte[] data = mDevicePacketDataInfoList.get(i).getPacketData();
                            int time = mDevicePacketDataInfoList.get(i).getPacketValue();

                            switch (keyTag) {
                                case 44033:
                                    workOutManageInfo.setMaxCount(time);
                                    break;
                                case 44034:
                                    workOutManageInfo.setMinCount(time);
                                    break;
                                case 44035:
                                    ArrayList<Integer> supportsList = new ArrayList<>();
                                    // Same byte-per-sport extraction as the query reply: entry
                                    // bytes 1 up to the entry length, bounded by the data array.
                                    for (int position = 1; position < length && position < data.length; position++) {
                                        supportsList.add(Integer.valueOf(data[position] & 0xFF));
                                    }
                                    workOutManageInfo.setSupportsSportsList(supportsList);
                                    break;
                                case 44036:
                                    ArrayList<Integer> addedList = new ArrayList<>();
                                    for (int position = 1; position < length && position < data.length; position++) {
                                        addedList.add(Integer.valueOf(data[position] & 0xFF));
                                    }
                                    workOutManageInfo.setAddedSportsList(addedList);
                                    break;
                            }
                        }
                        // Unlike the query reply, nothing changes resultCode or signals a waiter.
                        // The shared buffer is not cleared here; the next report's mode-0 frame
                        // replaces it.
                        UteListenerManager.getInstance().onNotify(new Notify(5898, workOutManageInfo));
                        break;
                    }
                    default: {
                        int length = value.length - 5;
                        byte[] chunk = new byte[length];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkOutManageDataAuto = ByteDataUtil.getInstance().copyTwoArrays(mWorkOutManageDataAuto, chunk);
                        break;
                    }
                }
                break;
            }
        }
    }

    /**
     * Turns a real-time workout buffer into a WorkoutRealTimeDataReport. Entries are read with
     * arguments (0, 1, 1), not the (0, 2, 1) used by the operator and management handlers, and
     * flags 1-38 are mapped. Unknown flags are ignored, and a repeated flag keeps the last value.
     * It is static and touches no fields; handleWorkoutData calls it for command 44034.
     */
    public static WorkoutRealTimeDataReport analyWorkoutRealTimeDataReport(byte[] data) {
        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1, data);
        WorkoutRealTimeDataReport reportReal = new WorkoutRealTimeDataReport();
        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
            // Only the numeric value of each entry is used; length and raw bytes are not read.
            int value2 = mDevicePacketDataInfoList.get(i).getPacketValue();
            switch (keyTag) {
                case 1:
                    reportReal.setDuration(value2);
                    break;
                case 2:
                    reportReal.setHeartRate(value2);
                    break;
                case 3:
                    reportReal.setHeartRateZone(value2);
                    break;
                case 4:
                    reportReal.setStep(value2);
                    break;
                case 5:
                    reportReal.setCadence(value2);
                    break;
                case 6:
                    reportReal.setPace(value2);
                    break;
                case 7:
                    reportReal.setDistance(value2);
                    break;
                case 8:
                    reportReal.setCalorie(value2);
                    break;
                case 9:
                    reportReal.setTotalRise(value2);
                    break;
                case 10:
                    reportReal.setTotalAltitude(value2);
                    break;
                case 11:
                    reportReal.setAerobicEffect(value2);
                    break;
                case 12:
                    reportReal.setAnaerobicEffect(value2);
                    break;
                case 13:
                    reportReal.setPerformanceCondition(value2);
                    break;
                case 14:
                    reportReal.setTimeInfo(value2);
                    break;
                case 15:
                    reportReal.setAvgPace(value2);
                    break;
                case 16:
                    reportReal.setOperatorType(value2);
                    break;
                case 17:
                    reportReal.setRecoveryTime(value2);
                    break;
                case 18:
                    reportReal.setOxygenUptake(value2);
                    break;
                case 19:
                    reportReal.setEteType(value2);
                    break;
                case 20:
                    reportReal.setJumpRopeFrequency(value2);
                    break;
                case 21:
                    reportReal.setFatBurnRate(value2);
                    break;
                case 22:
                    reportReal.setFatGlycogen(value2);
                    break;
                case 23:
                    reportReal.setFatPercent(value2);
                    break;
                case 24:
                    reportReal.setFatCalorie(value2);
                    break;
                case 25:
                    reportReal.setTotalDescend(value2);
                    break;
                case 26:
                    reportReal.setStride(value2);
                    break;
                case 27:
                    reportReal.setTripTimes(value2);
                    break;
                case 28:
                    reportReal.setSwimPullTimes(value2);
                    break;
                case 29:
                    reportReal.setSwimPullRate(value2);
                    break;
                case 30:
                    reportReal.setSwimType(value2);
                    break;
                case 31:
                    reportReal.setSwimSwolf(value2);
                    break;
                case 32:
                    reportReal.setPullTime(value2);
                    break;
                case 33:
                    reportReal.setFreeTime(value2);
                    break;
                case 34:
                    reportReal.setTripped(value2);
                    break;
                case 35:
                    reportReal.setMaxRopeCombo(value2);
                    break;
                case 36:
                    reportReal.setCurrRopeCombo(value2);
                    break;
                case 37:
                    reportReal.setFloorsUp(value2);
                    break;
                case 38:
                    reportReal.setFloorsDown(value2);
                    break;
            }
        }
        LogUtils.i("analyWorkoutRealTimeDataReport WorkoutRealTimeDataReport =" + new Gson().toJson(reportReal));
        return reportReal;
    }

    /**
     * Handles workout record frames. For requested data (43521 list, 43522 summary, 43523 detail,
     * 43524 pace, 43529 GPS file), bytes 4-5 hold a 16-bit packet index and the payload starts at
     * byte 6. Index 0 starts a buffer, 65021 parses it, and any other index appends. Report frames
     * 44033 and 44034 use a one-byte mode at byte 4 and a payload from byte 5. Commands 43527,
     * 43777, 43778 and 43779 are short replies.
     */
    public final void handleWorkoutData(byte[] value) {
        int cmds = value[2] << 8 & 0xFF00 | value[3] & 0xff;
        byte[] chunk;
        switch (cmds) {
            case 43521:
                // Both bytes are masked, giving an index from 0 to 65535. The closing index 65021
                // is tested first.
                switch (value[4] << 8 & 0xFF00 | value[5] & 0xff) {
                    case 65021: {

                        byte crc = value[6];
                        LogUtils.i("mRecordData =" + GBUtils.getInstance().bytes2HexString(mRecordData));
                        byte[] recordData = mRecordData;
                        Record record = new Record();
                        // A buffer of fewer than 2 bytes leaves an empty Record with no count and
                        // no items, and it is still returned with 100000.
                        if (recordData != null && recordData.length >= 2) {
                            // The first two bytes hold the count reported by the device. The item
                            // list is built from the bytes actually received, not from this count.
                            int count = recordData[0] << 8 & 0xFF00 | recordData[1] & 0xff;
                            record.setCount(count);
                            byte[] dataData = new byte[(recordData.length - 2)];
                            System.arraycopy(recordData, 2, dataData, 0, dataData.length);
                            ArrayList<Record.RecordItem> recordItemList = new ArrayList<>();
                            // Items are 8 bytes each, and a trailing partial item is dropped. For
                            // example, a 19-byte buffer leaves 17 data bytes, giving 2 items and
                            // one ignored byte.
                            for (int i = 0; i + 8 <= dataData.length; i += 8) {
                                // Item layout: id and start are big-endian 16-bit values, followed
                                // by four single bytes for mode, type, option and last, each read
                                // as 0..255.
                                int id = dataData[i + 0] << 8 & 0xFF00 | dataData[i + 1] & 0xff;
                                int start = dataData[i + 2] << 8 & 0xFF00 | dataData[i + 3] & 0xff;
                                int mode = dataData[i + 4] & 0xff;
                                int recordType = dataData[i + 5] & 0xff;
                                int option = dataData[i + 6] & 0xff;
                                int last = dataData[i + 7] & 0xff;
                                Record.RecordItem item = new Record.RecordItem(id, start, mode, recordType,
                                        option, last);
                                recordItemList.add(item);
                            }
                            record.setRecordItemList(recordItemList);
                            LogUtils.i("record  =" + new Gson().toJson(record));
                        }
                        // Stored before resultCode and the signal, so requestRecord returns this
                        // object once it wakes.
                        this.record = record;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(recordWaiters);
                        break;
                    }
                    case 0: {
                        // Index 0 replaces the buffer, so a new transfer does not inherit bytes
                        // from an unfinished one.
                        chunk = new byte[(value.length - 6)];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mRecordData = chunk;
                        break;
                    }
                    default: {
                        chunk = new byte[(value.length - 6)];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        // Appends in arrival order; the packet index is not used to place the
                        // bytes.
                        mRecordData = ByteDataUtil.getInstance().copyTwoArrays(mRecordData, chunk);
                        break;
                    }
                }
                break;
            case 43522:
                switch (value[4] << 8 & 0xFF00 | value[5] & 0xff) {
                    case 65021: {

                        byte crc = value[6];
                        LogUtils.i("mRecordSummarydData =" + GBUtils.getInstance().bytes2HexString(mRecordSummaryData));
                        byte[] recordData = mRecordSummaryData;
                        // The summary buffer is read as tagged entries with flags 1-81. Flag 74
                        // has no field and is skipped, like any unknown flag.
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1,
                                recordData);
                        RecordSummary recordSummary = new RecordSummary();
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int value2 = mDevicePacketDataInfoList.get(i).getPacketValue();
                            switch (keyTag) {
                                case 1:
                                    recordSummary.setId(value2);
                                    break;
                                case 2:
                                    recordSummary.setStatus(value2);
                                    break;
                                case 3:
                                    recordSummary.setStartTime(value2);
                                    break;
                                case 4:
                                    recordSummary.setEndTime(value2);
                                    break;
                                case 5:
                                    recordSummary.setCalorie(value2);
                                    break;
                                case 6:
                                    recordSummary.setDistance(value2);
                                    break;
                                case 7:
                                    recordSummary.setStep(value2);
                                    break;
                                case 8:
                                    recordSummary.setTotalTime(value2);
                                    break;
                                case 9:
                                    recordSummary.setSpeed(value2);
                                    break;
                                case 10:
                                    recordSummary.setTotalRiseHeight(value2);
                                    break;
                                case 11:
                                    recordSummary.setHrAbsMinPeak(value2);
                                    break;
                                case 12:
                                    recordSummary.setHrAbsMaxPeak(value2);
                                    break;
                                case 13:
                                    recordSummary.setSportsLoad(value2);
                                    break;
                                case 14:
                                    recordSummary.setSportsEffect(value2);
                                    break;
                                case 15:
                                    recordSummary.setEpoc(value2);
                                    break;
                                case 16:
                                    recordSummary.setMaxMet(value2);
                                    break;
                                case 17:
                                    recordSummary.setRecoveryTime(value2);
                                    break;
                                case 18:
                                    recordSummary.setSportsTime(value2);
                                    break;
                                case 19:
                                    recordSummary.setType(value2);
                                    break;
                                case 20:
                                    recordSummary.setSwimType(value2);
                                    break;
                                case 21:
                                    recordSummary.setSwimPullTimes(value2);
                                    break;
                                case 22:
                                    recordSummary.setSwimPullRate(value2);
                                    break;
                                case 23:
                                    recordSummary.setSwimPoolLength(value2);
                                    break;
                                case 24:
                                    recordSummary.setTripTimes(value2);
                                    break;
                                case 25:
                                    recordSummary.setSwimAverageSwolf(value2);
                                    break;
                                case 26:
                                    recordSummary.setTotalDropHeight(value2);
                                    break;
                                case 27:
                                    recordSummary.setHighestAltitude(value2);
                                    break;
                                case 28:
                                    recordSummary.setLowestAltitude(value2);
                                    break;
                                case 29:
                                    recordSummary.setSwolfBaseKilometer(value2);
                                    break;
                                case 30:
                                    recordSummary.setSwolfBaseMile(value2);
                                    break;
                                case 31:
                                    recordSummary.setAnaerobicSportsEffect(value2);
                                    break;
                                case 32:
                                    recordSummary.setHalfMarathonTime(value2);
                                    break;
                                case 33:
                                    recordSummary.setTotalMarathonTime(value2);
                                    break;
                                case 34:
                                    recordSummary.setRecordFlag(value2);
                                    break;
                                case 35:
                                    recordSummary.setHeartRateType(value2);
                                    break;
                                case 36:
                                    // The course id is kept as the decimal text of the value, so
                                    // 1203 is stored as the text 1203.
                                    recordSummary.setCourseId(value2 + "");
                                    break;
                                case 37:
                                    recordSummary.setActiveTime(value2);
                                    break;
                                case 38:
                                    recordSummary.setJumpTimes(value2);
                                    break;
                                case 39:
                                    recordSummary.setJumpHeight(value2);
                                    break;
                                case 40:
                                    recordSummary.setMaxJumpTime(value2);
                                    break;
                                case 41:
                                    recordSummary.setMaxRunSpeed(value2);
                                    break;
                                case 42:
                                    recordSummary.setRunScore(value2);
                                    break;
                                case 43:
                                    recordSummary.setMoveScore(value2);
                                    break;
                                case 44:
                                    recordSummary.setJumpScore(value2);
                                    break;
                                case 45:
                                    recordSummary.setTotalScore(value2);
                                    break;
                                case 46:
                                    recordSummary.setMaxAccelerationScore(value2);
                                    break;
                                case 47:
                                    recordSummary.setLowerExtremityStrengthScore(value2);
                                    break;
                                case 48:
                                    recordSummary.setHighestBloodOxygen(value2);
                                    break;
                                case 49:
                                    recordSummary.setLowestBloodOxygen(value2);
                                    break;
                                case 50:
                                    recordSummary.setGolfSwingCount(value2);
                                    break;
                                case 51:
                                    recordSummary.setGolfAvgBackSwingTime(value2);
                                    break;
                                case 52:
                                    recordSummary.setGolfAvgDownSwingTime(value2);
                                    break;
                                case 53:
                                    recordSummary.setGolfAvgSwingSpeed(value2);
                                    break;
                                case 54:
                                    recordSummary.setGolfMaxSwingSpeed(value2);
                                    break;
                                case 55:
                                    recordSummary.setGolfTempo(value2);
                                    break;
                                case 56:
                                    recordSummary.setSkiMaxSlopeDegree(value2);
                                    break;
                                case 57:
                                    recordSummary.setSkiMaxSlopePercent(value2);
                                    break;
                                case 58:
                                    recordSummary.setSkiTotalTime(value2);
                                    break;
                                case 59:
                                    recordSummary.setSkiTotalDistance(value2);
                                    break;
                                case 60:
                                    recordSummary.setTemperature(value2);
                                    break;
                                case 61:
                                    recordSummary.setWeather(value2);
                                    break;
                                case 62:
                                    recordSummary.setCircleNumber(value2);
                                    break;
                                case 63:
                                    recordSummary.setMaxCadence(value2);
                                    break;
                                case 64:
                                    recordSummary.setAvgCadence(value2);
                                    break;
                                case 65:
                                    recordSummary.setTargetPercent(value2);
                                    break;
                                case 66:
                                    recordSummary.setTargetPercentType(value2);
                                    break;
                                case 67:
                                    recordSummary.setLongestStreak(value2);
                                    break;
                                case 68:
                                    recordSummary.setTripped(value2);
                                    break;
                                case 69:
                                    recordSummary.setAlgType(value2);
                                    break;
                                case 70:
                                    recordSummary.setFatConsumption(value2);
                                    break;
                                case 71:
                                    recordSummary.setFatPercentage(value2);
                                    break;
                                case 72:
                                    recordSummary.setFatWeight(value2);
                                    break;
                                case 73:
                                    recordSummary.setFitnessAge(value2);
                                    break;
                                case 75:
                                    recordSummary.setAvgPace(value2);
                                    break;
                                case 76:
                                    recordSummary.setStepFrequency(value2);
                                    break;
                                case 77:
                                    recordSummary.setAvgStride(value2);
                                    break;
                                case 78:
                                    recordSummary.setPullTime(value2);
                                    break;
                                case 79:
                                    recordSummary.setFreeTime(value2);
                                    break;
                                case 80:
                                    recordSummary.setFloorsUp(value2);
                                    break;
                                case 81:
                                    recordSummary.setFloorsDown(value2);
                                    break;
                            }
                        }
                        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(recordSummary));

                        // Published before the status and signal, so requestRecordSummary returns
                        // the parsed summary.
                        this.recordSummary = recordSummary;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(recordSummaryWaiters);
                        break;
                    }
                    case 0: {
                        chunk = new byte[(value.length - 6)];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mRecordSummaryData = chunk;
                        break;
                    }
                    default: {
                        chunk = new byte[(value.length - 6)];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mRecordSummaryData = ByteDataUtil.getInstance().copyTwoArrays(mRecordSummaryData, chunk);
                        break;
                    }
                }
                break;
            case 43523:
                switch (value[4] << 8 & 0xFF00 | value[5] & 0xff) {
                    case 65021: {

                        byte crc = value[6];
                        LogUtils.i("mRecordDetailData =" + GBUtils.getInstance().bytes2HexString(mRecordDetailData));
                        byte[] recordData = mRecordDetailData;
                        RecordDetail recordDetail = new RecordDetail();
                        // A detail buffer needs its 9-byte header: id (2 bytes), item index (2),
                        // interval (1) and a 32-bit start time, all big-endian. A shorter buffer
                        // yields an empty RecordDetail, still marked 100000.
                        if (recordData != null && recordData.length >= 9) {
                            ArrayList<RecordDetail.Data> recordList = new ArrayList<>();
                            RecordDetail.Data data = new RecordDetail.Data();
                            RecordDetail.RunningPosture runningPosture = new RecordDetail.RunningPosture();
                            int id = (recordData[0] & 255) << 8 | recordData[1] & 255;
                            int itemIndex = (recordData[2] & 255) << 8 | recordData[3] & 255;
                            int interval = recordData[4] & 255;
                            // Built from four masked bytes, so a top byte of 128 or more gives a
                            // negative int.
                            int startTime = (recordData[5] & 255) << 24 | (recordData[6] & 255) << 16 | (recordData[7] & 255) << 8 | recordData[8] & 255;
                            recordDetail.setId(id);
                            recordDetail.setIndex(itemIndex);
                            recordDetail.setInterval(interval);
                            recordDetail.setStartTime(startTime);
                            int position = 9;
                            // Items follow the header back to back. Each item is a state word
                            // naming the fields present, then those fields in bit order. Parsing
                            // stops at the first item that does not fit, dropping it and
                            // everything after it.
                            while (position < recordData.length) {
                                // A state byte of 128 or more is followed by a second state byte.
                                int multi = 1;
                                int nowState = recordData[position] & 255;
                                // The second byte supplies bits 9-16. Bit 8, value 128, is the
                                // flag itself and is never read as a field.
                                if (nowState >= 128) {
                                    if (position + 1 >= recordData.length) {
                                        break;
                                    }
                                    multi = 1 + 1;
                                    nowState |= (recordData[position + 1] & 255) << 8;
                                }
                                ArrayList<Integer> stateBitList = new ArrayList<>();
                                // Checks bits 1-13, skipping bit 8. Bit n tests mask 2^(n-1), so
                                // bit 1 is 1, bit 5 is 16 and bit 13 is 4096. Bits 14-16 of an
                                // extended state are ignored.
                                for (int bit = 1; bit <= 13; bit++) {
                                    if (bit != 8) {
                                        double value2 = Math.pow(2.0d, (bit - 1) % 24);
                                        int mask = (int) value2;
                                        if ((nowState & mask) == mask) {
                                            stateBitList.add(Integer.valueOf(bit));
                                        }
                                    }
                                }
                                // Item size is the 1 or 2 state bytes, plus 2 bytes for bits 5 and
                                // 13 and 1 byte for every other set bit. State 0x09 (bits 1 and 4)
                                // gives 3 bytes: speed, then heart rate. State bytes 0x90, 0x10
                                // form 0x1090 (bits 5, 8 and 13); bit 8 is skipped, so the size is
                                // 2 + 2 + 2 = 6.
                                int itemSize = multi;
                                for (int i = 0; i < stateBitList.size(); i++) {
                                    int bit = stateBitList.get(i).intValue();
                                    itemSize += (bit == 5 || bit == 13) ? 2 : 1;
                                }
                                // Checked before any field is read, so a truncated final item
                                // never reads past the end of the buffer.
                                if (position + itemSize > recordData.length) {
                                    break;
                                }
                                // From here on, multi is the read offset within the item, starting
                                // just past the state bytes. Each case advances it by the bytes it
                                // consumed, which keeps later fields aligned.
                                RecordDetail.Data data2 = new RecordDetail.Data();
                                for (int i = 0; i < stateBitList.size(); i++) {
                                    switch (stateBitList.get(i).intValue()) {
                                        case 1:
                                            data2.setSpeed(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 2:
                                            data2.setCalorie(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 3:
                                            data2.setStepFrequency(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 4:
                                            data2.setHeartRate(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 5:
                                            // The high byte is not masked, so elevation is signed:
                                            // bytes 0xFF, 0x38 give -200, and 0x01, 0x2C give 300.
                                            data2.setElevation((recordData[position + multi] << 8) | (recordData[(position + multi) + 1] & 255));
                                            multi += 2;
                                            break;
                                        case 6:
                                            data2.setTrashFrequency(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 7:
                                            data2.setSwimEfficiency(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        // Bit 12 occupies one byte that is skipped without being
                                        // stored, so the fields after it stay aligned.
                                        case 12:
                                            multi++;
                                            break;
                                        default:
                                            break;
                                        case 9:
                                            data2.setJumpSpeed(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 10:
                                            data2.setFatBurnRate(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 11:
                                            data2.setSugarBurnRate(recordData[position + multi] & 255);
                                            multi++;
                                            break;
                                        case 13:
                                            // Both bytes are masked, so pace is unsigned
                                            // (0..65535), unlike elevation.
                                            data2.setPace((recordData[position + multi] << 8 & 65280) | (recordData[(position + multi) + 1] & 255));
                                            multi += 2;
                                            break;
                                    }
                                }
                                recordList.add(data2);
                                // Advances by the bytes consumed, which equals itemSize computed
                                // above.
                                position += multi;
                            }
                            recordDetail.setDataList(recordList);
                            LogUtils.d("mRecordDetail =" + new Gson().toJson(recordDetail));
                        }
                        // Stored before the signal, so requestRecordDetail returns the decoded
                        // object.
                        this.recordDetail = recordDetail;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(recordDetailWaiters);
                        break;
                    }
                    case 0: {
                        int length = value.length - 6;
                        chunk = new byte[length];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mRecordDetailData = chunk;
                        break;
                    }
                    default: {
                        int length = value.length - 6;
                        chunk = new byte[length];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mRecordDetailData = ByteDataUtil.getInstance().copyTwoArrays(mRecordDetailData, chunk);
                        break;
                    }
                }
                break;
            case 43524:
                switch (value[4] << 8 & 0xFF00 | value[5] & 0xff) {
                    case 65021: {

                        byte crc = value[6];
                        LogUtils.i("mWorkoutPaceData =" + GBUtils.getInstance().bytes2HexString(mWorkoutPaceData));
                        byte[] paceData = mWorkoutPaceData;
                        WorkoutPace workoutPace = new WorkoutPace();
                        // The pace buffer needs a 3-byte header: record id (2 bytes, big-endian)
                        // and pace index (1 byte). A shorter buffer returns an empty WorkoutPace.
                        if (paceData != null && paceData.length >= 3) {
                            int recordId = paceData[0] << 8 & 0xFF00 | paceData[1] & 0xff;
                            int paceIndex = paceData[2] & 0xff;
                            workoutPace.setRecordId(recordId);
                            workoutPace.setPaceIndex(paceIndex);
                            byte[] dataData = new byte[(paceData.length - 3)];
                            System.arraycopy(paceData, 3, dataData, 0, dataData.length);
                            ArrayList<WorkoutPace.PaceData> paceList = new ArrayList<>();
                            // Entries are 7 bytes: two single-byte time values, current speed (1
                            // byte), then average speed and distance as big-endian 16-bit values.
                            // For example, 17 buffered bytes leave 14, giving 2 entries; 16 bytes
                            // leave 13, giving 1 entry and 6 dropped bytes.
                            for (int i = 0; i + 7 <= dataData.length; i += 7) {
                                int time = dataData[i + 0] & 0xff;
                                int time2 = dataData[i + 1] & 0xff;
                                int currSpeed = dataData[i + 2] & 0xff;
                                int avgSpeed = dataData[i + 3] << 8 & 0xFF00 | dataData[i + 4] & 0xff;
                                int distance = dataData[i + 5] << 8 & 0xFF00 | dataData[i + 6] & 0xff;
                                WorkoutPace.PaceData paceData2 = new WorkoutPace.PaceData(time, time2, currSpeed,
                                        avgSpeed, distance);
                                paceList.add(paceData2);
                            }
                            workoutPace.setPaceDataList(paceList);
                            LogUtils.i("WorkoutPace  =" + new Gson().toJson(workoutPace));
                        }
                        // Set before the signal that wakes workoutPaceWaiters.
                        this.workoutPace = workoutPace;
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(workoutPaceWaiters);
                        break;
                    }
                    case 0: {
                        int length = value.length - 6;
                        chunk = new byte[length];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mWorkoutPaceData = chunk;
                        break;
                    }
                    default: {
                        int length = value.length - 6;
                        chunk = new byte[length];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        mWorkoutPaceData = ByteDataUtil.getInstance().copyTwoArrays(mWorkoutPaceData, chunk);
                        break;
                    }
                }
                break;
            // Single-frame reply: the ability is byte 5, read as 0..255, with no buffering.
            case 43527:
                int ability = value[5] & 0xff;
                LogUtils.i("ability =" + ability);
                workoutAbility = new WorkoutAbility();
                workoutAbility.setAbility(ability);
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(abilityWaiters);
                break;
            // GPS file download. The first frame also announces the size and opens the output file
            // through the callback, every frame reports progress, and the closing frame parses the
            // data, writes the file and wakes requestGpsFile.
            case 43529: {
                int packetIndex = value[4] << 8 & 0xFF00 | value[5] & 0xff;
                switch (packetIndex) {
                    case 65021: {

                        byte crc = value[6];
                        LogUtils.i("mDownloadRecordGpsFileData =" + GBUtils.getInstance().bytes2HexString(mDownloadRecordGpsFileData));
                        byte[] recordData = mDownloadRecordGpsFileData;
                        // A buffer under 12 bytes lacks the header, so the download fails with 701
                        // through onFail and resultCode. The waiter is still signalled below.
                        if (recordData == null || recordData.length < 12) {
                            FileService.MultiCallback multiCallback = this.multiCallback;
                            if (multiCallback != null) {
                                multiCallback.onFail(701, new Throwable("no data"));
                            }
                            resultCode = 701;
                        } else {
                            // Point entries begin after the 12-byte header; the header itself is
                            // read by hand below.
                            ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(12, 1,
                                    1, recordData);
                            RecordGpsInfo recordGpsInfo = new RecordGpsInfo();
                            if (recordData.length != 0) {
                                ArrayList<RecordGpsInfo.DataItem> dataItemList = new ArrayList<>();
                                // Start time, end time and file size are big-endian 32-bit values
                                // at buffer offsets 0, 4 and 8.
                                int startTime = (recordData[0] & 255) << 24 | (recordData[1] & 255) << 16 | (recordData[2] & 255) << 8 | recordData[3] & 255;
                                int endTime = (recordData[4] & 255) << 24 | (recordData[5] & 255) << 16 | (recordData[6] & 255) << 8 | recordData[7] & 255;
                                int fileSize = (recordData[8] & 255) << 24 | (recordData[9] & 255) << 16 | (recordData[10] & 255) << 8 | recordData[11] & 255;
                                recordGpsInfo.setStartTime(startTime);
                                recordGpsInfo.setEndTime(endTime);
                                recordGpsInfo.setFileSize(fileSize);
                                // Entries fill one DataItem until flag 13 closes it. Entries after
                                // the last flag 13 never reach the list.
                                RecordGpsInfo.DataItem dataItem = new RecordGpsInfo.DataItem();
                                for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                                    int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                                    int length = mDevicePacketDataInfoList.get(i).getLength();
                                    byte[] data = mDevicePacketDataInfoList.get(i).getPacketData();
                                    int time = mDevicePacketDataInfoList.get(i).getPacketValue();
                                    switch (keyTag) {
                                        case 1:
                                            dataItem.setSpeed(time);
                                            break;
                                        case 2:
                                            dataItem.setDistance(time);
                                            break;
                                        case 3:
                                            dataItem.setAltitude(time);
                                            break;
                                        case 4:
                                            dataItem.setTotalDistance(time);
                                            break;
                                        case 5:
                                            dataItem.setStartTime(time);
                                            break;
                                        case 6:
                                            dataItem.setEndTime(time);
                                            break;
                                        case 7:
                                            dataItem.setGpsLatitude(time);
                                            break;
                                        case 8:
                                            dataItem.setGpsLongitude(time);
                                            break;
                                        case 9:
                                            dataItem.setGcj02Latitude(time);
                                            break;
                                        case 10:
                                            dataItem.setGcj02Longitude(time);
                                            break;
                                        case 11:
                                            dataItem.setBearing(time);
                                            break;
                                        case 12:
                                            dataItem.setAccuracy(time);
                                            break;
                                        case 13:
                                            // The time stamp closes one GPS point.
                                            dataItem.setTimeStamp(time);
                                            dataItemList.add(dataItem);
                                            dataItem = new RecordGpsInfo.DataItem();
                                            break;
                                    }
                                }
                                recordGpsInfo.setDataItemList(dataItemList);
                                LogUtils.i("analyDownloadRecordGpsFileData2 RecordGpsInfo =" + new Gson().toJson(recordGpsInfo));
                            }
                            // Stored before writing, so collectGpsDataList can read the points
                            // even when the file write fails.
                            this.recordGpsInfo = recordGpsInfo;

                            // Re-encodes the whole record into the compact file layout produced by
                            // buildGpsFileBytes, rather than writing the raw buffer.
                            byte[] allData = buildGpsFileBytes(recordGpsInfo);
                            File outFile = this.gpsFile;
                            boolean written = true;
                            // Writing needs non-empty bytes and a file from onStart. Without a
                            // file, for example with no callback, the download is reported as
                            // failed.
                            if (allData != null && allData.length != 0 && outFile != null) {
                                LogUtils.i("writeFile eists=" + outFile.exists() + ",outFile=" + outFile);
                                // A createNewFile failure is only logged; the write below is still
                                // attempted and decides the outcome.
                                if (!outFile.exists()) {
                                    try {
                                        outFile.createNewFile();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                try {
                                    // FileOutputStream truncates an existing file, so a repeated
                                    // download replaces the earlier contents.
                                    OutputStream stream = new BufferedOutputStream(new FileOutputStream(outFile));
                                    stream.write(allData);
                                    stream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    written = false;
                                }
                            } else {
                                written = false;
                            }
                            FileService.MultiCallback multiCallback = this.multiCallback;
                            // Success reports the file name from onStart. Failure uses code 701 in
                            // both the callback and resultCode.
                            if (written) {
                                if (multiCallback != null) {
                                    multiCallback.onCompleted(gpsFile.getName());
                                }
                                resultCode = 100000;
                            } else {
                                if (multiCallback != null) {
                                    multiCallback.onFail(701, new Throwable("数据写入文件失败"));
                                }
                                resultCode = 701;
                            }
                        }
                        // Signalled after success and after both failure paths, so
                        // requestGpsFile's wait ends with the closing frame in every outcome.
                        CountDownLatchUtil.getInstance().mySignal(gpsFileWaiters);
                        break;
                    }
                    case 0: {
                        // Frame bytes 14-17 are buffer offsets 8-11, the same file size field that
                        // the closing frame reads from the header, so the first frame must be at
                        // least 18 bytes long. Adding 12 counts the header. For example, size 1000
                        // gives 1012, and with an MTU of 247 the divisor is 241, so totalProgress
                        // is 4 by integer division.
                        gpsFileSize = (value[14] & 255) << 24 | (value[15] & 255) << 16 | (value[16] & 255) << 8 | value[17] & 255;
                        gpsFileSize += 12;
                        totalProgress = gpsFileSize / (SPUtil.getInstance().getPhoneMtu() - 6);
                        LogUtils.i("gpsFileSize =" + gpsFileSize + ",totalProgress =" + totalProgress + "" + SPUtil.getInstance().getPhoneMtu());

                        byte[] dataData = new byte[(value.length - 6)];
                        System.arraycopy(value, 6, dataData, 0, dataData.length);
                        // Index 0 starts the buffer with the header bytes that the closing frame
                        // parses.
                        mDownloadRecordGpsFileData = dataData;
                        // One fixed file name is announced. onStart is called once per name, and
                        // the File it returns becomes gpsFile.
                        String[] fileNames = new String[]{"recordGpsFile.bin"};
                        if (multiCallback != null) {
                            multiCallback.onFound(fileNames);
                            int length = fileNames.length;
                            for (int i = 0; i < length; i++) {
                                gpsFile = multiCallback.onStart(fileNames[i]);
                                LogUtils.i("onstart file=" + gpsFile + ",exists=" + gpsFile.exists());
                            }
                            // Progress counts frames from 1, so index 0 reports 1 out of
                            // totalProgress.
                            multiCallback.onProgress(gpsFile.getName(), packetIndex + 1, totalProgress);
                            break;
                        }
                        break;
                    }
                    default: {
                        int length = value.length - 6;
                        chunk = new byte[length];
                        System.arraycopy(value, 6, chunk, 0, chunk.length);
                        // Later frames append in arrival order. gpsFile must already be set by the
                        // first frame's onStart before progress can be reported with its name.
                        mDownloadRecordGpsFileData = ByteDataUtil.getInstance().copyTwoArrays(mDownloadRecordGpsFileData, chunk);
                        FileService.MultiCallback multiCallback2 = this.multiCallback;
                        if (multiCallback2 != null) {
                            // Index n reports n + 1 against the totalProgress computed on the
                            // first frame.
                            multiCallback2.onProgress(gpsFile.getName(), packetIndex + 1, totalProgress);
                            break;
                        }
                        break;
                    }
                }
                break;
            }
            // Acknowledgement for real-time data: only mode 253 sets 100000 and wakes
            // workoutRealTimeWaiters.
            case 43777:
                switch (value[4] & 0XFF) {
                    case 253: {
                        LogUtils.i("setWorkoutRealTimeData 完成 bleCrc =" + (value[5] & 0xFF));
                        resultCode = 100000;
                        CountDownLatchUtil.getInstance().mySignal(workoutRealTimeWaiters);
                        break;
                    }
                    default:
                        break;
                }
                break;
            // Any frame with these commands completes its request; the payload is not read.
            case 43778:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(operatorStateWaiters);
                break;
            case 43779:
                resultCode = 100000;
                CountDownLatchUtil.getInstance().mySignal(operatorResultWaiters);
                break;
            // Summary report pushed by the device: mode byte at 4, payload from byte 5. Mode 0
            // starts the buffer, mode 253 parses it, and any other mode appends.
            case 44033:
                switch (value[4] & 0xff) {
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mRecordSummaryReportData =" + GBUtils.getInstance().bytes2HexString(mRecordSummaryReportData));
                        byte[] recordData = mRecordSummaryReportData;

                        // Same tagged layout as the requested summary but a smaller flag set: 1-28
                        // and 67-81, without 74.
                        ArrayList<DevicePacketDataInfo> mDevicePacketDataInfoList = ByteDataUtil.getInstance().analysisDeviceData(0, 1, 1,
                                recordData);
                        RecordSummaryReport summary = new RecordSummaryReport();
                        for (int i = 0; i < mDevicePacketDataInfoList.size(); i++) {
                            int keyTag = mDevicePacketDataInfoList.get(i).getFlag();
                            int value2 = mDevicePacketDataInfoList.get(i).getPacketValue();

                            switch (keyTag) {
                                case 1:
                                    summary.setRecordId(value2);
                                    break;
                                case 2:
                                    summary.setStatus(value2);
                                    break;
                                case 3:
                                    summary.setStartTime(value2);
                                    break;
                                case 4:
                                    summary.setEndTime(value2);
                                    break;
                                case 5:
                                    summary.setCalorie(value2);
                                    break;
                                case 6:
                                    summary.setDistance(value2);
                                    break;
                                case 7:
                                    summary.setStep(value2);
                                    break;
                                case 8:
                                    summary.setTotalTime(value2);
                                    break;
                                case 9:
                                    summary.setSpeed(value2);
                                    break;
                                case 10:
                                    summary.setClimb(value2);
                                    break;
                                case 11:
                                    summary.setHrAbsMinPeak(value2);
                                    break;
                                case 12:
                                    summary.setHrAbsMaxPeak(value2);
                                    break;
                                case 13:
                                    summary.setLoadPeak(value2);
                                    break;
                                case 14:
                                    summary.setTrainingEffect(value2);
                                    break;
                                case 15:
                                    summary.setOxygenConsumption(value2);
                                    break;
                                case 16:
                                    summary.setOxygenUptake(value2);
                                    break;
                                case 17:
                                    summary.setRecoveryTime(value2);
                                    break;
                                case 18:
                                    summary.setDuration(value2);
                                    break;
                                case 19:
                                    summary.setWorkoutType(value2);
                                    break;
                                case 20:
                                    summary.setSwimType(value2);
                                    break;
                                case 21:
                                    summary.setSwimPullTimes(value2);
                                    break;
                                case 22:
                                    summary.setSwimPullRate(value2);
                                    break;
                                case 23:
                                    summary.setSwimPoolLength(value2);
                                    break;
                                case 24:
                                    summary.setTripTimes(value2);
                                    break;
                                case 25:
                                    summary.setSwimAverageSwolf(value2);
                                    break;
                                case 26:
                                    summary.setTotalDropHeight(value2);
                                    break;
                                case 27:
                                    summary.setHighestAltitude(value2);
                                    break;
                                case 28:
                                    summary.setLowestAltitude(value2);
                                    break;
                                case 67:
                                    summary.setLongestStreak(value2);
                                    break;
                                case 68:
                                    summary.setTrippedCount(value2);
                                    break;
                                case 69:
                                    summary.setAlgType(value2);
                                    break;
                                case 70:
                                    summary.setFatConsumption(value2);
                                    break;
                                case 71:
                                    summary.setFatPercentage(value2);
                                    break;
                                case 72:
                                    summary.setFatWeight(value2);
                                    break;
                                case 73:
                                    summary.setFitnessAge(value2);
                                    break;
                                case 75:
                                    summary.setAvgPace(value2);
                                    break;
                                case 76:
                                    summary.setStepFrequency(value2);
                                    break;
                                case 77:
                                    summary.setAvgStride(value2);
                                    break;
                                case 78:
                                    summary.setPullTime(value2);
                                    break;
                                case 79:
                                    summary.setFreeTime(value2);
                                    break;
                                case 80:
                                    summary.setFloorsUp(value2);
                                    break;
                                case 81:
                                    summary.setFloorsDown(value2);
                                    break;
                            }
                        }

                        LogUtils.i("analyRecordSummaryData RecordSummary =" + new Gson().toJson(summary));
                        // Goes to listeners as Notify 5897. No waiter or resultCode is touched,
                        // and the buffer is then cleared for the next report.
                        UteListenerManager.getInstance().onNotify(new Notify(5897, summary));
                        mRecordSummaryReportData = new byte[0];
                        break;
                    }
                    case 0: {
                        chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mRecordSummaryReportData = chunk;
                        break;
                    }
                    default: {
                        chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mRecordSummaryReportData = ByteDataUtil.getInstance().copyTwoArrays(mRecordSummaryReportData, chunk);
                        break;
                    }
                }
                break;
            case 44034:
                switch (value[4] & 0xff) {
                    case 253: {

                        byte crc = value[5];
                        LogUtils.i("mWorkoutRealTimeDataReport =" + GBUtils.getInstance().bytes2HexString(mWorkoutRealTimeData));
                        byte[] data = mWorkoutRealTimeData;
                        // An empty buffer posts nothing, but the buffer is still reset below.
                        if (data != null && data.length > 0) {
                            WorkoutRealTimeDataReport report = analyWorkoutRealTimeDataReport(data);
                            LogUtils.i("设备上报实时数据 =" + new Gson().toJson(report));
                            // Posted as Notify 5905 for listeners; no request waits on real-time
                            // reports.
                            UteListenerManager.getInstance().onNotify(new Notify(5905, report));
                        }
                        mWorkoutRealTimeData = new byte[0];
                        break;
                    }
                    case 0: {
                        // Mode 0 replaces the real-time buffer, so a report starts clean even if
                        // an earlier one never closed.
                        chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkoutRealTimeData = chunk;
                        break;
                    }
                    default: {
                        chunk = new byte[(value.length - 5)];
                        System.arraycopy(value, 5, chunk, 0, chunk.length);
                        mWorkoutRealTimeData = ByteDataUtil.getInstance().copyTwoArrays(mWorkoutRealTimeData, chunk);
                        break;
                    }
                }
                break;
        }
    }

    /**
     * Encodes a decoded GPS record into the file bytes written by handleWorkoutData: a 32-byte
     * header, a 30-byte absolute record for the first point, then a 15-byte delta record for each
     * later point. Multi-byte integers are little-endian, and input coordinates are scaled by ten
     * million. Each point's timeStamp is treated as an offset added to the record's start time. An
     * empty point list returns only the header.
     */
    public static byte[] buildGpsFileBytes(RecordGpsInfo data) {
        int startTimeA = data.getStartTime();
        int endTimeA = data.getEndTime();
        LogUtils.i("startTimeA=" + startTimeA + "," + CalendarUtils.timesStampToDate(startTimeA) + ",endTimeA=" + endTimeA + "," + CalendarUtils.timesStampToDate(endTimeA));


        List<RecordGpsInfo.DataItem> dataItemList = data.getDataItemList();
        int itemSize = dataItemList.size();
        byte[] headerData = new byte[32];
        byte[] gpsData = new byte[30];
        int recordItemSize = 15;
        // The header length counts 15 bytes per point plus one extra 15. For 10 points that is
        // 165, stored as A5 00 00 00 00 00 00 00 in bytes 0-7.
        long length = (itemSize + 1) * recordItemSize;
        LogUtils.i("count=" + itemSize + ",length=" + length);
        headerData[0] = (byte) (length & 255);
        headerData[1] = (byte) ((length >> 8) & 255);
        headerData[2] = (byte) ((length >> 16) & 255);
        headerData[3] = (byte) ((length >> 24) & 255);
        headerData[4] = (byte) ((length >> 32) & 255);
        headerData[5] = (byte) ((length >> 40) & 255);
        headerData[6] = (byte) ((length >> 48) & 255);
        headerData[7] = (byte) ((length >> 56) & 255);
        // Bytes 8-14 hold fixed values, and bytes 15-31 stay zero.
        headerData[8] = 5;
        headerData[9] = 0;
        headerData[10] = 63;
        headerData[11] = 0;
        headerData[12] = 1;
        headerData[13] = 0;
        headerData[14] = 0;
        // The file starts with the header; the first point and then the increments are appended to it.
        byte[] allData = headerData;
        final int precision = 10000000;
        int oldSpeed = 0;
        int oldLatitude = 0;
        int oldLongitude = 0;
        int oldAccuracy = 0;
        // Running time: each point's timeStamp is added in turn, so offsets 0, 5, 5 place the
        // points at start, start+5 and start+10.
        int startTime = startTimeA;

        int index = 0;
        while (index < dataItemList.size()) {
            RecordGpsInfo.DataItem dataItem = dataItemList.get(index);
            int speed = dataItem.getSpeed();
            int distance = dataItem.getDistance();
            int altitude = dataItem.getAltitude();
            int totalDistance = dataItem.getTotalDistance();
            int endTime = dataItem.getEndTime();
            int gpsLatitude = dataItem.getGpsLatitude();
            int gpsLongitude = dataItem.getGpsLongitude();
            int gcj02Latitude = dataItem.getGcj02Latitude();
            int gcj02Longitude = dataItem.getGcj02Longitude();
            int bearing = dataItem.getBearing();
            int accuracy = dataItem.getAccuracy();
            int timeStamp = dataItem.getTimeStamp();
            startTime += timeStamp;
            LogUtils.debug(index + ",speed =" + speed + ",gpsLatitude =" + gpsLatitude + ",gpsLongitude =" + gpsLongitude + ",bearing =" + bearing + ",accuracy =" + accuracy + ",timeStamp =" + timeStamp + ",startTime=" + startTime);
            // First point: byte 0 stays zero, bytes 1-4 hold its absolute time little-endian,
            // bytes 5-12 hold longitude and bytes 13-20 latitude as doubles in degrees, and bytes
            // 21-29 stay zero.
            if (index == 0) {
                gpsData[1] = (byte) (startTime & 255);
                gpsData[2] = (byte) ((startTime >> 8) & 255);
                gpsData[3] = (byte) ((startTime >> 16) & 255);
                gpsData[4] = (byte) ((startTime >> 24) & 255);

                byte[] longitude = GBUtils.getInstance().double2byte(((double) gpsLongitude) / ((double) precision));
                // The eight bytes are written in the reverse of the order double2byte returns
                // them; latitude below is treated the same way.
                gpsData[5] = longitude[7];
                gpsData[6] = longitude[6];
                gpsData[7] = longitude[5];
                gpsData[8] = longitude[4];
                gpsData[9] = longitude[3];
                gpsData[10] = longitude[2];
                gpsData[11] = longitude[1];
                gpsData[12] = longitude[0];
                byte[] latitude = GBUtils.getInstance().double2byte(((double) gpsLatitude) / ((double) precision));
                gpsData[13] = latitude[7];
                gpsData[14] = latitude[6];
                gpsData[15] = latitude[5];
                gpsData[16] = latitude[4];
                gpsData[17] = latitude[3];
                gpsData[18] = latitude[2];
                gpsData[19] = latitude[1];
                gpsData[20] = latitude[0];
                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, gpsData);

            } else {
                // Later points are stored as changes from the previous point, so a reader must
                // replay every record from the first to rebuild positions.
                int increaseSpeed = speed - oldSpeed;
                // Distances are computed from degree values (the integer divided by ten million).
                // The bearing helper takes the previous point first, while the distance helpers
                // take the current point first.
                float increaseLatDis = GpsUtils.getLatDistances(((double) gpsLatitude) / ((double) precision), ((double) gpsLongitude) / ((double) precision)
                        , ((double) oldLatitude) / ((double) precision), ((double) oldLongitude) / ((double) precision));
                float increaseLonDis = GpsUtils.getLongDistances(((double) gpsLatitude) / ((double) precision), ((double) gpsLongitude) / ((double) precision)
                        , ((double) oldLatitude) / ((double) precision), ((double) oldLongitude) / ((double) precision));

                short increaseBearing = GpsUtils.getBearingIncrement(
                        ((double) oldLatitude) / ((double) precision), ((double) oldLongitude) / ((double) precision)
                        , ((double) gpsLatitude) / ((double) precision), ((double) gpsLongitude) / ((double) precision));
                int increaseAccuracy = accuracy - oldAccuracy;
                int increaseGpsLatitude = gpsLatitude - oldLatitude;
                int increaseGpsLongitude = gpsLongitude - oldLongitude;
                LogUtils.debug(" increaseGpsLatitude =" + increaseGpsLatitude + ",increaseGpsLongitude =" + increaseGpsLongitude + ",increaseBearing =" +
                        increaseBearing + ",increaseAccuracy =" + increaseAccuracy + ",increaseSpeed =" + increaseSpeed + ",increaseLatDis=" + increaseLatDis + ",increaseLonDis=" + increaseLonDis);

                // Delta record: bytes 0-1 time offset, bytes 2-3 bearing change, bytes 4-7
                // longitude distance and bytes 8-11 latitude distance as reversed float bytes,
                // byte 12 speed change, byte 13 accuracy change, and byte 14 zero.
                byte[] increaseBearingLatitudeLongitude = new byte[15];
                // Only the low 16 bits of the offset are kept, so offsets above 65535 wrap.
                increaseBearingLatitudeLongitude[0] = (byte) (timeStamp & 255);
                increaseBearingLatitudeLongitude[1] = (byte) ((timeStamp >> 8) & 255);
                increaseBearingLatitudeLongitude[2] = (byte) (increaseBearing & 255);
                increaseBearingLatitudeLongitude[3] = (byte) ((increaseBearing >> 8) & 255);

                byte[] longitude = GBUtils.getInstance().float2byte(increaseLonDis);
                increaseBearingLatitudeLongitude[4] = longitude[3];
                increaseBearingLatitudeLongitude[5] = longitude[2];
                increaseBearingLatitudeLongitude[6] = longitude[1];
                increaseBearingLatitudeLongitude[7] = longitude[0];
                byte[] latitude = GBUtils.getInstance().float2byte(increaseLatDis);
                increaseBearingLatitudeLongitude[8] = latitude[3];
                increaseBearingLatitudeLongitude[9] = latitude[2];
                increaseBearingLatitudeLongitude[10] = latitude[1];
                increaseBearingLatitudeLongitude[11] = latitude[0];

                // Only the low byte of each change is kept. A speed drop from 10 to 7 stores -3 as
                // 0xFD, and changes outside -128..127 wrap.
                increaseBearingLatitudeLongitude[12] = (byte) (increaseSpeed & 255);
                increaseBearingLatitudeLongitude[13] = (byte) (increaseAccuracy & 255);

                allData = ByteDataUtil.getInstance().copyTwoArrays(allData, increaseBearingLatitudeLongitude);
                LogUtils.debug(" 增量 longt =" + GBUtils.getInstance().bytes2HexString(longitude) + ",lat=" + GBUtils.getInstance().bytes2HexString(latitude) + ",increaseBearing=" + GBUtils.getInstance().bytes2HexString(increaseBearingLatitudeLongitude));
            }
            // The previous values advance after every point, including the first, so each delta is
            // measured against the point just before it.
            index++;
            oldSpeed = speed;
            oldLatitude = gpsLatitude;
            oldLongitude = gpsLongitude;
            oldAccuracy = accuracy;
        }
        LogUtils.i("allData =" + GBUtils.getInstance().bytes2HexString(allData));
        return allData;
    }
}
