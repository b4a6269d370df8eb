/*
 * Command 196: sends a StatusValue and expects a CommonResponse, named after the class.
 */
package app.protocol.custom;

import app.protocol.params.StatusValue;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class PayloadResponse extends ActionCommand<StatusValue, CommonResponse> {
    public PayloadResponse(StatusValue param) {
        super(196, PayloadResponse.class.getSimpleName(), param);
    }
}
