/*
 * Posts up to four ticks to the page's countdown handler one second apart, so the page's own
 * handler does the drawing and the shooting.
 */
package shakephoto;

import com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity;

/**
 * The watch's shutter command: counts down once a second on the page (3, 2, 1, photo). A newer
 * command restarts the count, so this one stops when the sequence has moved on.
 */
public final class AutoCaptureTask implements Runnable {
    public final ShakePhotoActivity activity;
    public final int sequence;

    public AutoCaptureTask(ShakePhotoActivity activity, int sequence) {
        this.activity = activity;
        this.sequence = sequence;
    }

    @Override
    public void run() {
        for (int step = 0; step < 4; step++) {
            // Checked before every tick: if a newer command has changed captureSequence, or the
            // page is closing, this run stops without posting anything more.
            if (activity.captureSequence != sequence || activity.isFinishing()) {
                return;
            }
            activity.countdownHandler.sendEmptyMessage(10);
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                // An interrupt during the pause also ends the count early.
                return;
            }
        }
    }
}
