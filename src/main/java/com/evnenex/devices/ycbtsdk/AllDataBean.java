/*
 * Public mutable fields with no logic; whatever builds a sample assigns each field directly.
 */
package com.evnenex.devices.ycbtsdk;

/** One timed sample of the ring's combined history: heart rate, blood oxygen and temperature. */
public class AllDataBean {
    public long startTime;
    public int heartValue;
    public int OOValue;
    public int tempIntValue;
    public int tempFloatValue;
}
