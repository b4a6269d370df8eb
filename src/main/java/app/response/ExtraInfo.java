/*
 * Reply holder with one short value, zero until set.
 */
package app.response;

import protocol.packet.CommonResponse;

/** Value a device answers op code 0x1B with. */
public class ExtraInfo extends CommonResponse {
    public short value;
}
