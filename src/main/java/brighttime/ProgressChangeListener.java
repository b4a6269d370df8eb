/*
 * Bubble seek bar listener whose three callbacks all write the reported progress into the
 * activity's brightTime, so that field tracks the bar.
 */
package brighttime;

import com.xw.repo.BubbleSeekBar;

import com.evnenex.iot.fit.ui.devicepage.bright.BrightTimeActivity;

/** Keeps the page's screen-on time at the seek bar's value. */
public final class ProgressChangeListener implements BubbleSeekBar.OnProgressChangedListener {
    public final BrightTimeActivity activity;

    public ProgressChangeListener(BrightTimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        // fromUser is not checked, so progress set from code updates brightTime just as a drag
        // does.
        activity.brightTime = progress;
    }

    @Override
    public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
        activity.brightTime = progress;
    }

    @Override
    public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat, boolean fromUser) {
        activity.brightTime = progress;
    }
}
