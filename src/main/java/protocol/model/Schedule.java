/*
 * Mutable data holder with public fields.
 */
package protocol.model;

import java.util.ArrayList;
import java.util.List;

/** A schedule: flags, channel, interval, offset and its times. */
public class Schedule {
    public byte flags;
    public byte channel;
    public short interval;
    public int offset;
    /**
     * Starts as an empty list, so it is never null after construction.
     */
    public List<Integer> times = new ArrayList<>();
}
