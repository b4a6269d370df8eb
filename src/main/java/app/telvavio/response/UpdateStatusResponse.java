/*
 * Typed result of UpdateStatusCommand; it has no no-argument constructor, so it must be built with
 * a status.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xE3, -1 when none came. */
public class UpdateStatusResponse extends CommonResponse {
    public int status;

    public UpdateStatusResponse(int status) {
        this.status = status;
    }
}
