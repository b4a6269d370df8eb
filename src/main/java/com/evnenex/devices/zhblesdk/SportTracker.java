/*
 * Tracks whether a phone-assisted sport session on the watch is running or paused, driven by the
 * SDK's status and request callbacks. While a session is running, a background thread picks a
 * location about once a second. Each pick is handed to the Android main thread through an RxJava
 * timer, and the decision to send it to the device is made there. The session flags and last-sent
 * coordinates are plain fields shared by the callbacks, the loop thread and the main thread.
 * Device sport summaries are saved to the local sport database when a record callback is set.
 */
package com.evnenex.devices.zhblesdk;

import android.app.Application;
import android.text.format.DateFormat;
import android.util.Log;

import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.dao.WatchSportDao;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.blankj.utilcode.util.NumberUtils;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.bean.DevSportInfoBean;
import com.zaldevel.ble.bean.PhoneSportDataBean;
import com.zaldevel.ble.bean.SportRequestBean;
import com.zaldevel.ble.bean.SportResponseBean;
import com.zaldevel.ble.bean.SportStatusBean;

import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public final class SportTracker {

    static final String TAG = "c";

    /**
     * Marker interface with no methods; onDevSportInfo casts it to
     * ZhBleSdkManager.SportRecordCallbackImpl, so any other implementation fails that cast.
     */
    public interface SportRecordCallback {

    }

    /**
     * Written from the BLE callbacks and read by the push task on the main thread; these fields
     * are not volatile.
     */
    public boolean isRunning = false;
    public boolean isPaused = false;
    public double latitude = 0;
    public double longitude = 0;
    /**
     * Milliseconds of the last location sent; zero means nothing has been sent this session, which
     * forces the next push.
     */
    public long lastUploadTime = 0;
    public double lastLatitude = 0;
    public double lastLongitude = 0;
    /**
     * Non-null while the loop thread exists; startLocationPush checks it to avoid a second thread,
     * and stopping interrupts the thread and clears the field.
     */
    public Thread sportThread;
    public SportRecordCallback recordCallback;

    public SportTracker() {
    }

    /**
     * Lazy-holder singleton: INSTANCE is created when this nested class is first initialized.
     */
    public static final class SingletonHolder {
        public static final SportTracker INSTANCE = new SportTracker();
    }

    /**
     * Saves a summary only when recordCallback is set; the user id and device address come through
     * that callback's manager, and the database is opened with its application.
     */
    public void onDevSportInfo(DevSportInfoBean devSportInfoBean) {
        Log.d("wsf033Sport", "运动数据：" + devSportInfoBean);
        if (null != this.recordCallback) {
            // 将设备推送的运动数据保存到本地数据库
            ZhBleSdkManager.SportRecordCallbackImpl callback = (ZhBleSdkManager.SportRecordCallbackImpl) this.recordCallback;
            SportDataHelper helper = callback.manager.dataHelper;
            Application application = callback.application;
            int userId = helper.appConfigs.getUserBean().getUserId();
            String deviceAddress = helper.deviceConfig.getDeviceAddress();
            WatchSportDao watchSportDao = EvnenexSportDB.Companion.getInstance(application).getWatchSportDao();
            List<WatchSportEntity> all = watchSportDao.getAll(userId, deviceAddress);
            HashMap<String, WatchSportEntity> recordMap = new HashMap<>();
            for (WatchSportEntity entity : all) {
                recordMap.put(DateFormat.format("yyyy-MM-dd HH:mm:ss", entity.getStartTime() * 1000L).toString(), entity);
            }
            DateFormat.format("yyyy-MM-dd HH:mm:ss", devSportInfoBean.reportSportStartTime).toString();
            int sportType = devSportInfoBean.getRecordPointSportType();
            // The bean's start time is in milliseconds and is stored as whole seconds, e.g.
            // 12345678 becomes 12345.
            int startTime = (int) (devSportInfoBean.reportSportStartTime / 1000L);
            int duration = (int) devSportInfoBean.reportDuration;
            float calories = devSportInfoBean.reportCal;
            String avgHeartText = devSportInfoBean.reportAvgHeart + "";
            int maxHeart = devSportInfoBean.reportMaxHeart;
            int minHeart = devSportInfoBean.reportMinHeart;
            int totalStep = (int) devSportInfoBean.reportTotalStep;
            // The distance is divided by 1000 before NumberUtils.format(…, 2) and parsed back to a float, e.g.
            // 1234 gives 1.234 before rounding.
            float distance = Float.valueOf(NumberUtils.format(devSportInfoBean.reportDistance / 1000.0F, 2));
            int avgHeart = devSportInfoBean.reportAvgHeart;
            // The id is userId + address + start seconds, so a session reported again yields the
            // same id.
            String id = SportDataHelper.makeKey(userId, deviceAddress, String.valueOf(startTime));
            watchSportDao.insert(new WatchSportEntity(id, userId, deviceAddress, startTime, duration, sportType, calories,
                    avgHeartText, maxHeart, minHeart, totalStep, 0, distance, avgHeart, 0, 0, null));
        }
    }

    /**
     * Sessions the device runs on its own are ignored. A running status starts the push, and any
     * other status stops it only if a session was running; isPaused is left as it was in that
     * case.
     */
    public void onSportStatus(SportStatusBean sportStatusBean) {

        // 手环独立运动
        if (sportStatusBean.isStandalone) {
            return;
        }

        // e.g. a status with all values set but paused falls to the else branch and stops the loop
        // thread, whereas a state-2 request only sets isPaused.
        if (sportStatusBean.duration != 0 && sportStatusBean.sportType != 0 && sportStatusBean.timestamp != 0 && !sportStatusBean.isPaused) {
            // 运动进行中
            isRunning = true;
            isPaused = false;
            startLocationPush();

        } else {
            // 停止推送定位
            if (this.isRunning) {
                isRunning = false;
                if (sportThread != null) {
                    sportThread.interrupt();
                    sportThread = null;
                }
            }
        }

    }

    /**
     * State 0 is a device start request that gets a reply first. Code 0 accepts it, and code 2 is
     * sent when a session is already running. States 1 and 3 resume or start the push, 2 pauses
     * without stopping the thread, and 4 stops the push and clears the last-sent values.
     */
    public void onSportRequest(SportRequestBean sportRequestBean) {

        if (sportRequestBean.state == 0) {
            // 回复设备运动请求，成功后开始推送定位
            SportResponseBean sportResponseBean = new SportResponseBean();
            int code = 0;
            // e.g. with isRunning false the code stays 0, and the push starts at once without
            // waiting for the reply's send result.
            if (isRunning) {
                code = 2;
            }
            sportResponseBean.code = code;
            sportResponseBean.gpsAccuracy = 1;
            ControlBleTools.getInstance().replyDevSportRequest(sportResponseBean,new SportSendStateErrorLogger());
            if (code == 0) {
                startLocationPush();
                this.isRunning = true;
            }
        }

        // Also runs after the state-0 branch, but 0 matches no case here.
        switch (sportRequestBean.state) {
            case 1: // 继续
                isRunning = true;
                isPaused = false;
                startLocationPush();
                break;
            case 2: // 暂停
                isPaused = true;
                break;
            case 3: // 开始
                isPaused = false;
                isRunning = true;
                startLocationPush();
                break;
            case 4: // 停止
                isRunning = false;
                isPaused = false;
                if (sportThread != null) {
                    sportThread.interrupt();
                    sportThread = null;
                }
                // Zeroing these makes the first push of the next session send unconditionally.
                lastUploadTime = 0;
                lastLatitude = 0;
                lastLongitude = 0;
                break;
        }
    }

    /**
     * Does nothing while sportThread is set, so at most one loop runs. The loop only ends when an
     * interrupt reaches its sleep, which prints the stack trace.
     */
    public void startLocationPush() {
        if (sportThread == null) {
            Random random = new Random();
            sportThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        while (true) {
                            Thread.sleep(1000);
                            // nextInt(length - 1) returns 0 to 9 for the 11-entry arrays, so the
                            // last entry, equal to the first, is never picked.
                            latitude = latitudes[random.nextInt(latitudes.length - 1)];
                            longitude = longitudes[random.nextInt(longitudes.length - 1)];

                            Runnable pushTask = new Runnable() {
                                @Override
                                public void run() {
                                    // Sends only while running and not paused, with both
                                    // coordinates non-zero.
                                    if (isRunning && !isPaused && latitude != 0 && longitude != 0) {
                                        //每隔1s发送一次（如果经纬度有变化或者5s内没发送过的话才发送）
                                        PhoneSportDataBean phoneSportDataBean = null;
                                        // A first send has nothing to compare against. After that,
                                        // a send needs 5 s since the last one or a changed
                                        // coordinate; e.g. a send 3000 ms ago with the same
                                        // coordinates sends nothing.
                                        if (lastUploadTime == 0 || lastLatitude == 0 || lastLongitude == 0) {
                                            phoneSportDataBean = new PhoneSportDataBean();
                                            phoneSportDataBean.gpsAccuracy = 1;
                                            phoneSportDataBean.timestamp = (int) (System.currentTimeMillis() / 1000);
                                            phoneSportDataBean.latitude = latitude;
                                            phoneSportDataBean.longitude = longitude;
                                        } else if (System.currentTimeMillis() - lastUploadTime >= 5000 || latitude != lastLatitude || longitude != lastLongitude) {
                                            phoneSportDataBean = new PhoneSportDataBean();
                                            phoneSportDataBean.gpsAccuracy = 1;
                                            phoneSportDataBean.timestamp = (int) (System.currentTimeMillis() / 1000);
                                            phoneSportDataBean.latitude = latitude;
                                            phoneSportDataBean.longitude = longitude;
                                        }


                                        if (null != phoneSportDataBean) {

                                            // Last-sent values are updated before the send,
                                            // whatever its result.
                                            lastUploadTime = System.currentTimeMillis();
                                            lastLatitude = latitude;
                                            lastLongitude = longitude;

                                            ControlBleTools.getInstance().sendPhoneSportData(phoneSportDataBean, new LocationSendStateLogger(SportTracker.this));
                                        }
                                    }
                                }
                            };
                            // A zero-delay timer emits once, and observeOn moves pushTask onto the
                            // main thread, so the checks and the BLE send run off the loop thread.
                            Observable.timer(0, TimeUnit.MILLISECONDS)
                                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .doOnNext(new RunnableConsumer(pushTask))
                                    .subscribe();
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            });
            sportThread.start();
        }
    }

    public static final int DEFAULT_STATE = 0;

    /**
     * Fixed coordinate samples the loop draws from.
     */
    public final double[] latitudes = {22.631818, 22.631812, 22.631823, 22.631834, 22.631845, 22.631856, 22.631867, 22.631878, 22.631889, 22.631890, 22.631818};
    public final double[] longitudes = {113.833136, 113.833112, 113.833123, 113.833134, 113.833145, 113.833156, 113.833167, 113.833178, 113.833189, 113.833190, 113.833136};
}
