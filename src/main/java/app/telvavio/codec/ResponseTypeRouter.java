/*
 * Decodes any packet into a generic command whose shape comes from the packet's flags, with no
 * opcode filtering. A request's shape depends on its response flag and on whether payload bytes
 * exist; a reply copies the shape from the caller's command. A reply with no such command is
 * logged as hex and dropped with a null result. Shape 1 gives a RequestCommand, 2 a ParamCommand,
 * 3 a ResponseCommand and anything else a bare CommandBase. Replies of shapes 2 and 3 also get a
 * CommonResponse holding the reply bytes.
 */
package app.telvavio.codec;

import app.protocol.BaseParameter;
import app.protocol.BasePacket;
import app.protocol.CommandBase;
import app.protocol.CommonResponse;
import app.protocol.ParamCommand;
import app.protocol.RequestCommand;
import app.protocol.ResponseCommand;
import app.telvavio.decoder.CommandDecoder;
import app.telvavio.packet.PacketUtil;
import bt.util.ByteUtils;
import bt.util.PrefixedLog;

public final class ResponseTypeRouter implements CommandDecoder {
    /**
     * The packet must be non-null, as its fields are read straight away.
     */
    @Override
    public final CommandBase decode(BasePacket basePacket, CommandBase existingCommand) {
        boolean isRequest = (basePacket.type == 1);
        boolean hasResponse = (basePacket.hasResponse == 1);
        byte[] paramData = basePacket.paramData;
        boolean hasData = (paramData != null && paramData.length > 0);
        
        // For requests, the type is 2 when hasResponse is set with data, 3 when it is set without
        // data, 1 for data alone and 0 for neither. Replies take the type of the command that was
        // sent.
        int targetType;
        if (isRequest) {
            if (hasResponse) {
                targetType = hasData ? 2 : 3;
            } else {
                targetType = hasData ? 1 : 0;
            }
        } else if (existingCommand != null) {
            targetType = existingCommand.type;
        } else {
            // The packet is turned into raw bytes and hex only for this debug line.
            byte[] rawPacketBytes = PacketUtil.rawBytes(basePacket);
            StringBuilder sb = new StringBuilder();
            sb.append(" unknown data ::::::: ").append(ByteUtils.bytesToHex(rawPacketBytes));
            PrefixedLog.debug("RcspCmdHandler", sb.toString());
            return null;
        }
        
        if (targetType == 1) {
            BaseParameter requestParam = new BaseParameter();
            requestParam.xmOpCode = basePacket.xmOpCode;
            byte[] payloadBytes = basePacket.paramData;
            requestParam.data = payloadBytes;
            // The simple class name serves as the command's name, here "RequestCommand". The
            // packet status is copied even though this is a request.
            RequestCommand<BaseParameter> requestCmd = new RequestCommand<>(basePacket.opCode, RequestCommand.class.getSimpleName(), requestParam);
            requestCmd.opCodeSn = basePacket.opCodeSn;
            requestCmd.status = basePacket.status;
            return requestCmd;
        } else if (targetType == 2) {
            BaseParameter respParam = new BaseParameter();
            respParam.xmOpCode = basePacket.xmOpCode;
            // A request keeps its own payload as the parameter data.
            if (isRequest) {
                respParam.data = paramData;
                CommandBase paramCmd = new ParamCommand<>(basePacket.opCode, ParamCommand.class.getSimpleName(), respParam);
                paramCmd.opCodeSn = basePacket.opCodeSn;
                paramCmd.status = basePacket.status;
                return paramCmd;
            } else {
                // existingCommand cannot be null here, because a reply without one returned
                // earlier. Its parameter is serialised back with toBytes so the reply command
                // carries what was sent; a null parameter leaves data unset.
                BaseParameter existingParam = existingCommand.param;
                if (existingParam != null) {
                    byte[] paramBytes = existingParam.toBytes();
                    respParam.data = paramBytes;
                }
                ParamCommand<BaseParameter, CommonResponse> responseCmd = new ParamCommand<>(basePacket.opCode, ParamCommand.class.getSimpleName(), respParam);
                CommonResponse commonResp = new CommonResponse();
                byte[] responseBytes = basePacket.paramData;
                commonResp.data = responseBytes;
                commonResp.xmOpCode = basePacket.xmOpCode;
                responseCmd.response = commonResp;
                responseCmd.opCodeSn = basePacket.opCodeSn;
                responseCmd.status = basePacket.status;
                return responseCmd;
            }
        } else if (targetType == 3) {
            ResponseCommand<CommonResponse> respCmd = new ResponseCommand<>(basePacket.opCode, ResponseCommand.class.getSimpleName());
            // Only replies get a response object; a request of this shape has none.
            if (!isRequest) {
                CommonResponse cmdResp = new CommonResponse();
                byte[] responseBytes = basePacket.paramData;
                cmdResp.data = responseBytes;
                cmdResp.xmOpCode = basePacket.xmOpCode;
                respCmd.response = cmdResp;
            }
            respCmd.opCodeSn = basePacket.opCodeSn;
            respCmd.status = basePacket.status;
            return respCmd;
        } else {
            // Reached for request shape 0 and for any reply whose existing command type is not 1,
            // 2 or 3.
            CommandBase simpleCmd = new CommandBase<>(basePacket.opCode, CommandBase.class.getSimpleName(), 0);
            simpleCmd.opCodeSn = basePacket.opCodeSn;
            simpleCmd.status = basePacket.status;
            return simpleCmd;
        }
    }
}
