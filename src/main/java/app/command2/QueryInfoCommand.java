/*
 * Action command with code 34 whose request carries no fields and always encodes as the bytes
 * ByteUtils gives for the int 0, expecting a response that adds nothing to CommonResponse.
 */
package app.command2;

import protocol.packet.ActionCommand;
import protocol.packet.BaseParameter;
import protocol.packet.CommonResponse;

import bt.util.ByteUtils;

public final class QueryInfoCommand extends ActionCommand<QueryInfoCommand.QueryInfoRequest, QueryInfoCommand.QueryInfoResponse> {
    public static final class QueryInfoResponse extends CommonResponse {
    }

    public static final class QueryInfoRequest extends BaseParameter {
        @Override
        public final byte[] toBytes() {
            return ByteUtils.intToBytes(0);
        }
    }

    public QueryInfoCommand(QueryInfoRequest queryInfoRequest) {
        super(34, SetConfigCommand.class.getSimpleName(), queryInfoRequest);
    }
}
