package app.devicepage.listeners;

import com.evnenex.iot.fit.ui.devicepage.more.OtaActivity;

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
        ((OtaActivity) view).updateOtaProgress(progress);
    }
}
