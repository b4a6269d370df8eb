// Stand-in for the band SDK's SportsModesInfo bean (vendor AAR not available): one sport-mode
// record as the band reports it.
package com.yc.pedometer.info;

public class SportsModesInfo {
    public int sportsModes;
    public String calendar;
}
