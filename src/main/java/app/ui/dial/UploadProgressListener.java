/*
 * Tracks a watch-face upload for CustomDialOneActivity, mirrors the percentage on the sync bar and
 * button, and logs timeouts.
 */
package app.ui.dial;

import android.util.Log;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.zaldevel.ble.callback.UploadBigDataListener;

import java.util.concurrent.TimeUnit;

import app.request.handler.ActionCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class UploadProgressListener implements UploadBigDataListener {
    public final CustomDialOneActivity activity;

    public UploadProgressListener(CustomDialOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgress(int length, int offset) {
        // Percent done by integer division: length 50 of offset 200 gives 25; an offset of 0
        // throws ArithmeticException.
        int percentage = length * 100 / offset;
        int progress = activity.binding.syncProgress.getProgress();

        // The UI changes only when the percentage differs from the bar, so repeated callbacks at
        // the same percent do nothing.
        if (progress != percentage) {
            // At 0 the button text colour is reset; values in between change only the bar.
            if (percentage == 0) {
                activity.binding.syncButton.setTextColor(activity.context.getResources().getColor(R.color.fontColor));
            } else if (percentage == 100) {
                activity.binding.syncButton.setText(activity.context.getString(R.string.sync_finish));
                activity.binding.syncButton.setTextColor(activity.context.getResources().getColor(R.color.white));


                // One second after reaching 100, ActionCallback kind 4 runs on the main thread.
                Observable.timer(1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new ActionCallback(this, 4));
            }
            activity.binding.syncProgress.setProgress(percentage);
        }
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onTimeout() {
        Log.e("PhotoDialActivity", "startUploadBigData timeOut");
    }
}
