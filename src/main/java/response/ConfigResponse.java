/*
 * ActionCommand for op code 0xA3 whose payload wraps the raw bytes. Its answer type is a plain
 * CommonResponse.
 */
package response;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

/** Op code 0xA3: the configuration bytes a device sends. */
public final class ConfigResponse extends ActionCommand<ConfigResponse.ConfigPayload, CommonResponse> {
    public static final class ConfigPayload extends BaseParameter {
        public final byte[] data;

        public ConfigPayload(byte[] data) {
            this.data = data;
        }
    }

    public ConfigResponse(ConfigPayload payload) {
        // The name comes from the class, so renaming the class changes the command's name.
        super(0xA3, ConfigResponse.class.getSimpleName(), payload);
    }
}
