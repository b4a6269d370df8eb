/*
 * Typed result of ProtocolInfoCommand; both numbers are plain ints that read 0 until set.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Serial number and device type of the answer to 0xE1. */
public class ProtocolInfoResponse extends CommonResponse {
    public int serialNumber;
    public int deviceType;
}
