/*
 * Command 192: sends RawBytes and expects a CommonResponse, named after the class.
 */
package app.protocol.custom;

import app.protocol.params.RawBytes;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class RawResponse extends ActionCommand<RawBytes, CommonResponse> {
    public RawResponse(RawBytes param) {
        super(192, RawResponse.class.getSimpleName(), param);
    }
}
