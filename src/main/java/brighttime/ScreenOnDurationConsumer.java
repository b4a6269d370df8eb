/*
 * RxJava success callback for the screen-on time read from the watch: it updates the page field,
 * the local store and the seek bar, in that order.
 */
package brighttime;

import com.evnenex.datastore.data.enums.DeviceConfigType;

import com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity;
import io.reactivex.functions.Consumer;

/** The watch's screen-on time: stored and shown on the seek bar. */
public final class ScreenOnDurationConsumer implements Consumer<Integer> {
    public final BrightTimeActivity activity;

    public ScreenOnDurationConsumer(BrightTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(Integer seconds) {
        // The field is set first, so a save made right after this reflects the watch's value.
        activity.brightTime = seconds;
        activity.deviceConfig.saveDeviceConfig(DeviceConfigType.BrightTime, seconds);
        activity.binding.skSeekbar.setProgress(seconds);
    }
}
