/*
 * Adapts ResultListener results to a BleRequest: success completes it directly, while failure
 * first stores the error on the request, then completes it.
 */
package app.ble.bond;

import callback.ResultListener;
import protocol.packet.BaseError;

public final class OperationCallback implements ResultListener {
    public final BleRequest owner;

    public OperationCallback(BleRequest from) {
        owner = from;
    }

    @Override
    public final void onSuccess(Object o) {
        owner.complete();
    }

    @Override
    public final void onFailed(BaseError error) {
        owner.error = error;
        owner.complete();
    }
}
