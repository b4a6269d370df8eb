/*
 * Runs the workout clock on its own thread and pushes live metrics to the watch. Once a second,
 * unless isPaused is set, it adds the wall-clock time since lastTickMillis to elapsedMillis and
 * formats it. It then posts a Runnable to uiHandler that updates the time views and, when
 * deviceHandle is set, fills realTimeData and sends it. The pace it reports is activity.mode, as
 * computed by UpdateDisplayTask. The loop ends when finishing becomes true or the thread is
 * interrupted.
 */
package sport.ui.listeners;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.yc.nadalsdk.bean.WorkoutRealTimeDataReport;

import java.util.Locale;

import app.state.BleScanManager;
import app.util.LocaleUtils;

/**
 * Timer thread that updates elapsed time and real-time workout data.
 */
public final class StartSportTask extends Thread {

    /** The parent activity instance. */
    public final SportActivity activity;

    /**
     * Creates timer task for workout metrics updates.
     *
     * @param activity The activity instance used for UI updates.
     */
    public StartSportTask(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            while (!activity.finishing) {
                Thread.sleep(1000);
                if (!activity.isPaused) {
                    long now = System.currentTimeMillis();
                    // Measured from the last tick rather than assumed to be 1000 ms, so any
                    // overrun of the sleep is still counted.
                    long delta = now - activity.lastTickMillis;
                    activity.elapsedMillis += delta;
                    activity.lastTickMillis = System.currentTimeMillis();

                    // Precomputed time string
                    int totalSeconds = (int) (activity.elapsedMillis / 1000);
                    // Example: elapsedMillis 3725000 gives 3725 s, which is 1 h, 2 min and 5 s,
                    // shown as 01:02:05.
                    int hours = totalSeconds / 3600;
                    int remaining = totalSeconds % 3600;
                    int minutes = remaining / 60;
                    int seconds = remaining % 60;
                    final String timeString = String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds);
                    // View updates are posted to uiHandler because this thread is not the UI
                    // thread.
                    activity.uiHandler.post(new Runnable() {

                        @Override
                        public final void run() {
                            activity.timeText.setText(timeString);
                            // GoogleMap UI updates
                            activity.googleTimeText.setText(timeString);
                            activity.realTimeData.setPace(activity.mode);
                            if (activity.deviceHandle != null) {
                                // Heart rate comes from the SDK chosen by the stored device name;
                                // a null report leaves the previous heart rate in realTimeData.
                                WorkoutRealTimeDataReport dataReport =
                                        BleScanManager.Holder.INSTANCE.getSdkForName(
                                                DeviceConfig.getInstance().getDeviceName()
                                        ).getWorkoutRealTimeDataReport();
                                if (dataReport != null) {
                                    activity.realTimeData.setRealTimeHeartRate(dataReport.getHeartRate());
                                }
                                int distanceMeters = (int) (activity.totalDistance * 10);
                                float weight = Float.valueOf(AppConfigs.getInstance().getUserBean().getWeight());
                                float calorie = LocaleUtils.offsetBUnitBook(weight, activity.totalDistance / 1000.0f, activity.sportType) * 1000;
                                activity.realTimeData.setWorkoutDuration(totalSeconds);
                                activity.realTimeData.setDistance(distanceMeters);
                                activity.realTimeData.setCalorie((int) calorie);
                                // For any sportType other than 2, steps are estimated at 80
                                // distance units per step. Example: distanceMeters 8000 over 600 s
                                // gives 100 steps and a cadence of 10 per minute; zero seconds
                                // gives cadence 0.
                                if (activity.sportType != 2) {
                                    int steps = distanceMeters / 80;
                                    int totalMinutes = totalSeconds / 60;
                                    int stepCadence = totalSeconds > 0 ? (steps * 60) / totalSeconds : 0;
                                    activity.realTimeData.setSteps(steps);
                                    activity.realTimeData.setStepCadence(stepCadence);
                                }
                                activity.deviceHandle.setWorkoutRealTimeData(activity.realTimeData);
                            }
                        }
                    });
                }
            }
        } catch (InterruptedException e) {
            // An interrupt ends the timer
        }
    }
}
