/*
 * ActionCommand for op code 0xA2 whose payload wraps the raw bytes. Its name comes from the class.
 */
package response;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

/** Op code 0xA2: the version bytes a device sends. */
public final class VersionResponse extends ActionCommand<VersionResponse.VersionPayload, CommonResponse> {
    public static final class VersionPayload extends BaseParameter {
        /**
         * The array is stored as given.
         */
        public final byte[] data;

        public VersionPayload(byte[] data) {
            this.data = data;
        }
    }

    public VersionResponse(VersionPayload payload) {
        super(0xA2, VersionResponse.class.getSimpleName(), payload);
    }
}
