/*
 * Typed result of RebootDeviceCommand; it has no no-argument constructor, so it must be built with
 * a status.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xE7, -1 when none came. */
public class RebootDeviceResponse extends CommonResponse {
    public int status;

    public RebootDeviceResponse(int status) {
        this.status = status;
    }
}
