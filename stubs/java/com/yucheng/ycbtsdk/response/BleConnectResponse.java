// Stand-in for the vendor SDK's BleConnectResponse (vendor AAR not available): connection state codes.
package com.yucheng.ycbtsdk.response;

public interface BleConnectResponse {
    void onConnectResponse(int code);
}
