/*
 * Reply holder; the constructor stores result as given, -1 included.
 */
package app.protocol.responses;

import protocol.packet.CommonResponse;

/** Result byte of command 195, -1 when none came. */
public class ValueResult extends CommonResponse {
    public int result;

    public ValueResult(int result) {
        this.result = result;
    }
}
