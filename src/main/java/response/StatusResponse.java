/*
 * ActionCommand for op code 0xA1 whose payload can hold content of any type.
 */
package response;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

/** Op code 0xA1: a device's state. */
public final class StatusResponse extends ActionCommand<StatusResponse.StatusPayload<?>, StatusResponse.StatusInfo> {
    /**
     * Generic, so one command can carry any content. The wildcard in the command drops the
     * content's type.
     */
    public static final class StatusPayload<T> extends BaseParameter {
        public final T content;

        public StatusPayload(T content) {
            this.content = content;
        }
    }

    /**
     * Empty answer type that only gives the command its response type.
     */
    public static final class StatusInfo extends CommonResponse {
    }

    public StatusResponse(StatusPayload<?> payload) {
        super(0xA1, StatusResponse.class.getSimpleName(), payload);
    }
}
