/*
 * Command for op code 0xA0 with its payload and response types. Its name is the class's simple
 * name.
 */
package response;

import protocol.packet.BaseParameter;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/** Op code 0xA0: a device's command (type 1, or 2 when it wants an answer) or the answer to one of ours. */
public final class CommandResponse extends CommandBase<CommandResponse.CommandPayload, CommandResponse.ExtendedPayload> {
    /**
     * Raw bytes together with mtu and flags, kept as given.
     */
    public static final class CommandPayload extends BaseParameter {
        public final byte[] data;
        public final int mtu;
        public final byte flags;

        public CommandPayload(byte[] data, int mtu, byte flags) {
            this.data = data;
            this.mtu = mtu;
            this.flags = flags;
        }
    }

    /**
     * Response that holds vcmd, updm and its bytes, all final.
     */
    public static final class ExtendedPayload extends CommonResponse {
        public final byte vcmd;
        public final byte updm;
        public final byte[] payload;

        public ExtendedPayload(byte vcmd, byte updm, byte[] payload) {
            this.vcmd = vcmd;
            this.updm = updm;
            this.payload = payload;
        }
    }

    public CommandResponse(int type, CommandPayload payload) {
        // type is passed through to CommandBase unchanged.
        super(0xA0, CommandResponse.class.getSimpleName(), type);
        // The payload is set right after the super call, since that call does not take it.
        this.param = payload;
    }
}
