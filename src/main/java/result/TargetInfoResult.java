/*
 * Action command 3, typed to carry a PacketHeader and a TargetInfo; it is named by the class's own
 * simple name.
 */
package result;

import header.PacketHeader;
import info.TargetInfo;
import protocol.packet.ActionCommand;

public final class TargetInfoResult extends ActionCommand<PacketHeader, TargetInfo> {
    public TargetInfoResult(PacketHeader param) {
        super(3, TargetInfoResult.class.getSimpleName(), param);
    }
}
