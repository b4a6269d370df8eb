package sport.ui.listeners;

import com.evnenex.iot.fit.ui.sport.SportActivity;

/**
 * Task that sends start countdown messages to UI.
 */
public final class StartCountdownTask implements Runnable {
    /** Parent activity instance. */
    public final SportActivity activity;

    /**
     * Create countdown task.
     *
     * @param activity parent activity instance
     */
    public StartCountdownTask(SportActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        int count = 0;
        // Posts message 80 five times, one second apart; an interrupt only skips that sleep, so
        // the loop still runs all five times.
        while (count < 5) {
            try {
                activity.uiHandler.sendEmptyMessage(80);
                Thread.sleep(1000L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            count++;
        }
    }
}
