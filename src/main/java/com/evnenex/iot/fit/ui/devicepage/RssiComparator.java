/*
 * Orders scan results by descending signal strength; for example, rssi -40 minus -70 gives a
 * positive result, so -40 sorts first.
 */
package com.evnenex.iot.fit.ui.devicepage;

import java.util.Comparator;

import app.watch.settings.ScanDevice;

public final class RssiComparator implements Comparator<ScanDevice> {
    @Override
    public final int compare(ScanDevice o1, ScanDevice o2) {
        return o2.rssi - o1.rssi;
    }
}
