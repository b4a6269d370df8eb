// Stand-in for the vendor SDK's BleConnectStateListener (vendor AAR not available): connection state callback.
package com.yc.nadalsdk.listener;

public interface BleConnectStateListener {
    void onConnecteStateChange(int status);
}
