/*
 * Command 195: sends a ByteValue and expects a CommonResponse, named after the class.
 */
package app.protocol.custom;

import app.protocol.params.ByteValue;
import protocol.packet.ActionCommand;
import protocol.packet.CommonResponse;

public final class ValueResponse extends ActionCommand<ByteValue, CommonResponse> {
    public ValueResponse(ByteValue param) {
        super(195, ValueResponse.class.getSimpleName(), param);
    }
}
