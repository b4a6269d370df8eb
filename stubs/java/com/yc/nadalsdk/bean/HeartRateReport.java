// Stand-in for the vendor SDK's HeartRateReport bean (vendor AAR not available): the fields the app uses.
package com.yc.nadalsdk.bean;

import java.util.ArrayList;

public class HeartRateReport {

    private ArrayList<HeartRateReport.HeartRate> heartRateList;

    public void setHeartRateList(ArrayList<HeartRateReport.HeartRate> heartRateList) { this.heartRateList = heartRateList; }

    public static class HeartRate {
        private byte open;
        private int value;

        public HeartRate(byte open, int value) { this.open = open; this.value = value; }
    }
}
