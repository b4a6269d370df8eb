/*
 * Runnable that records a successful upgrade on the listener's helper, opens the result screen
 * with success true and finishes the current screen, whose context must be an Activity.
 */
package app.devicepage.listeners;

import android.app.Activity;
import android.content.Intent;

import com.evnenex.iot.fit.ui.devicepage.more.OtaResultActivity;

public final class OtaSuccessRunnable implements Runnable {
    public final OtaResultListener listener;

    public OtaSuccessRunnable(OtaResultListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        listener.otaManager.otaSuccess = true;
        Intent intent = new Intent(listener.otaManager.context, OtaResultActivity.class);
        intent.putExtra("success", true);
        listener.otaManager.context.startActivity(intent);
        ((Activity) listener.otaManager.context).finish();
    }
}
