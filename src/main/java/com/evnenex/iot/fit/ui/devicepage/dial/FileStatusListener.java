/*
 * Handles the device's reply to a large-file request for one upload task. The reply code is mapped
 * to a numeric status. A ready status streams the task's fileData to the device under the "watch"
 * type. Every other outcome, including a missing reply or an upload timeout, sends message 3 to
 * the owning fragment's handler, so the fragment cannot tell those cases apart. Upload progress
 * and success are only logged.
 */
package com.evnenex.iot.fit.ui.devicepage.dial;

import android.util.Log;

import com.zaldevel.ble.ControlBleTools;
import com.zaldevel.ble.callback.DeviceLargeFileStatusListener;
import com.zaldevel.ble.callback.UploadBigDataListener;

public final class FileStatusListener implements DeviceLargeFileStatusListener {

    /**
     * Supplies both the bytes to upload (fileData) and the fragment whose handler receives message
     * 3.
     */
    public final WatchCenterFragment.UploadTask owner;

    public FileStatusListener(WatchCenterFragment.UploadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(int fileType, String code) {
        Log.e("WSFBIAOPAN", "3" + code + "-----" + fileType);
        // Unrecognised codes leave status at -1; only 0 starts an upload.
        int status = -1;
        switch (code) {
            case "READY":
                status = 0;
                break;
            case "BUSY":
                status = 1;
                break;
            case "DOWNGRADE":
                status = 2;
                break;
            case "DUPLICATED":
                status = 3;
                break;
            case "LOW_STORAGE":
                status = 4;
                break;
            case "LOW_BATTERY":
                status = 5;
                break;
        }
        // Upload only when the device reports it is ready
        if (status == 0) {
            // Any other status, including BUSY, DUPLICATED, LOW_STORAGE and LOW_BATTERY, is logged
            // above and reported to the fragment without retry.
            ControlBleTools.getInstance().startUploadBigData("watch", owner.fileData, new UploadBigDataListener() {
                @Override
                public void onProgress(int progress, int total) {
                    // Multiplies before dividing so the integer percentage keeps precision, e.g.
                    // progress 37 of total 200 gives 3700 / 200 = 18.
                    Log.e("BiaoPanCenterFragment", "onProgress " + progress * 100 / total);
                    Log.e("WSFBIAOPAN", "4");
                }

                @Override
                public void onSuccess() {
                    Log.e("WSFBIAOPAN", "3");
                }

                @Override
                public void onTimeout() {
                    // An upload that stalls partway is reported the same way as a device that was
                    // never ready.
                    owner.fragment.handler.sendEmptyMessage(3);
                }
            });
        } else {
            owner.fragment.handler.sendEmptyMessage(3);
        }
    }

    /**
     * Runs when the device sends no status reply at all, and sends the same message 3.
     */
    @Override
    public void timeOut() {
        owner.fragment.handler.sendEmptyMessage(3);
    }
}
