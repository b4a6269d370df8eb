/*
 * Mutable holder for summary statistics of an integer series; it has no logic of its own.
 */
package app.devicesdk;

public final class StatsHolder {
    public int sumValue;
    public int minValue;
    public int maxValue;
    public int startValue = 0;
    public int endValue = 0;
    public int sampleCount;
    public float average = 0.0f;
}
