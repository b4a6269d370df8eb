/*
 * Upgrade state listener bound to one OtaHelper; when the upgrade finishes and the helper is not
 * marked successful, it opens the result screen with success false and closes the current screen,
 * so the helper's context must be an Activity.
 */
package app.devicepage.listeners;

import android.app.Activity;
import android.content.Intent;

import app.ota.OtaStateListener;
import devicepage.OtaHelper;

import com.evnenex.iot.fit.ui.devicepage.more.OtaResultActivity;

public final class OtaResultListener implements OtaStateListener {
    public final OtaHelper otaManager;

    public OtaResultListener(OtaHelper otaManager) {
        this.otaManager = otaManager;
    }

    /**
     * Returns at once when success was already recorded, so a finish after OtaSuccessRunnable has
     * run does not open a second result screen.
     */
    public final void onOtaFinished() {
        OtaHelper otaManager = this.otaManager;
        if (otaManager.otaSuccess) {
            return;
        }
        otaManager.otaSuccess = false;
        Intent intent = new Intent(this.otaManager.context, OtaResultActivity.class);
        if (this.otaManager.otaSuccess) {
            intent.putExtra("success", true);
        } else {
            intent.putExtra("success", false);
        }
        this.otaManager.context.startActivity(intent);
        ((Activity) this.otaManager.context).finish();
    }
}
