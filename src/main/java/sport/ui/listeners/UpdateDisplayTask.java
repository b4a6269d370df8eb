/*
 * Refreshes the sport screen from the activity's running totals and drives its voice prompts. It
 * derives pace in seconds per kilometre from elapsedMillis and totalDistance. It writes pace,
 * distance and the offsetBUnitBook result to the views. When targetState is set, it announces any
 * reached distance, calorie or time target and clears that target's flag. When the voice switch is
 * on, it speaks a periodic report by distance or by minutes. The pace it stores in mode is what
 * StartSportTask sends to the watch.
 */
package sport.ui.listeners;

import android.util.Log;

import com.evnenex.datastore.data.enums.UserDataType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.blankj.utilcode.util.StringUtils;
import com.yc.pedometer.utils.LogUtils;

import java.util.Locale;

import app.util.CoordinateConverter;
import app.util.DateFormatUtils;
import app.util.LocaleUtils;

/**
 * Task that updates UI and TTS status for sport tracking.
 */
public final class UpdateDisplayTask implements Runnable {
    /** Parent activity instance. */
    public final SportActivity activity;

    /**
     * Create display update task.
     *
     * @param activity parent activity instance
     */
    public UpdateDisplayTask(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Distance in kilometres rounded to two decimals; Float.valueOf ignores the trailing space
        // left by the empty %s.
        String kmStr = String.format(Locale.CHINA, "%.2f %s", activity.totalDistance / 1000, "");
        // Below 0.005 km the rounded value is 0.00, so mode keeps its previous value instead of
        // being divided by zero.
        if (Float.valueOf(kmStr) != 0.0f) {
            // Example: 1800 s over 5.00 km gives a pace of 360 s per km.
            activity.mode = (int) (activity.elapsedMillis / 1000 / Float.valueOf(kmStr));
        }
        // Pace shown as minutes and seconds, so 363 becomes 06′03″.
        activity.speedText.setText(String.format(Locale.CHINA,"%02d", activity.mode / 60) + "′" + String.format("%02d", activity.mode % 60) + "″");
        activity.distanceText.setText(String.format(Locale.CHINA, "%.2f", CoordinateConverter.toDisplayDistance(activity.totalDistance / 1000)));
        // The map view shows the rounded kilometres, while distanceText above uses the unrounded
        // value.
        activity.googleDistanceText.setText(String.format(Locale.CHINA, "%.2f", CoordinateConverter.toDisplayDistance(Float.valueOf(kmStr))));
        float weight = activity.appConfigs.getUserBean().getWeight();
        // When nothing is configured, the targets fall back to 1 km, 1 kcal and 1800 s. TargetKcal
        // is read as an int and widened to float for the comparison below.
        float distanceInput = activity.appConfigs.getUserConfigFloat(UserDataType.TargetDistance, 1f);
        float kcalInput = activity.appConfigs.getUserConfigInt(UserDataType.TargetKcal, 1);
        // TargetTime is kept in seconds (default 1800); it is compared below against elapsedMillis.
        long timeInput = activity.appConfigs.getUserConfigInt(UserDataType.TargetTime, 30 * 60) * 1000L;
        activity.consumptionText.setText(String.format(Locale.CHINA, "%.2f", LocaleUtils.offsetBUnitBook(weight, activity.totalDistance / 1000, activity.sportType)));
        int state = SportActivity.INITIAL_STATE;
        LogUtils.i("SportActivity", String.format(Locale.CHINA,"%.2f m, %.2f m/s, loc # %d",
                activity.totalDistance, activity.currentSpeed, activity.gList.size()));

        Log.e("SportActivity",(activity.totalDistance )+"----"+activity.mode+"----"+(CoordinateConverter.toDisplayDistance(Float.valueOf(kmStr)))+"-----"+(CoordinateConverter.toDisplayDistance(activity.totalDistance / 1000)));
        Log.e("SportActivity",activity.consumptionText.getText().toString());

         activity.getClass();
        Log.e("SportActivity","0---");

        // gpsEnabled, mapEnabled and autoPause work as one-shot flags here: each is cleared after
        // its announcement, so that prompt is not repeated while the flag stays false.
        if (activity.targetState) {
            if (activity.gpsEnabled) {
                //运动目标距离差播报
                if (CoordinateConverter.toDisplayDistance(activity.totalDistance / 1000) > distanceInput) {
                    activity.speak(activity.getResources().getString(R.string.sport_target_distance));
                    activity.gpsEnabled = false;
                }
            }
            if (activity.mapEnabled) {
                //运动目标差消耗播报
                if (LocaleUtils.offsetBUnitBook(Float.valueOf(weight), activity.totalDistance / 1000, activity.sportType) > kcalInput) {
                    activity.speak(activity.getResources().getString(R.string.sport_target_calories));
                    activity.mapEnabled = false;
                }
            }
            if (activity.autoPause) {
                //运动目标差时间播报
                if (activity.elapsedMillis > timeInput) {
                    activity.speak(activity.getResources().getString(R.string.sport_target_time));
                    activity.autoPause = false;
                }
            }
        }

        //距离差 j 个公里数播报
        float distanceKm = CoordinateConverter.toDisplayDistance(activity.totalDistance / 1000);
        //距离差
        int TTSDistance = activity.appConfigs.getUserConfigInt(UserDataType.SportTTSDistance, 1) * activity.gpsState;
        //时间差 j 个分钟播报
        int TTSTime = activity.appConfigs.getUserConfigInt(UserDataType.SportTTSTime, 1) * 60 * activity.recordState;
        //语音播报开关
        Boolean TTSSwitch = activity.appConfigs.getUserConfigBoolean(UserDataType.SportTTSSwitch, false);
        // 查看 哪一个模式 0 距离
        int TTSType = activity.appConfigs.getUserConfigInt(UserDataType.SportTTSType, 0);
        //已运动时长 分钟
        int timeSportActivity = (int) (activity.elapsedMillis / 1000 / 60);
        // The distance threshold is the configured interval times gpsState, and gpsState grows by
        // one after each report. With a 2 km interval and gpsState 1, the next report moves from
        // past 2 km to past 4 km.
        if (TTSSwitch) {
            if (TTSType == 0) {
                if (distanceKm > TTSDistance) {
                    Boolean distance = activity.appConfigs.getUserConfigBoolean(UserDataType.SportDistanceSwitch, false);
                    Boolean speed = activity.appConfigs.getUserConfigBoolean(UserDataType.SportSpeedSwitch, false);
                    Boolean time = activity.appConfigs.getUserConfigBoolean(UserDataType.SportTimeSwitch, false);

                    String valueDistance = "";
                    String valueSpeed = "";
                    String valueTime = "";
                    if (distance) {
                        valueDistance=StringUtils.getString(R.string.you_have_run, null)+ distanceKm +StringUtils.getString(R.string.kilometers, null);
                    }
                    if (speed) {
                        valueSpeed=StringUtils.getString(R.string.you_pace_is, null)+ activity.speedText.getText();
                    }
                    if (time) {
                        valueTime=StringUtils.getString(R.string.you_exercise_duration, null)+DateFormatUtils.formatMinuteSecond(timeSportActivity);
                    }
                    // With all three content switches off, the spoken text is empty, but the
                    // counter below still advances.
                    String value = valueDistance + valueSpeed + valueTime;
                    // 电子合成“您已跑步5公里，您当前配速为6分03秒，您已运动30分钟”。
                    activity.speak(value);
                    activity.gpsState++;
                }
            } else {
                // TTSTime is in seconds
                if (activity.elapsedMillis / 1000 > TTSTime) {
                    Boolean distance = activity.appConfigs.getUserConfigBoolean(UserDataType.SportDistanceSwitch, false);
                    Boolean speed = activity.appConfigs.getUserConfigBoolean(UserDataType.SportSpeedSwitch, false);
                    Boolean time = activity.appConfigs.getUserConfigBoolean(UserDataType.SportTimeSwitch, false);
                    String valueDistance = "";
                    String valueSpeed = "";
                    String valueTime = "";
                    if (distance) {
                        valueDistance=StringUtils.getString(R.string.you_have_run, null)+ distanceKm +StringUtils.getString(R.string.kilometers, null);
                    }
                    if (speed) {
                        valueSpeed=StringUtils.getString(R.string.you_pace_is, null)+ activity.speedText.getText();
                    }
                    if (time) {
                        valueTime=StringUtils.getString(R.string.you_exercise_duration, null)+DateFormatUtils.formatMinuteSecond(timeSportActivity);
                    }
                    String value = valueDistance + valueSpeed + valueTime;
                    // 电子合成“您已跑步5公里，您当前配速为6分03秒，您已运动30分钟”。
                    activity.speak(value);
                    // recordState advances the same way: with a 5-minute interval and recordState
                    // 1, the threshold moves from 300 s to 600 s.
                    activity.recordState++;
                }
            }
        }
    }
}
