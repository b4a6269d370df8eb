/*
 * Keeps the version as one int.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Version a device answers op code 2 with. */
public class VersionResponse extends CommonResponse {
    public int version;
}
