/*
 * Action command with code 35 whose payload is a name placed after one leading byte.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class SetNameCommand extends ActionCommand<SetNameCommand.SetNameRequest, SetNameCommand.SetNameResponse> {
    public static final class SetNameResponse extends CommonResponse {
    }

    public static final class SetNameRequest extends BaseParameter {
        public String name = "";

        public SetNameRequest(String name) {
            // A null name keeps the default empty string, so toBytes never works on null.
            if (name != null) {
                this.name = name;
            }
        }

        // The first byte stays zero, the name bytes follow it
        @Override
        public final byte[] toBytes() {
            // Uses the platform default charset; for "ab" the payload is [0, 97, 98], and an empty
            // name gives the single byte [0].
            byte[] nameBytes = this.name.getBytes();
            byte[] payload = new byte[nameBytes.length + 1];
            System.arraycopy(nameBytes, 0, payload, 1, nameBytes.length);
            return payload;
        }
    }

    public SetNameCommand(SetNameRequest setNameRequest) {
        super(35, SetNameCommand.class.getCanonicalName(), setNameRequest);
    }
}
