/*
 * Handles the watch's answer to a watch-face file check and, only when the answer is READY, starts
 * uploading the file bytes, with UploadProgressListener reporting progress.
 */
package app.ui.dial;

import com.evnenex.iot.fit.ui.devicepage.dial.CustomDialOneActivity;
import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.callback.DeviceWatchFaceFileStatusListener;

public final class UploadStatusListener implements DeviceWatchFaceFileStatusListener {
    public final CustomDialOneActivity activity;
    public final byte[] fileBytes;

    public UploadStatusListener(CustomDialOneActivity activity, byte[] fileBytes) {
        this.activity = activity;
        this.fileBytes = fileBytes;
    }

    @Override
    public final void onSuccess(int statusCode, String status) {
        int status2 = -1;
        // Each known status string maps to a code; an unknown one leaves -1, and a null status
        // throws NullPointerException from the string switch.
        switch (status) {
            case "DUPLICATED":
                status2 = 1;

                break;
            case "DOWNGRADE":

                status2 = 4;

                break;
            case "LOW_BATTERY":

                status2 = 2;

                break;
            case "BUSY":

                status2 = 3;

                break;
            case "READY":

                status2 = 0;

                break;
            case "LOW_STORAGE":

                status2 = 5;

                break;
        }

        // Codes other than 0, such as duplicated or low battery, are mapped but cause no action
        // here.
        if (status2 == 0) {
            int defaultIndex = CustomDialOneActivity.DEFAULT_INDEX;

            ControlBleTools.getInstance().startUploadBigData(
                    "watch",
                    fileBytes,
                    new UploadProgressListener(this.activity)
            );
        }
    }

    @Override
    public final void timeOut() {
    }
}
