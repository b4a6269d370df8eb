/*
 * Plain holder; every figure reads 0 until set, and items is a raw list whose element type is
 * decided by whatever fills it.
 */
package app.watch.settings;

import java.util.ArrayList;

/** A stress page's figures: average, max and min, the sample counts per stress level (high to low), and the chart columns. */
public final class StressResult {
    public int average;
    public int max;
    public int min;
    public int level1;
    public int level2;
    public int level3;
    public int level4;
    public ArrayList items = new ArrayList();
}
