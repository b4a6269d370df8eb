/*
 * Response holder. The constructor sets only deviceType, and the other fields are filled later.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Answer to command 26. */
public class ExtendedStatus extends CommonResponse {
    public int deviceType;
    public int value;
    public String content;
    public String newKey;
    public short rtcTime;

    public ExtendedStatus(int deviceType) {
        this.deviceType = deviceType;
    }
}
