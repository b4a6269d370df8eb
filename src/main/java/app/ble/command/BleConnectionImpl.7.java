package app.ble.command;

import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import com.yc.nadalsdk.bean.EphemerisFileInfo;
import com.yc.nadalsdk.bean.FutureImpl;
import com.yc.nadalsdk.bean.Record;
import com.yc.nadalsdk.bean.RecordDetail;
import com.yc.nadalsdk.bean.RecordDetailData;
import com.yc.nadalsdk.bean.RecordDetailRequest;
import com.yc.nadalsdk.bean.RecordRequest;
import com.yc.nadalsdk.bean.RecordSummary;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.bean.SosCallInfo;
import com.yc.nadalsdk.bean.StressData;
import com.yc.nadalsdk.bean.StressFileRequest;
import com.yc.nadalsdk.bean.WorkoutData;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.ble.open.UteBleConnection;
import com.yc.nadalsdk.listener.FileService;
import com.yc.nadalsdk.log.LogUtils;
import com.yc.nadalsdk.utils.open.ByteDataUtil;
import com.yc.nadalsdk.utils.open.CalendarUtils;
import com.yc.nadalsdk.utils.open.CountDownLatchUtil;
import com.yc.nadalsdk.utils.open.GBUtils;
import com.yc.nadalsdk.utils.open.SPUtil;
import com.yc.nadalsdk.utils.open.SportUtil;
import com.yc.nadalsdk.watchface.bean.ImageWatchFaceConfig;
import com.yc.nadalsdk.watchface.bean.WatchFaceFile;
import com.yc.nadalsdk.watchface.open.WatchFaceUtil;

import app.ble.dispatch.BleSyncManager;
import app.ble.dispatch.ContactsSyncManager;
import app.ble.dispatch.CycleFileLoadCallback;
import app.ble.dispatch.GpsFileCallback;
import app.ble.dispatch.ImageWatchFaceState;
import app.ble.dispatch.WearableDataManager;
import app.ble.dispatch.WorkoutSyncManager;
import app.json.JsonSerializer;
import device.protocol.SdkContext;
import transport.SubPackageUtil;
import watchface.sync.CompressionHelper;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Future;

import net.jpountz.lz4.LZ4Factory;

public final class BleConnectionImpl implements UteBleConnection {


    @Override
    public final Response<?> syncSosCallInfo(List<SosCallInfo> dataBeans) {
        SdkContext.getInstance().getClass();
        ContactsSyncManager manager = ContactsSyncManager.getInstance();
        // Preset before sending, so the returned status stays 408 if nothing updates it while
        // waiting.
        manager.status = 408;
        int command = 0x01c0;
        int sub_command = 0xab08;
        byte[] finallyData = new byte[0];
        int finalDataLength;
        // A null or empty list still sends a packet; its payload is only the two-byte length 00
        // 00.
        if (dataBeans == null || dataBeans.isEmpty()) {
            finalDataLength = 0;
            finallyData = new byte[finalDataLength];
        } else {
            StringBuilder contactsInfo = new StringBuilder();
            for (SosCallInfo info : dataBeans) {
                String phone = info.getPhone();
                String name = info.getName();
                // A contact with no phone is skipped completely, including its name.
                if (TextUtils.isEmpty(phone)) {
                    continue;
                }

                if (phone.length() > 20) {
                    phone = phone.substring(0, 20);
                }

                String phoneUnicode = GBUtils.getInstance().string2unicode(phone);
                int length = ByteLengthUtil.byteLength(phoneUnicode, 2);
                // "%02X" yields two digits only up to 255. A larger value would write three digits
                // and shift every later field.
                contactsInfo.append(String.format("%02X", length));
                contactsInfo.append(phoneUnicode);
                // When the name is empty, the phone's encoding is sent again in the name slot.
                if (!TextUtils.isEmpty(name)) {
                    if (name.length() > 40) {
                        name = name.substring(0, 40);
                    }
                    phoneUnicode = GBUtils.getInstance().string2unicode(name);
                }

                length = ByteLengthUtil.byteLength(phoneUnicode, 2);
                contactsInfo.append(String.format("%02X", length));
                contactsInfo.append(phoneUnicode);
            }

            LogUtils.i("getSosCallInfoData =" + contactsInfo);
            finallyData = GBUtils.getInstance().hexStringToBytes(contactsInfo.toString());
        }

        finalDataLength = finallyData.length;
        // This is a two-byte big-endian payload length. For example, 300 bytes gives 0x01 0x2C.
        // Lengths above 65535 lose their high bits.
        byte[] head = new byte[]{(byte) (finalDataLength >> 8 & 255), (byte) (finalDataLength & 255)};
        finallyData = ByteDataUtil.getInstance().copyTwoArrays(head, finallyData);
        SubPackageUtil.getInstance().enqueueSubPackage(command, sub_command, finallyData);
        // The latch is released from the reply path. The status is read only after this wait, and
        // the latch is then dropped so the next call does not reuse it.
        CountDownLatchUtil.getInstance().myWait(manager.smsLatch);
        CountDownLatchUtil.getInstance().removeCountDownLatch(manager.smsLatch);
        return new Response(manager.status);
    }

    @Override
    public final Response<List<StressData>> syncStressHistoryData(int startTimes, int endTimes) {
        WearableDataManager wearableDataManager = WearableDataManager.getInstance();
        wearableDataManager.status = 408;
        List<StressData> stressDataResult = new ArrayList<>() ;

        StressFileRequest request = new StressFileRequest();
        request.setStartTime(startTimes);
        request.setEndTime(endTimes);
        String basePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
        File dirFile = new File(basePath);
        // Every call reuses this fixed temp path and overwrites the previous stress file.
        File stressFile = new File(basePath, "StressDataTemp.bin");
        if(!dirFile.exists()) dirFile.mkdirs();

        wearableDataManager.requestStressFile(stressFile, request, new CycleFileLoadCallback(wearableDataManager, stressFile, stressDataResult) );
        // The same list is returned, so it holds only the entries added before requestStressFile
        // returns.
        return new Response(wearableDataManager.status, stressDataResult);
    }

    @Override
    public final Response<List<WorkoutData>> syncWorkoutHistoryData(int startTime, int endTime) {
        WorkoutSyncManager workoutSyncManager = WorkoutSyncManager.getInstance();
        workoutSyncManager.resultCode = 408;

        List<WorkoutData> workoutDataList = new ArrayList<>();
        RecordRequest request = new RecordRequest();
        LogUtils.i("23.7 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u4fe1\u606f startTime=" + startTime + "," + CalendarUtils.timesStampToDate(startTime) + ",endTime=" + endTime + "," + CalendarUtils.timesStampToDate(endTime));
        request.setStartTime(startTime);
        request.setEndTime(endTime);
        Response<Record> recordResponse = workoutSyncManager.requestRecord(request);
        LogUtils.i("23.7 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u4fe1\u606f recordResponse=" + new JsonSerializer().toJson(recordResponse));
        if (recordResponse.isSuccess()) {
            // The record count and the item list are both checked, because a positive count with a
            // null or empty list yields no workouts.
            if (recordResponse.getData().getCount() > 0) {
                List<Record.RecordItem> recordItemList = recordResponse.getData().getRecordItemList();
                if (recordItemList != null && recordItemList.size() > 0) {
                    for (int i = 0; i < recordItemList.size(); i++) {
                        Record.RecordItem recordItem = recordItemList.get(i);
                        int recordId = recordItem.getId(); //需要查询的id
                        int index = recordItem.getIndex();
                        int srcEncrypt = recordItem.getPaceIndex();
                        int dataSrc = recordItem.getNumber();
                        int ext01 = recordItem.getSectionIndex();
                        WorkoutData workoutData = new WorkoutData() ;
                        List gpsListData = new ArrayList<>();
                        List<RecordDetailData> tmpGpsData = new ArrayList<>();
                        Response<RecordSummary> summaryResponse = workoutSyncManager.requestRecordSummary(recordId);
                        LogUtils.i("23.8 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u7edf\u8ba1\u503c\u4fe1\u606f summaryResponse=" + new JsonSerializer().toJson(summaryResponse));
                        if (summaryResponse.isSuccess()) {
                            RecordSummary summary = summaryResponse.getData();
                            LogUtils.i("summary =" + new JsonSerializer().toJson(summary));
                            int distance = summary.getDistance();
                            int totalTime = summary.getTotalTime();
                            int sportsType = summary.getType();

                            // 运动记录时间
                            workoutData.setCalendar(CalendarUtils.formatDateTime(summary.getStartTime()*1000L, 15));
                            // 运动记录类型
                            workoutData.setSportsType(summary.getType());
                            // 开始时间
                            workoutData.setStartTime(CalendarUtils.formatDate(summary.getStartTime()));
                            // 结束时间
                            workoutData.setEndTime(CalendarUtils.formatDate(summary.getEndTime()));
                            // 持续时间
                            workoutData.setDuration(totalTime);
                            // 运动步数
                            workoutData.setStep(summary.getStep());
                            // 运动距离
                            workoutData.setDistance(distance);
                            // 运动卡路里
                            workoutData.setCalories(summary.getCalorie());
                            // 运动最高心率
                            workoutData.setMaxHeart(summary.getHrAbsMaxPeak());
                            // 运动最低心率
                            workoutData.setMinHeart(summary.getHrAbsMinPeak());
                            // Count and frequency come from different summary fields per sport.
                            // Swim uses pull times and rate, jump rope only steps as count, rowing
                            // steps and step frequency. All other sports set only frequency.
                            if(SportUtil.isSwimSport(sportsType)){

                                workoutData.setCount(summary.getSwimPullTimes());
                                workoutData.setFrequency(summary.getSwimPullRate());

                            }else if(SportUtil.isJumpRopeSport(sportsType)){

                                workoutData.setCount(summary.getStep());

                            }else if(SportUtil.isRowingMachingSport(sportsType)){

                                workoutData.setCount(summary.getStep());
                                workoutData.setFrequency(summary.getStepFrequency());

                            }else{
                                workoutData.setFrequency(summary.getStepFrequency());
                            }
                            // 运动平均步幅
                            workoutData.setStride(summary.getAvgStride());
                            // 拉拽时间 （划水时间） pull_time
                            workoutData.setPullTime(summary.getPullTime());
                            // 自由泳时间
                            workoutData.setFreeTime(summary.getFreeTime());
                            //爬升高度
                            workoutData.setFloorsUp(summary.getFloorsUp());
                            //下降高度
                            workoutData.setFloorsDown(summary.getFloorsDown());
                            //游泳式
                            workoutData.setSwimType(summary.getSwimType());
                            //平均划水效率
                            workoutData.setSwimAverageSwolf(summary.getSwimAverageSwolf());
                            //跳绳花式个数
                            workoutData.setTripTimes(summary.getTripTimes());
                            //跳绳花式类型
                            workoutData.setTripped(summary.getTripped());
                            //平均配速
                            workoutData.setPace(summary.getAvgPace());
                            //平均速度
                            workoutData.setVerSpeed(summary.getSpeed());
                            //最长持续有氧时间
                            workoutData.setLongestStreak(summary.getLongestStreak());
                            //运动最高海拔高度
                            workoutData.setHighestAltitude(summary.getHighestAltitude());
                            //运动最低海拔高度
                            workoutData.setLowestAltitude(summary.getLowestAltitude());
                            // GPS points are requested only for GPS sports. The list otherwise
                            // stays empty and is serialized as an empty JSON array.
                            if(SportUtil.isGpsSport(sportsType)){
                                String basePath = UteBleClient.getContext().getExternalCacheDir() + "/FileTemp";
                                workoutSyncManager.requestGpsFile(recordId, new GpsFileCallback(workoutSyncManager,basePath, gpsListData));
                                LogUtils.i("gpsListData =" + new JsonSerializer().toJson(gpsListData));
                            }
                        }
                        LogUtils.i("tmpGpsData 1=" + new JsonSerializer().toJson(tmpGpsData));
                        // index is the number of detail pages, requested as pages 0 to index-1.
                        // Details are fetched even when the summary failed.
                        if (index > 0) {
                            int count = 0; // 有效心率计数
                            int sumHeart =0 ; // 心率累加
                            int secIndex = 0 ; // 递增采样序号
                            for (int j=0;j<index;j++) {
                                RecordDetailRequest recordDetailRequest = new RecordDetailRequest();
                                recordDetailRequest.setId(recordId);
                                recordDetailRequest.setIndex(j);
                                recordDetailRequest.setNewAlgorithm(false);
                                Response<RecordDetail> recordDetailResponse = workoutSyncManager.requestRecordDetail(recordDetailRequest);
                                LogUtils.i("23.10 \u83b7\u53d6\u5355\u6b21\u8fd0\u52a8\u8bb0\u5f55\u8be6\u60c5\u503c\u4fe1\u606f recordDetailResponse "+j+" = " + new JsonSerializer().toJson(recordDetailResponse));
                                if (recordDetailResponse.isSuccess()) {
                                    RecordDetail recordDetail = recordDetailResponse.getData();
                                    int reId = recordDetail.getId();
                                    int reIndex = recordDetail.getIndex();
                                    int startTime1 = recordDetail.getStartTime();
                                    int interval = recordDetail.getInterval();
                                    List<RecordDetail.Data> dataList = recordDetail.getDataList();
                                    LogUtils.i("23.10 dataList size= " + dataList.size());
                                    for (int m = 0; m < dataList.size(); m++) {
                                        secIndex += 1 ;
                                        RecordDetail.Data data = dataList.get(m);
                                        int speed = data.getSpeed();
                                        int heartRate = data.getHeartRate();
                                        int stepFrequency = data.getStepFrequency();
                                        int trashFrequency = data.getTrashFrequency();
                                        int pace = data.getPace();

                                        RecordDetailData dataDetail = new RecordDetailData();
                                        // secIndex keeps counting across all detail pages while
                                        // startTime1 belongs to the current page. For example,
                                        // with interval 5 and 10 samples on page 0, the first
                                        // sample of page 1 gets its own startTime1 + 55, not + 5.
                                        // Pages that fail do not advance the count.
                                        dataDetail.setTime(CalendarUtils.formatDate(startTime1+ (secIndex*interval)));  //获取采样返回的 时间戳
                                        dataDetail.setHeartRate(heartRate);
                                        dataDetail.setSpeed(speed);
                                        dataDetail.setStepFrequency(stepFrequency);
                                        dataDetail.setTrashFrequency(trashFrequency);
                                        dataDetail.setPace(pace);
                                        tmpGpsData.add(dataDetail);

                                        if(heartRate>0){ // 平均心率 需要排除心率为0的数据
                                            sumHeart += heartRate ;
                                            count += 1 ;
                                        }
                                    }
                                }
                            }
                            // Zero readings are excluded, and integer division truncates: 100 and
                            // 101 give 201/2 = 100. If every reading is 0, the heart rate is left
                            // unset.
                            if(sumHeart>0 && count>0){
                                workoutData.setHeart((sumHeart/count));
                            }

                        }
                        LogUtils.i("tmpGpsData 2=" + new JsonSerializer().toJson(tmpGpsData));
                        // GPS points and detail samples are stored as JSON strings, not as lists.
                        workoutData.setGpsDataList(new JsonSerializer().toJson(gpsListData)); // 设置 gps 数据
                        workoutData.setRecordDetailDataList(new JsonSerializer().toJson(tmpGpsData)); // 设置 RecordDetailData 数据
                        workoutDataList.add(workoutData);
                    }
                }
                LogUtils.i("workoutDataList=" + new JsonSerializer().toJson(workoutDataList));
            }
        }
        // The returned code is the manager's resultCode, not the record response's, preset to 408
        // above.
        return new Response(workoutSyncManager.resultCode, workoutDataList);
    }

    @Override
    public final Future<?> uploadEphemeris(@NonNull List<EphemerisFileInfo> ephemerisFileList, FileService.MultiCallback callback) {
        SdkContext.getInstance().getClass();
        BleSyncManager bleSyncManager = BleSyncManager.getInstance();
        // The callback lives on the singleton, so starting another upload replaces it for any
        // transfer still in progress.
        bleSyncManager.callback = callback;

        LogUtils.i("uploadEphemeris  ephemerisFileList = " + new JsonSerializer().toJson(ephemerisFileList));
        StringBuilder nameHexAscIISumText = new StringBuilder();
        StringBuilder fileNameLengthText = new StringBuilder();
        StringBuilder fileLengthText = new StringBuilder();
        int fileLengthSum = 0;
        for (EphemerisFileInfo fileInfo : ephemerisFileList) {
            File file = fileInfo.getFile();
            String fileName = file.getName();
            if (fileName.contains(".")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("."));
            }
            String nameHexAscii = GBUtils.getInstance().stringToASCII(fileName);
            fileNameLengthText.append(String.format("%02X", ByteLengthUtil.byteLength(nameHexAscii, 2)));
            fileNameLengthText.append(nameHexAscii);
            // The cast keeps only the low 32 bits, so the %08X field always stays eight digits.
            // The int sum can wrap when the files together exceed 2^31-1 bytes.
            int fileLength = (int) file.length();
            // 每个文件: 名字长度、名字、文件长度
            fileNameLengthText.append(String.format("%08X", fileLength));
            fileLengthSum += fileLength;
            LogUtils.i("filename = " + fileName + ",file.getAbsolutePath()" + file.getAbsolutePath() + ",file.length() = " + file.length());
        }
        // Four hex digits give the byte count of the per-file section, which is half its hex
        // length. One file entry ending in length 1000 appends "000003E8", so each entry adds 4
        // bytes for the length plus its name fields.
        nameHexAscIISumText.append(String.format("%04X", fileNameLengthText.length() / 2));
        nameHexAscIISumText.append(fileNameLengthText);
        // The section ends with the 4-byte big-endian total of all file lengths. File contents
        // follow in list order, with names and extensions stripped after the last dot.
        nameHexAscIISumText.append(fileLengthText.append(String.format("%08X", fileLengthSum)));
        byte[] allFileNameLengthAndNameDATaAndFileLength = GBUtils.getInstance().hexStringToBytes(nameHexAscIISumText.toString());
        LogUtils.i("所有文件名长度、文明名数据、文件长度  data.length = " + allFileNameLengthAndNameDATaAndFileLength.length);
        LogUtils.i("所有文件名长度、文明名数据、文件长度 data1 = " + GBUtils.getInstance().bytes2HexString(allFileNameLengthAndNameDATaAndFileLength));

        for (EphemerisFileInfo fileInfo : ephemerisFileList) {
            File file = fileInfo.getFile();
            byte[] fileData = new byte[0];
            if (file != null && file.length() > 0) {
                try {
                    fileData = WatchFaceUtil.getInstance().readBinToByte(file);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            LogUtils.i("最终 fileData.length = " + fileData.length);
            // On IOException, or for an empty file, nothing is appended here, yet the header built
            // above still states that file's length.
            allFileNameLengthAndNameDATaAndFileLength = ByteDataUtil.getInstance().copyTwoArrays(allFileNameLengthAndNameDATaAndFileLength, fileData);
        }
        LogUtils.i("最终 data.length = " + allFileNameLengthAndNameDATaAndFileLength.length);
        bleSyncManager.ephemerisBytes = allFileNameLengthAndNameDATaAndFileLength;

        FutureImpl future = new FutureImpl();
        if (bleSyncManager.ephemerisBytes == null || bleSyncManager.ephemerisBytes.length == 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            // The future is marked done as soon as sending starts. Unlike the watch-face uploads,
            // this method does not wait for the transfer.
            future.setDone(true);
            byte[] sendData = bleSyncManager.ephemerisBytes;
            // This shared singleton state is reset before the first packet, so a previous
            // transfer's index, retry count or stop flags cannot carry over.
            bleSyncManager.textDataIndex = 0;
            bleSyncManager.ephemerisBytes = sendData;
            bleSyncManager.isCanceled = false;
            bleSyncManager.isStopped = false;
            bleSyncManager.reTryCount = 0;
            bleSyncManager.upgradeBag = 0;
            bleSyncManager.mtu = SPUtil.getInstance().getPhoneMtu();
            bleSyncManager.sendEachUpgradeBag(bleSyncManager.textDataIndex);
            LogUtils.i("textDataWatchFace.length = " + bleSyncManager.ephemerisBytes.length);
        }
        return future;
    }

    /**
     * 上传图片表盘文件
     *
     * @param file     图片文件
     * @param bitIndex 图片序号
     * @param callback
     * @return
     */
    @Override
    public final Future<?> uploadImageWatchFace(@NonNull File file, int bitIndex, FileService.Callback callback) {
        SdkContext.getInstance().getClass();
        ImageWatchFaceState imageWatchFaceState = ImageWatchFaceState.getInstance();
        imageWatchFaceState.callback = callback;
        String filePath = file.getAbsolutePath();
        LogUtils.i("filePath = " + filePath);
        Bitmap bitmap = WatchFaceUtil.getInstance().picToBmpSDPath(filePath);
        int width = bitmap.getWidth() ;   //响应宽度
        int height = bitmap.getHeight();   //响应高度
        LogUtils.i("bitmap.width = " + bitmap.getWidth() + ",height =" + bitmap.getHeight());
        byte[] watchFaceData = WatchFaceUtil.getInstance().bmpToRgb565Byte(bitmap);
        LogUtils.i("watchFaceData.length = " + watchFaceData.length);

        CompressionHelper compressionHelper;
        synchronized (CompressionHelper.class) {
            if (CompressionHelper.instance == null) {
                CompressionHelper.instance = new CompressionHelper();
            }
            compressionHelper = CompressionHelper.instance;
        }
        compressionHelper.getClass();
        LZ4Factory factory = LZ4Factory.fastestInstance();
        LogUtils.i("压缩前 length =" + watchFaceData.length);
        byte[] rgb565Bytes = factory.fastCompressor().compress(watchFaceData);
        LogUtils.i("压缩后 length =" + rgb565Bytes.length);
        int length = rgb565Bytes.length;
        // The CRC and the size written below are taken over the LZ4 output, not the raw RGB565
        // bytes, so the compression step must stay before both.
        int rgbCrc32 = WatchFaceUtil.getInstance().uteDataCrc32(rgb565Bytes);

        // The 64-byte header is laid out as four 0xFF bytes, then the CRC32 at 0x04–0x07, 0xFF at
        // 0x08, the index at 0x09, the name at 0x0A–0x1D, the name length at 0x1E, 0xFF filler at
        // 0x1F–0x2B, and the 20-byte image header at 0x2C, which ends exactly at 0x40.
        byte[] headBytes = new byte[0x40];
        headBytes[0x00] = (byte) 0xFF; // 水印
        headBytes[0x01] = (byte) 0xFF;
        headBytes[0x02] = (byte) 0xFF;
        headBytes[0x03] = (byte) 0xFF;
        headBytes[0x04] = (byte) ((rgbCrc32) & 0xFF); // CRC32
        headBytes[0x05] = (byte) (((rgbCrc32) >> 8) & 0xFF);
        headBytes[0x06] = (byte) (((rgbCrc32) >> 16) & 0xFF);
        headBytes[0x07] = (byte) (((rgbCrc32) >> 24) & 0xFF);
        headBytes[0x08] = (byte) 0xFF;
        // Only the low 8 bits are kept, so index 256 is written as 0.
        headBytes[0x09] = (byte) bitIndex;

        // 文件名字节
        String imageName = "";
        if (imageWatchFaceState.imageConfig != null && imageWatchFaceState.imageConfig.getImageInfoConfigList() != null) {
            List<ImageWatchFaceConfig.ImageInfoConfig> configList = imageWatchFaceState.imageConfig.getImageInfoConfigList();
            // If several entries share the index, the last one wins. With no match the name is
            // empty and its length byte is 0.
            for (int i = 0; i < configList.size(); i++) {
                if (configList.get(i).getIndex() == bitIndex) {
                    imageName = configList.get(i).getName();
                }
            }
        }
        String asciiHex = GBUtils.getInstance().stringToASCII(imageName);
        byte[] imageNameByte = GBUtils.getInstance().hexStringToBytes(asciiHex);
        // The name is cut to 20 bytes so it fits 0x0A–0x1D without reaching the length byte at
        // 0x1E. Unused name bytes stay zero.
        if (imageNameByte != null && imageNameByte.length > 20) {
            imageNameByte = Arrays.copyOf(imageNameByte, 20);
        }
        if (imageNameByte != null) {
            System.arraycopy(imageNameByte, 0, headBytes, 0x0A, imageNameByte.length); // 文件名字节
            headBytes[0x1E] = (byte) imageNameByte.length; // 文件名字节长度
        }
        for (int i = 0x1F; i < 0x2C; i++) {
            headBytes[i] = (byte) 0xFF;
        }

        byte[] imageDataHead = new byte[20];
        imageDataHead[0x00] = (byte) 0xFF; // 水印
        imageDataHead[0x01] = (byte) 0xFF;
        imageDataHead[0x02] = (byte) 0xFF;
        imageDataHead[0x03] = (byte) 0xFF;
        // Width, height and compressed size are stored little-endian. For example, width 466
        // becomes 0xD2 0x01.
        imageDataHead[0x04] = (byte) (width & 0xFF); // width
        imageDataHead[0x05] = (byte) ((width >> 8) & 0xFF);
        imageDataHead[0x06] = (byte) (height & 0xFF); // height
        imageDataHead[0x07] = (byte) ((height >> 8) & 0xFF);
        imageDataHead[0x08] = (byte) 0x00;
        imageDataHead[0x09] = (byte) 0x02;
        imageDataHead[0x0A] = (byte) 0x00;
        imageDataHead[0x0B] = (byte) 0x00;
        imageDataHead[0x0C] = (byte) (length & 0xFF); // 图片文件大小
        imageDataHead[0x0D] = (byte) (((length >> 8) & 0xFF));
        imageDataHead[0x0E] = (byte) (((length >> 16) & 0xFF));
        imageDataHead[0x0F] = (byte) (((length >> 24) & 0xFF));
        imageDataHead[0x10] = (byte) 0x02; // 格式 0x02 RGB565彩色图片
        imageDataHead[0x11] = (byte) 0x01; // 0x01 LZ4压缩算法

        System.arraycopy(imageDataHead,0,headBytes,0x2C,imageDataHead.length);
        LogUtils.i("header = " + GBUtils.getInstance().bytes2HexString(headBytes));
        watchFaceData = ByteDataUtil.getInstance().copyTwoArrays(headBytes, rgb565Bytes);

        imageWatchFaceState.watchFaceData = watchFaceData;
        imageWatchFaceState.command = 43778;
        imageWatchFaceState.type = 2;
        FutureImpl future = new FutureImpl();
        if (imageWatchFaceState.watchFaceData == null || imageWatchFaceState.watchFaceData.length <= 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            future.setDone(true);
            imageWatchFaceState.startSend();
            LogUtils.i("textDataImageWatchFace.length = " + imageWatchFaceState.watchFaceData.length);
            // The caller thread is blocked until the latch is released, so the returned future
            // comes back only after that point.
            CountDownLatchUtil.getInstance().myWait(imageWatchFaceState.latch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(imageWatchFaceState.latch);
        }
        return future;
    }

    @Override
    public final Future<?> uploadWatchFace(@NonNull WatchFaceFile apiResponse, FileService.Callback callback) {
        SdkContext.getInstance().getClass();
        ImageWatchFaceState imageWatchFaceState = ImageWatchFaceState.getInstance();
        imageWatchFaceState.callback = callback;
        byte[] watchFaceData = new byte[0];
        LogUtils.i("uploadWatchFace  =" + apiResponse.getFile().length());
        File watchFaceFile = apiResponse.getFile();
        // The watch-face file is sent as-is with no header. A failed read leaves the data empty,
        // which cancels the future without sending anything.
        if (watchFaceFile != null && watchFaceFile.length() > 0) {
            try {
                watchFaceData = WatchFaceUtil.getInstance().readBinToByte(watchFaceFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        imageWatchFaceState.watchFaceData = watchFaceData;
        imageWatchFaceState.command = 43777;
        imageWatchFaceState.type = 1;
        FutureImpl future = new FutureImpl();
        if (imageWatchFaceState.watchFaceData == null || imageWatchFaceState.watchFaceData.length <= 0) {
            future.setCancelled(true);
            future.cancel(true);
            future.setDone(false);
        } else {
            future.setDone(true);
            imageWatchFaceState.startSend();
            LogUtils.i("textDataWatchFace.length = " + imageWatchFaceState.watchFaceData.length);
            CountDownLatchUtil.getInstance().myWait(imageWatchFaceState.latch);
            CountDownLatchUtil.getInstance().removeCountDownLatch(imageWatchFaceState.latch);
        }
        return future;
    }


}
