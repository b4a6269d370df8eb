/*
 * Command 193: sends an IntPayload and expects an ADVInfoResponse, named by its simple class name.
 */
package app.protocol.custom;

import app.protocol.params.IntPayload;
import com.jieli.jl_rcsp.model.response.ADVInfoResponse;
import protocol.packet.ActionCommand;

public final class AdvInfoResponse extends ActionCommand<IntPayload, ADVInfoResponse> {
    public AdvInfoResponse(IntPayload param) {
        super(193, AdvInfoResponse.class.getSimpleName(), param);
    }
}
