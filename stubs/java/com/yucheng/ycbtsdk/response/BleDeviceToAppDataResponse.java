// Stand-in for the vendor SDK's BleDeviceToAppDataResponse (vendor AAR not available): data the ring sends unasked.
package com.yucheng.ycbtsdk.response;

import java.util.HashMap;

public interface BleDeviceToAppDataResponse {
    void onDataResponse(int code, HashMap map);
}
