// Stand-in for a callback type of the band SDK (vendor AAR not available): called members only.
package com.yc.pedometer.sdk;

import com.yc.pedometer.info.CustomTestStatusInfo;
import com.yc.pedometer.info.HeartRateHeadsetSportModeInfo;
import com.yc.pedometer.info.SportsModesInfo;

public interface ICallback {
    void OnResult(boolean success, int status);

    void OnDataResult(boolean success, int key, byte[] data);

    void OnResultSportsModes(boolean success, int offType, int current, int total, SportsModesInfo info);

    void OnResultHeartRateHeadset(boolean success, int a, int b, int c, HeartRateHeadsetSportModeInfo info);

    void OnResultCustomTestStatus(boolean success, int status, CustomTestStatusInfo info);

    void onCharacteristicWriteCallback(int status);

    void onControlDialCallback(boolean success, int a, int b);

    void onIbeaconWriteCallback(boolean success, int a, int b, String s);

    void onQueryDialModeCallback(boolean success, int a, int b, int c);

    void onSportsTimeCallback(boolean success, String s, int a, int b);
}
