/*
 * Typed result of IndexCommand; it has no no-argument constructor, so it must be built with a
 * status.
 */
package app.telvavio.response;

import app.protocol.CommonResponse;

/** Status of the answer to 0xC3, -1 when none came. */
public class IndexResponse extends CommonResponse {
    public int status;

    public IndexResponse(int status) {
        this.status = status;
    }
}
