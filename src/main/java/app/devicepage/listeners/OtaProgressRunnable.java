/*
 * Runnable that carries one upgrade progress value and, when run, passes it to updateProgress on
 * the manager's view, which must really be an OtaActivity or the cast fails.
 */
package app.devicepage.listeners;

import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;

import devicepage.OtaView;

public final class OtaProgressRunnable implements Runnable {
    public final OtaResultListener listener;
    public final int progress;

    public OtaProgressRunnable(OtaResultListener listener, int progress) {
        this.listener = listener;
        this.progress = progress;
    }

    @Override
    public final void run() {
        OtaView view = this.listener.otaManager.view;
        int progress = this.progress;
        ((OtaActivity) view).updateProgress(progress);
    }
}
