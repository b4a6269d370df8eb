/*
 * Receives BLE outcomes, either as a full result with response data or as a bare status.
 */
package app.devicesdk;

import app.bean.ResponseData;

public interface ResultCallback {
    void onResult(int status, int translationStatus, ResponseData responseData);

    void onStatus(int status);
}
