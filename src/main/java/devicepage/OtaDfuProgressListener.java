/*
 * Connects Nordic DFU callbacks to the OTA page through OtaHelper. Progress percentages go
 * straight to the view. Completion and error both go through finish, which records the outcome on
 * the helper, opens OtaResultActivity with a "success" extra and closes the current page.
 */
package devicepage;

import android.app.Activity;
import android.content.Intent;

import com.evnenex.iot.fit.ui.devicepage.more.OtaResultActivity;

import no.nordicsemi.android.dfu.DfuProgressListenerAdapter;

/**
 * Flashing progress from Nordic DFU: shown on the page; the end opens the result page.
 */
public final class OtaDfuProgressListener extends DfuProgressListenerAdapter {
    public final OtaHelper helper;

    public OtaDfuProgressListener(OtaHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onProgressChanged(String deviceAddress, int percent, float speed, float avgSpeed, int currentPart, int partsTotal) {
        helper.view.updateProgress(percent);
    }

    @Override
    public void onDfuCompleted(String deviceAddress) {
        finish(true);
    }

    @Override
    public void onError(String deviceAddress, int error, int errorType, String message) {
        finish(false);
    }

    /**
     * helper.context must be an Activity, because it is cast and finished after the result page
     * has been started.
     */
    private void finish(boolean success) {
        helper.otaSuccess = success;
        helper.context.startActivity(new Intent(helper.context, OtaResultActivity.class).putExtra("success", success));
        ((Activity) helper.context).finish();
    }
}
