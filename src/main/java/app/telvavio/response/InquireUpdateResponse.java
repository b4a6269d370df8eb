/*
 * Typed result of InquireUpdateCommand; it has no no-argument constructor, so it must be built
 * with a status.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xE2, -1 when none came. */
public class InquireUpdateResponse extends CommonResponse {
    public int status;

    public InquireUpdateResponse(int status) {
        this.status = status;
    }
}
