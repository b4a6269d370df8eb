/*
 * Decodes packets with opcode 209 into an IntegerCommand holding a two-byte value, and returns
 * null for a null packet or any other opcode. Type 1 packets become new request commands. Other
 * types become replies: the parsed value goes into an IntegerResponse attached to the caller's
 * IntegerCommand when one is passed, or to a new one otherwise.
 */
package app.telvavio.codec;

import app.protocol.BasePacket;
import app.protocol.CommandBase;
import app.telvavio.command.IntegerCommand;
import app.telvavio.decoder.CommandDecoder;
import protocol.param.IntegerParam;
import app.telvavio.response.IntegerResponse;
import bt.util.ByteUtils;

public final class ParamCmdParser implements CommandDecoder {
    @Override
    public final CommandBase decode(BasePacket basePacket, CommandBase existingCommand) {
        if (basePacket == null) {
            return null;
        }
        if (!(basePacket.opCode == 209)) {
            return null;
        }
        byte[] paramData = basePacket.paramData;
        if (basePacket.type == 1) { // request
            int paramValue;
            // Fewer than 2 bytes, null included, fall back to 530; bytes beyond the first two are
            // ignored.
            if (paramData == null || paramData.length < 2) {
                paramValue = 530;
            } else {
                byte highByte = paramData[0];
                byte lowByte = paramData[1];
                // The two bytes are passed to ByteUtils.bytesToShort in the order they arrive.
                paramValue = ByteUtils.bytesToShort(highByte, lowByte);
            }
            IntegerParam param = new IntegerParam(paramValue);
            IntegerCommand integerCommand = new IntegerCommand(param);
            integerCommand.opCodeSn = basePacket.opCodeSn;
            return integerCommand;
        } else {
            IntegerResponse integerResponse = new IntegerResponse();
            integerResponse.data = paramData;
            // With fewer than 2 bytes, value is not assigned and keeps whatever IntegerResponse
            // starts with, while data still holds the raw array.
            if (paramData != null && paramData.length >= 2) {
                byte highByte = paramData[0];
                byte lowByte = paramData[1];
                integerResponse.value = ByteUtils.bytesToShort(highByte, lowByte);
            }
            IntegerCommand integerCommand;
            if (existingCommand instanceof IntegerCommand) {
                integerCommand = (IntegerCommand) existingCommand;
            } else {
                // Provide default parameter if no command instance exists
                IntegerParam defaultParam = new IntegerParam(530);
                integerCommand = new IntegerCommand(defaultParam);
            }
            // A reused command is changed in place, and its earlier response is replaced.
            integerCommand.opCodeSn = basePacket.opCodeSn;
            integerCommand.status = basePacket.status;
            integerCommand.response = integerResponse;
            return integerCommand;
        }
    }
}
