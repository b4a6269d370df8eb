/*
 * Turns a packet whose opcode is one of 0xE1 through 0xE8 into a typed command object, and returns
 * null for a null packet or any other opcode. A packet of type 1 is treated as an incoming request
 * and gets a new command built from its parameter bytes. Any other type is treated as a reply: its
 * bytes become a response object attached to a command. That command is the caller's own when its
 * class matches the opcode, or a new placeholder with empty or zero parameters. Every returned
 * command carries the packet's sequence number, and replies also carry its status.
 */
package app.telvavio.codec;

import app.protocol.BasePacket;
import app.protocol.CommandBase;
import app.protocol.CommonResponse;
import app.telvavio.command.FirmwareUpdateBlockCommand;
import app.telvavio.command.InquireUpdateCommand;
import app.telvavio.command.NotifyUpdateContentSizeCommand;
import app.telvavio.command.ProtocolInfoCommand;
import app.telvavio.command.RebootDeviceCommand;
import app.telvavio.command.UpdateCompleteCommand;
import app.telvavio.command.UpdateConfigCommand;
import app.telvavio.command.UpdateStatusCommand;
import app.telvavio.decoder.CommandDecoder;
import protocol.param.FirmwareUpdateBlockParam;
import protocol.param.InquireUpdateParam;
import protocol.param.NotifyUpdateContentSizeParam;
import protocol.param.RebootDeviceParam;
import app.telvavio.response.FirmwareUpdateBlockResponse;
import app.telvavio.response.InquireUpdateResponse;
import app.telvavio.response.ProtocolInfoResponse;
import app.telvavio.response.RebootDeviceResponse;
import app.telvavio.response.UpdateCompleteResponse;
import app.telvavio.response.UpdateConfigResponse;
import app.telvavio.response.UpdateStatusResponse;
import bt.util.ByteUtils;

/**
 * Stateless: decode reads only its arguments and the class keeps no fields.
 */
public final class CmdDispatcher implements CommandDecoder {
    /**
     * Every opcode that passes the range test returns from its switch case, so the final return
     * null is reached only by a null packet or an opcode outside 0xE1 to 0xE8.
     */
    @Override
    public final CommandBase decode(BasePacket basePacket, CommandBase existingCommand) {
        if (basePacket == null) {
            return null;
        }
        int opCode = basePacket.opCode;
        // The double negative reads as "continue only when opCode equals one of 0xE1 to 0xE8". A
        // new opcode needs both this test and a case in each switch below.
        if (!(opCode != 0xE1 && opCode != 0xE2 && opCode != 0xE3 &&
              opCode != 0xE4 && opCode != 0xE5 && opCode != 0xE6 &&
              opCode != 0xE7 && opCode != 0xE8)) {
            byte[] paramData = basePacket.paramData;
            int type = basePacket.type;
            // Only type 1 counts as a request; every other type value, such as 0 or 2, goes to the
            // reply branch.
            if (type == 1) { // Request branch
                switch (opCode) {
                    case 0xE1:
                        ProtocolInfoCommand protocolCmd = new ProtocolInfoCommand();
                        // Request commands copy the sequence number but not the packet status,
                        // which only the reply branch copies.
                        protocolCmd.opCodeSn = basePacket.opCodeSn;
                        return protocolCmd;

                    case 0xE2:
                        byte[] emptyVersionBytes = new byte[0];
                        // A null or empty payload becomes a zero-length array so the param is
                        // never given null; a non-empty payload is handed over as the same array.
                        byte[] versionBytes = paramData == null || paramData.length <= 0 ? emptyVersionBytes : paramData;
                        InquireUpdateParam inquireParam = new InquireUpdateParam(versionBytes);
                        InquireUpdateCommand inquireCmd = new InquireUpdateCommand(inquireParam);
                        inquireCmd.opCodeSn = basePacket.opCodeSn;
                        return inquireCmd;

                    case 0xE3:
                        UpdateStatusCommand statusCmd = new UpdateStatusCommand();
                        statusCmd.opCodeSn = basePacket.opCodeSn;
                        return statusCmd;

                    case 0xE4:
                        UpdateConfigCommand configCmd = new UpdateConfigCommand();
                        configCmd.opCodeSn = basePacket.opCodeSn;
                        return configCmd;

                    case 0xE5:
                        int blockId = 0;
                        int blockLen = 0;
                        // Needs at least 6 bytes: 4 for the block id and 2 for the length. A
                        // 5-byte payload leaves both at 0, and bytes past index 5 are ignored.
                        if (paramData != null && paramData.length >= 6) {
                            byte[] blockIdBytes = new byte[4];
                            System.arraycopy(paramData, 0, blockIdBytes, 0, 4);
                            blockId = ByteUtils.bytesToInt(blockIdBytes);
                            // Bytes 4 and 5 are passed to ByteUtils.bytesToShort in the order they
                            // arrive.
                            blockLen = ByteUtils.bytesToShort(paramData[4], paramData[5]);
                        }
                        FirmwareUpdateBlockParam blockParam = new FirmwareUpdateBlockParam(blockId, blockLen);
                        FirmwareUpdateBlockCommand blockCmd = new FirmwareUpdateBlockCommand(blockParam);
                        blockCmd.opCodeSn = basePacket.opCodeSn;
                        return blockCmd;

                    case 0xE6:
                        UpdateCompleteCommand completeCmd = new UpdateCompleteCommand();
                        completeCmd.opCodeSn = basePacket.opCodeSn;
                        return completeCmd;

                    case 0xE7:
                        int devStatus = 0;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            // Masking with 255 reads the byte as unsigned, so 0xFF gives 255
                            // rather than -1. An empty or null payload leaves devStatus at 0, and
                            // only the first byte is read.
                            devStatus = firstByte & 255;
                        }
                        RebootDeviceParam rebootParam = new RebootDeviceParam(devStatus);
                        RebootDeviceCommand rebootCmd = new RebootDeviceCommand(rebootParam);
                        rebootCmd.opCodeSn = basePacket.opCodeSn;
                        return rebootCmd;

                    case 0xE8:
                        int packetSize = 0;
                        int progress = 0;
                        // The two values are optional in stages: fewer than 4 bytes yield neither,
                        // 4 to 7 bytes yield only the size with progress 0, and 8 or more yield
                        // both.
                        if (paramData != null && paramData.length >= 4) {
                            byte[] sizeBytes = new byte[4];
                            System.arraycopy(paramData, 0, sizeBytes, 0, 4);
                            packetSize = ByteUtils.bytesToInt(sizeBytes);
                            if (paramData.length >= 8) {
                                // The 4-byte buffer is reused for bytes 4 to 7; packetSize was
                                // already read from it, so its earlier contents are no longer
                                // needed.
                                System.arraycopy(paramData, 4, sizeBytes, 0, 4);
                                progress = ByteUtils.bytesToInt(sizeBytes);
                            }
                        }
                        NotifyUpdateContentSizeParam notifyParam = new NotifyUpdateContentSizeParam(packetSize);
                        // Progress is set as a field after construction because the constructor
                        // takes only the size.
                        notifyParam.currentProgress = progress;
                        NotifyUpdateContentSizeCommand notifyCmd = new NotifyUpdateContentSizeCommand(notifyParam);
                        notifyCmd.opCodeSn = basePacket.opCodeSn;
                        return notifyCmd;
                }
            } else { // Response branch
                // Each reply case parses what it needs and stores the raw paramData, null
                // included, as the response's data. It then reuses the caller's command only if it
                // is the matching class. A mismatched or null existingCommand gets a new
                // placeholder instead.
                switch (opCode) {
                    case 0xE1:
                        int serialNumber = 0;
                        int deviceType = 0;
                        // The serial number comes from bytes 0 to 3 and the device type from bytes
                        // 4 and 5. With fewer than 6 bytes both stay 0.
                        if (paramData != null && paramData.length >= 6) {
                            byte[] serialBytes = new byte[4];
                            System.arraycopy(paramData, 0, serialBytes, 0, 4);
                            serialNumber = ByteUtils.bytesToInt(serialBytes);
                            deviceType = ByteUtils.bytesToShort(paramData[4], paramData[5]);
                        }
                        ProtocolInfoResponse protocolResponse = new ProtocolInfoResponse();
                        protocolResponse.data = paramData;
                        protocolResponse.serialNumber = serialNumber;
                        protocolResponse.deviceType = deviceType;
                        
                        ProtocolInfoCommand protocolCmd;
                        // instanceof is false for null, so a missing command also takes the
                        // new-instance path.
                        if (existingCommand instanceof ProtocolInfoCommand) {
                            protocolCmd = (ProtocolInfoCommand) existingCommand;
                        } else {
                            protocolCmd = new ProtocolInfoCommand();
                        }
                        // These assignments overwrite fields on a reused command, so the caller's
                        // object is changed in place and any earlier response on it is replaced.
                        protocolCmd.opCodeSn = basePacket.opCodeSn;
                        protocolCmd.status = basePacket.status;
                        protocolCmd.response = protocolResponse;
                        return protocolCmd;

                    case 0xE2:
                        // -1 marks an empty reply, because a real first byte masked with 255 is
                        // always in 0..255.
                        int updateStatus = -1;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            updateStatus = firstByte & 255;
                        }
                        InquireUpdateResponse inquireResponse = new InquireUpdateResponse(updateStatus);
                        inquireResponse.data = paramData;
                        
                        InquireUpdateCommand inquireCmd;
                        if (existingCommand instanceof InquireUpdateCommand) {
                            inquireCmd = (InquireUpdateCommand)existingCommand;
                        } else {
                            // The placeholder carries an empty version array, the same param a
                            // request with no payload would build.
                            byte[] emptyBytes = new byte[0];
                            InquireUpdateParam emptyParam = new InquireUpdateParam(emptyBytes);
                            inquireCmd = new InquireUpdateCommand(emptyParam);
                        }
                        inquireCmd.opCodeSn = basePacket.opCodeSn;
                        inquireCmd.status = basePacket.status;
                        inquireCmd.response = inquireResponse;
                        return inquireCmd;

                    case 0xE3:
                        int statusVal = -1;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            statusVal = firstByte & 255;
                        }
                        UpdateStatusResponse statusResponse = new UpdateStatusResponse(statusVal);
                        statusResponse.data = paramData;
                        
                        UpdateStatusCommand statusCmd;
                        if (existingCommand instanceof UpdateStatusCommand) {
                            statusCmd = (UpdateStatusCommand)existingCommand;
                        } else {
                            statusCmd = new UpdateStatusCommand();
                        }
                        statusCmd.opCodeSn = basePacket.opCodeSn;
                        statusCmd.status = basePacket.status;
                        statusCmd.response = statusResponse;
                        return statusCmd;

                    case 0xE4:
                        // Unlike the other status replies, this one starts at 0. An empty reply
                        // and a reply whose first byte is 0 therefore both give configStatus 0.
                        int configStatus = 0;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            configStatus = firstByte & 255;
                        }
                        UpdateConfigResponse configResponse = new UpdateConfigResponse(configStatus);
                        configResponse.data = paramData;
                        
                        UpdateConfigCommand configCmd;
                        if (existingCommand instanceof UpdateConfigCommand) {
                            configCmd = (UpdateConfigCommand)existingCommand;
                        } else {
                            configCmd = new UpdateConfigCommand();
                        }
                        configCmd.opCodeSn = basePacket.opCodeSn;
                        configCmd.status = basePacket.status;
                        configCmd.response = configResponse;
                        return configCmd;

                    case 0xE5:
                        byte[] emptyPayload = new byte[0];
                        // payload is never null, while data keeps paramData exactly. When
                        // paramData is null, data is null and payload is a zero-length array.
                        byte[] blockPayload = paramData != null && paramData.length > 0 ? paramData : emptyPayload;
                        FirmwareUpdateBlockResponse blockResponse = new FirmwareUpdateBlockResponse();
                        blockResponse.data = paramData;
                        blockResponse.payload = blockPayload;
                        
                        FirmwareUpdateBlockCommand blockCmd;
                        if (existingCommand instanceof FirmwareUpdateBlockCommand) {
                            blockCmd = (FirmwareUpdateBlockCommand)existingCommand;
                        } else {
                            // The placeholder (0, 0) matches what a block request shorter than 6
                            // bytes would produce.
                            FirmwareUpdateBlockParam emptyBlockParam = new FirmwareUpdateBlockParam(0, 0);
                            blockCmd = new FirmwareUpdateBlockCommand(emptyBlockParam);
                        }
                        blockCmd.opCodeSn = basePacket.opCodeSn;
                        blockCmd.status = basePacket.status;
                        blockCmd.response = blockResponse;
                        return blockCmd;

                    case 0xE6:
                        int completeStatus = -1;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            completeStatus = firstByte & 255;
                        }
                        UpdateCompleteResponse completeResponse = new UpdateCompleteResponse(completeStatus);
                        completeResponse.data = paramData;
                        
                        UpdateCompleteCommand completeCmd;
                        if (existingCommand instanceof UpdateCompleteCommand) {
                            completeCmd = (UpdateCompleteCommand)existingCommand;
                        } else {
                            completeCmd = new UpdateCompleteCommand();
                        }
                        completeCmd.opCodeSn = basePacket.opCodeSn;
                        completeCmd.status = basePacket.status;
                        completeCmd.response = completeResponse;
                        return completeCmd;

                    case 0xE7:
                        int resetStatus = -1;
                        if (paramData != null && paramData.length > 0) {
                            byte firstByte = paramData[0];
                            char[] hexChars = ByteUtils.HEX_DIGITS;
                            resetStatus = firstByte & 255;
                        }
                        RebootDeviceResponse rebootResponse = new RebootDeviceResponse(resetStatus);
                        rebootResponse.data = paramData;
                        
                        RebootDeviceCommand rebootCmd;
                        if (existingCommand instanceof RebootDeviceCommand) {
                            rebootCmd = (RebootDeviceCommand)existingCommand;
                        } else {
                            // The placeholder value 0 is the same one a reboot request with an
                            // empty payload gets.
                            RebootDeviceParam emptyRebootParam = new RebootDeviceParam(0);
                            rebootCmd = new RebootDeviceCommand(emptyRebootParam);
                        }
                        rebootCmd.opCodeSn = basePacket.opCodeSn;
                        rebootCmd.status = basePacket.status;
                        rebootCmd.response = rebootResponse;
                        return rebootCmd;

                    case 0xE8:
                        // This reply is not parsed; the response only holds the raw bytes.
                        CommonResponse commonResponse = new CommonResponse();
                        commonResponse.data = paramData;
                        
                        NotifyUpdateContentSizeCommand notifyCmd;
                        if (existingCommand instanceof NotifyUpdateContentSizeCommand) {
                            notifyCmd = (NotifyUpdateContentSizeCommand)existingCommand;
                        } else {
                            // The placeholder size 0 matches a notify request whose payload is
                            // shorter than 4 bytes.
                            NotifyUpdateContentSizeParam emptyNotifyParam = new NotifyUpdateContentSizeParam(0);
                            notifyCmd = new NotifyUpdateContentSizeCommand(emptyNotifyParam);
                        }
                        notifyCmd.opCodeSn = basePacket.opCodeSn;
                        notifyCmd.status = basePacket.status;
                        notifyCmd.response = commonResponse;
                        return notifyCmd;
                }
            }
        }
        return null;
    }
}
