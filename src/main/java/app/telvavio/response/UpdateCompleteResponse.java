/*
 * Typed result of UpdateCompleteCommand; it has no no-argument constructor, so it must be built
 * with a status.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xE6, -1 when none came. */
public class UpdateCompleteResponse extends CommonResponse {
    public int status;

    public UpdateCompleteResponse(int status) {
        this.status = status;
    }
}
