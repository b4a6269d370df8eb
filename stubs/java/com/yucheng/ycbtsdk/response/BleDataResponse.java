// Stand-in for the vendor SDK's BleDataResponse (vendor AAR not available): the answer to one command.
package com.yucheng.ycbtsdk.response;

import java.util.HashMap;

public interface BleDataResponse {
    void onDataResponse(int code, float ratio, HashMap map);
}
