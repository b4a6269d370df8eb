/*
 * Watch command 0x1C whose SegmentConfig carries a length and a byte array; the constructor sets
 * only length, so data stays null until assigned. The reply is a CommonResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

public final class SegmentCommand extends ActionCommand<SegmentCommand.SegmentConfig, CommonResponse> {
    public static final class SegmentConfig extends BaseParameter {
        public int length;
        public byte[] data;

        public SegmentConfig(int length) {
            this.length = length;
        }
    }

    public SegmentCommand(SegmentCommand.SegmentConfig param) {
        super(0x1C, SegmentCommand.class.getSimpleName(), param);
    }
}
