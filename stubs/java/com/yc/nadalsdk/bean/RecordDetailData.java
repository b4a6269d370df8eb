// Stand-in for the vendor SDK's RecordDetailData bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

public class RecordDetailData {
    private int heartRate;
    private int stepFrequency;

    public int getHeartRate() { return heartRate; }

    public int getStepFrequency() { return stepFrequency; }
}
