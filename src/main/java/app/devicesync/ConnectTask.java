/*
 * Connects the SDK manager to its stored device, reading deviceAddress when run rather than at
 * construction and passing it as both connect arguments.
 */
package app.devicesync;

import com.evnenex.devices.uteatbsdk.UteAtbSdkManager;

public final class ConnectTask implements Runnable {
    public final UteAtbSdkManager sdkManager;

    public ConnectTask(UteAtbSdkManager sdkManager) {
        this.sdkManager = sdkManager;
    }

    @Override
    public void run() {
        UteAtbSdkManager manager = this.sdkManager;
        String address = manager.deviceAddress;
        manager.connect(address, address);
    }
}
