/*
 * Keeps the decoded value as an int whatever its byte width.
 */
package protocol.response;

import protocol.packet.CommonResponse;

/** Value a device answers with, read from 1, 2 or 4 bytes. */
public class ValueResponse extends CommonResponse {
    public int value;
}
