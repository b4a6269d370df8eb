/*
 * Reply holder; the constructor stores result as given, -1 included.
 */
package app.protocol.responses;

import protocol.packet.CommonResponse;

/** Result byte of command 192, -1 when none came. */
public class RawResult extends CommonResponse {
    public int result;

    public RawResult(int result) {
        this.result = result;
    }
}
