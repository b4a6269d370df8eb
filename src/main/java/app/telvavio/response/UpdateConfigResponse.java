/*
 * Typed result of UpdateConfigCommand; the status must be given when it is built.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xE4. */
public class UpdateConfigResponse extends CommonResponse {
    public int status;

    public UpdateConfigResponse(int status) {
        this.status = status;
    }
}
