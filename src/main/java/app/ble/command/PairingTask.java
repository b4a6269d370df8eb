/*
 * Requests device pairing with argument 1 over the SDK's BLE connection and logs whether each
 * attempt succeeded. A failed first attempt is retried once. If the retry also fails, listeners
 * receive a connection state change of 0.
 */
package app.ble.command;

import com.yc.nadalsdk.bean.RequestDevicePairedState;
import com.yc.nadalsdk.bean.Response;
import com.yc.nadalsdk.ble.open.UteBleClient;
import com.yc.nadalsdk.listener.UteListenerManager;
import com.yc.nadalsdk.log.LogUtils;

public final class PairingTask implements Runnable {
	@Override
	public final void run() {
		Response<RequestDevicePairedState> response = UteBleClient.getUteBleClient().getUteBleConnection().requestDevicePairing(1);
		LogUtils.i("requestDevicePairing isSuccess1 = " + response.isSuccess());
		if (!response.isSuccess()) {
			// There is only one retry, and only its failure leads to the state change.
			Response<RequestDevicePairedState> response2 = UteBleClient.getUteBleClient().getUteBleConnection().requestDevicePairing(1);
			LogUtils.i("requestDevicePairing isSuccess2 = " + response2.isSuccess());
			if (!response2.isSuccess()) {
				UteListenerManager.getInstance().onConnecteStateChange(0);
			}
		}
	}
}
