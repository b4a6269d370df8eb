/*
 * Foreground service that takes GPS fixes from the platform LocationManager and rebroadcasts each
 * one inside the app as location_in_background. onStartCommand first promotes the service to
 * foreground with a notification, then obtains the LocationManager and registers this service as
 * the listener. onDestroy reverses those steps: it removes the notification, unregisters the
 * listener, stops the AMap client if one exists and releases the media player if one exists.
 * Binding returns a LoactionBinder that hands out this instance directly.
 */
package com.evnenex.iot.fit.myapp.home.sport;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.myapp.utils.ConfUtils;
import com.evnenex.iot.fit.myapp.utils.LogUtils;

public class LocationService extends Service implements LocationListener {
    /**
     * Fixed id, so repeated starts replace the same foreground notification instead of adding new
     * ones.
     */
    private static int NOTI_ID = 123321;
    private static final String PRIMARY_CHANNEL = "default";
    private AMapLocationClient mLocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Static, so the manager cached by the first call is shared by every instance.
     */
    private static NotificationManager mNotificationManager;

    private boolean mIsWifiCloseable = false;
    private LocationManager mManager;

    private MediaPlayer bgmediaPlayer;

    public class LoactionBinder extends Binder {
        public LocationService getService() {
            return LocationService.this;
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // This can run more than once. Re-registering the same listener with
        // requestLocationUpdates replaces the earlier request instead of adding a second one.
        super.onStartCommand(intent, flags, startId);
        // 开启通知
        // start notify ui
        applyNotiKeepMech();

        // mManager must be set before startLocationUpdates, which uses it. If the service is only
        // bound and never started, it stays null, and stopLocationUpdates in onDestroy returns
        // false from its catch.
        mManager = (LocationManager) this.getSystemService(Context.LOCATION_SERVICE);
        startLocationUpdates();
        // START_STICKY asks the system to recreate the service after it is killed; onStartCommand
        // may then get a null intent, which this method does not read.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // 关闭通知
        unApplyNotiKeepMech();

        stopLocationUpdates();
        stopLocation();

        if (bgmediaPlayer != null) {
            bgmediaPlayer.release();
        }
        super.onDestroy();
    }

    /**
     * 停止定位
     */
    void stopLocation() {
        // 停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
        }
    }

    /**
     * apply notification for foregroud keeping process
     */
    public Notification buildNotification(Context context) {
        String notificationStr = context.getResources().getString(R.string.sport_doing);

        Notification notification;
        // Notification channels exist only from Android O, so the channel "default" is created
        // there before the builder refers to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(PRIMARY_CHANNEL, notificationStr, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            // VISIBILITY_PRIVATE hides the notification's content on a secure lock screen.
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            getNotificationManager(context).createNotificationChannel(channel);
            Notification.Builder builder = new Notification.Builder(context, PRIMARY_CHANNEL)
                    .setContentText(notificationStr)
                    .setSmallIcon(R.mipmap.logo_login)
                    .setAutoCancel(true);
            notification = builder.build();
            // Playback is started only on the Android O branch and loops until onDestroy releases
            // the player.
            if (bgmediaPlayer != null) {
                bgmediaPlayer.setLooping(true); //循环播放
                bgmediaPlayer.start();
            }
        } else {
            Notification.Builder builder2 = new Notification.Builder(context);
            builder2.setSmallIcon(R.mipmap.logo_login);
            builder2.setContentText(notificationStr)
                    .setWhen(System.currentTimeMillis());
            notification = builder2.build();
        }
        return notification;
    }

    /**
     * Lazily fetches the system service once, using whichever context is passed first.
     */
    private static NotificationManager getNotificationManager(Context context) {
        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(NOTIFICATION_SERVICE);
        }
        return mNotificationManager;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return new LoactionBinder();
    }

    protected void applyNotiKeepMech() {
        // On Android O and later, a service started with startForegroundService must call
        // startForeground promptly, which is why this runs first in onStartCommand.
        startForeground(NOTI_ID, this.buildNotification(getBaseContext()));
    }

    public void unApplyNotiKeepMech() {
        // Passing true also removes the notification.
        stopForeground(true);
    }

    @Override
    public void onLocationChanged(Location location) {
        Intent intentaa = new Intent(LocationChangBroadcastReceiver.RECEIVER_ACTION);
        // setPackage keeps the broadcast inside this app; LocationChangBroadcastReceiver reads the
        // fix back under RECEIVER_DATA.
        intentaa.setPackage(getPackageName());
        intentaa.putExtra(LocationChangBroadcastReceiver.RECEIVER_DATA, location);
        sendBroadcast(intentaa);
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }

    protected boolean startLocationUpdates() {
        try {
            // The interval is given in seconds and converted to milliseconds, so a value of 2
            // means 2000 ms. The minimum distance is a tenth of MIN_DISTANCE in metres. Without a
            // Looper argument, callbacks use the calling thread's looper, which is the main thread
            // here.
            mManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                    ConfUtils.INTERVAL_LOCATION * 1000L, ConfUtils.MIN_DISTANCE * 0.1f, this);
            return true;
        } catch (SecurityException e) {
            LogUtils.e("LocationService", "gps exception");
            return false;
        } catch (Exception e) {
            LogUtils.e("LocationService", "gps exception");
            return false;
        }
    }

    protected boolean stopLocationUpdates() {
        try {
            // Unregisters the same listener instance that was passed to requestLocationUpdates.
            mManager.removeUpdates(this);
            return true;
        } catch (SecurityException e) {
            LogUtils.e("LocationService", "gps exception");
            return false;
        } catch (Exception e) {
            LogUtils.e("LocationService", "gps exception");
            return false;
        }
    }

}
