/*
 * Plain holder; every figure reads 0 until set, and items is a raw list whose element type is
 * decided only by whatever fills it.
 */
package app.watch.settings;

import java.util.ArrayList;

/** A heart-rate page's figures: average, max and min, the share of readings in each of five zones, and the chart columns. */
public final class HeartRateResult {
    public int average;
    public int max;
    public int min;
    public int zone1;
    public int zone2;
    public int zone3;
    public int zone4;
    public int zone5;
    public ArrayList items = new ArrayList();
}
