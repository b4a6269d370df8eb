/*
 * Decodes packets with opcode 11 into a NotifyCommunicationWayCommand, and returns null for a null
 * packet or any other opcode. Type 1 requests take up to two unsigned bytes as the communication
 * option and reconnect values. Other types become replies: the first byte, when present, is stored
 * as the status of a StatusResponse. That response is attached to the caller's matching command or
 * to a new one.
 */
package app.telvavio.codec;

import app.protocol.BasePacket;
import app.protocol.CommandBase;
import app.telvavio.command.NotifyCommunicationWayCommand;
import app.telvavio.decoder.CommandDecoder;
import protocol.param.NotifyCommunicationWayParam;
import app.telvavio.response.StatusResponse;
import bt.util.ByteUtils;

public final class StatusCmdParser implements CommandDecoder {
    @Override
    public final CommandBase decode(BasePacket basePacket, CommandBase existingCommand) {
        if (basePacket == null) {
            return null;
        }
        if (!(basePacket.opCode == 11)) {
            return null;
        }
        byte[] paramData = basePacket.paramData;
        if (basePacket.type == 1) { // request
            NotifyCommunicationWayParam param;
            // Payload length picks the values: none gives (0, 0), one byte gives (byte, 0), and
            // two or more give both. For example, [0x01, 0xFF] yields 1 and 255; extra bytes are
            // ignored.
            if (paramData == null || paramData.length <= 0) {
                param = new NotifyCommunicationWayParam(0, 0);
            } else {
                byte firstByte = paramData[0];
                char[] hexChars = ByteUtils.HEX_DIGITS;
                int commOpt = firstByte & 255;

                int reconnect;
                if (paramData.length <= 1) {
                    reconnect = 0;
                } else {
                    reconnect = paramData[1] & 255;
                }
                param = new NotifyCommunicationWayParam(commOpt, reconnect);
            }
            NotifyCommunicationWayCommand notifyCommand = new NotifyCommunicationWayCommand(param);
            notifyCommand.opCodeSn = basePacket.opCodeSn;
            return notifyCommand;
        } else {
            StatusResponse response = new StatusResponse();
            response.data = paramData;
            // An empty or null reply leaves status at whatever StatusResponse starts with, while
            // data still keeps the raw array.
            if (paramData != null && paramData.length >= 1) {
                byte firstByte = paramData[0];
                char[] hexChars = ByteUtils.HEX_DIGITS;
                response.status = firstByte & 255;
            }
            NotifyCommunicationWayCommand notifyCommand;
            if (existingCommand instanceof NotifyCommunicationWayCommand) {
                notifyCommand = (NotifyCommunicationWayCommand)existingCommand;
            } else {
                // A null or mismatched command gets a placeholder with (0, 0), the same values an
                // empty request produces.
                NotifyCommunicationWayParam emptyParam = new NotifyCommunicationWayParam(0, 0);
                notifyCommand = new NotifyCommunicationWayCommand(emptyParam);
            }
            notifyCommand.opCodeSn = basePacket.opCodeSn;
            notifyCommand.status = basePacket.status;
            notifyCommand.response = response;
            return notifyCommand;
        }
    }
}
