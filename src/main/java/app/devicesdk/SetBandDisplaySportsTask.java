/*
 * BleTask named SetBandCurrentDisplaySportsTask that hands its action to BleTask. Only a status
 * 211 result clears waiting, and no other status changes it.
 */
package app.devicesdk;

import app.bean.ResponseData;

public final class SetBandDisplaySportsTask extends BleTask {
    public SetBandDisplaySportsTask(String key, Runnable action) {
        super(key, true, "SetBandCurrentDisplaySportsTask", action);
    }

    @Override
    public final void onResult(int status, int translationStatus, ResponseData responseJson) {
        if (status == 211) {
            this.waiting = false;
        }
    }
}
