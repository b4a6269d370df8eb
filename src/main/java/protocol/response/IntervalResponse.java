/*
 * Response holder. The constructor sets both values, but the fields stay public and writable.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Timeout and interval a device answers op code 0xD5 with. */
public class IntervalResponse extends CommonResponse {
    public int timeout;
    public int interval;

    public IntervalResponse(int timeout, int interval) {
        this.timeout = timeout;
        this.interval = interval;
    }
}
