/*
 * Decodes settings packets with opcodes 0xC2, 0xC3 and 0xC4 into typed commands, and returns null
 * for a null packet or any other opcode. Type 1 requests become new commands. Mode and index each
 * take one unsigned byte; track info unpacks a fixed 18-byte layout of shorts, nibbles, flag bits
 * and a six-byte address. Replies are decoded only for index and mode: they reuse the caller's
 * command when its class matches and attach a status or raw response. A track info reply returns
 * null.
 */
package app.telvavio.codec;

import app.protocol.BasePacket;
import app.protocol.CommandBase;
import app.protocol.CommonResponse;
import app.telvavio.decoder.CommandDecoder;
import app.telvavio.packet.PacketUtil;
import bluetooth.util.BluetoothUtils;
import app.telvavio.response.IndexResponse;
import app.telvavio.settings.IndexCommand;
import app.telvavio.settings.ModeCommand;
import app.telvavio.settings.TrackInfoCommand;
import app.telvavio.settings.param.IndexParam;
import app.telvavio.settings.param.ModeParam;
import app.telvavio.settings.param.TrackInfoParam;
import bt.util.ByteUtils;

public final class SettingsCmdDispatcher implements CommandDecoder {
    @Override
    public final CommandBase decode(BasePacket basePacket, CommandBase existingCommand) {
        if (basePacket == null) {
            return null;
        }
        int opCode = basePacket.opCode;
        // Every other opcode is rejected before the payload is read.
        if (!(opCode == 0xC2 || opCode == 0xC3 || opCode == 0xC4)) {
            return null;
        }
        
        byte[] paramData = basePacket.paramData;
        if (basePacket.type == 1) { // request
            switch (opCode) {
                case 0xC4: // MODE
                    int modeVal = 0;
                    if (paramData != null && paramData.length > 0) {
                        byte firstByte = paramData[0];
                        char[] hexChars = ByteUtils.HEX_DIGITS;
                        // Masking with 255 gives a value in 0..255. An empty or null payload
                        // leaves modeVal at 0, and only the first byte is read.
                        modeVal = firstByte & 255;
                    }
                    ModeParam modeParam = new ModeParam(modeVal);
                    ModeCommand modeCommand = new ModeCommand(modeParam);
                    modeCommand.opCodeSn = basePacket.opCodeSn;
                    return modeCommand;

                case 0xC3: // INDEX
                    int indexVal = 0;
                    if (paramData != null && paramData.length > 0) {
                        byte firstByte = paramData[0];
                        char[] hexChars = ByteUtils.HEX_DIGITS;
                        indexVal = firstByte & 255;
                    }
                    IndexParam indexParam = new IndexParam(indexVal);
                    IndexCommand indexCommand = new IndexCommand(indexParam);
                    indexCommand.opCodeSn = basePacket.opCodeSn;
                    return indexCommand;

                case 0xC2: // TRACK_INFO
                    TrackInfoParam trackParam = new TrackInfoParam();
                    
                    // Parse parameters if packet size is at least 18 bytes
                    byte[] defaultBytes = PacketUtil.DEFAULT_BYTES;
                    
                    // With fewer than 18 bytes nothing is parsed, and trackParam keeps the field
                    // values TrackInfoParam starts with; bytes past index 17 are ignored.
                    if (paramData != null && paramData.length >= 18) {
                        // trackNumber: 2 bytes
                        byte[] shortBytes = new byte[2];
                        // One 2-byte buffer is reused for the shorts at offsets 0, 2 and 4; each
                        // value is read before the next copy overwrites it.
                        System.arraycopy(paramData, 0, shortBytes, 0, 2);
                        int trackNumber = ByteUtils.bytesToShort(shortBytes[0], shortBytes[1]);
                        
                        // albumNumber: 2 bytes
                        System.arraycopy(paramData, 2, shortBytes, 0, 2);
                        int albumNumber = ByteUtils.bytesToShort(shortBytes[0], shortBytes[1]);
                        
                        // deviceId: 2 bytes
                        System.arraycopy(paramData, 4, shortBytes, 0, 2);
                        int deviceId = ByteUtils.bytesToShort(shortBytes[0], shortBytes[1]);
                        
                        // repeatMode: high 4 bits
                        int repeatMode = (paramData[6] >> 4) & 0x0F;
                        
                        // shuffleMode: low 4 bits
                        int shuffleMode = paramData[6] & 0x0F;
                        
                        // address: 6 bytes
                        byte[] addressBytes = new byte[6];
                        // Bytes 7 to 12 are copied out and handed to
                        // BluetoothUtils.formatMacAddress to become the address string.
                        System.arraycopy(paramData, 7, addressBytes, 0, 6);
                        String address = BluetoothUtils.formatMacAddress(addressBytes, false);
                        
                        // volume: 1 byte
                        int volume = paramData[13] & 0xFF;
                        
                        // muteFlag: top bit
                        int muteFlag = (paramData[14] >> 7) & 0x01;
                        
                        // balance: low 7 bits
                        int balance = paramData[14] & 0x7F;
                        
                        // loopFlag: top bit
                        int loopFlag = (paramData[15] >> 7) & 0x01;
                        
                        // level: low 7 bits
                        int level = paramData[15] & 0x7F;
                        
                        // pauseFlag: top bit
                        int pauseFlag = (paramData[16] >> 7) & 0x01;
                        
                        // bassLevel: low 7 bits
                        int bassLevel = paramData[16] & 0x7F;
                        
                        // status: 1 byte
                        int status = paramData[17] & 0xFF;
                        
                        // The packed bytes are masked after shifting because a Java byte shifts as
                        // a sign-extended int. For example, byte 6 = 0xA3 gives (-93 >> 4) & 0x0F
                        // = 10 for repeatMode and 3 for shuffleMode. Byte 14 = 0x85 gives muteFlag
                        // 1 and balance 5.
                        trackParam.trackNumber = trackNumber;
                        trackParam.albumNumber = albumNumber;
                        trackParam.deviceId = deviceId;
                        trackParam.repeatMode = repeatMode;
                        trackParam.shuffleMode = shuffleMode;
                        trackParam.address = address;
                        trackParam.volume = volume;
                        // Each flag bit becomes a boolean that is true only when the extracted bit
                        // is 1.
                        trackParam.muteFlag = (muteFlag == 1);
                        trackParam.balance = balance;
                        trackParam.loopFlag = (loopFlag == 1);
                        trackParam.level = level;
                        trackParam.pauseFlag = (pauseFlag == 1);
                        trackParam.bassLevel = bassLevel;
                        trackParam.status = status;
                    }
                    // The command is returned even when parsing was skipped, so a short payload
                    // yields a track info command with default fields rather than null.
                    TrackInfoCommand trackCommand = new TrackInfoCommand(trackParam);
                    trackCommand.opCodeSn = basePacket.opCodeSn;
                    return trackCommand;
                    
                default:
                    return null;
            }
        } else {
            // response
            if (opCode == 0xC3) { // INDEX
                // -1 marks an empty reply; any real first byte maps to 0..255.
                int idxStatus = -1;
                if (paramData != null && paramData.length > 0) {
                    byte firstByte = paramData[0];
                    char[] hexChars = ByteUtils.HEX_DIGITS;
                    idxStatus = firstByte & 255;
                }
                IndexResponse indexResponse = new IndexResponse(idxStatus);
                indexResponse.data = paramData;
                
                IndexCommand indexCommand;
                // instanceof is false for null, so a missing or different command gets a
                // placeholder with index 0.
                if (existingCommand instanceof IndexCommand) {
                    indexCommand = (IndexCommand) existingCommand;
                } else {
                    IndexParam defaultIndexParam = new IndexParam(0);
                    indexCommand = new IndexCommand(defaultIndexParam);
                }
                indexCommand.opCodeSn = basePacket.opCodeSn;
                indexCommand.status = basePacket.status;
                indexCommand.response = indexResponse;
                return indexCommand;
            } else if (opCode == 0xC4) { // MODE
                // Mode replies are not parsed; the response keeps the raw bytes.
                CommonResponse commonResponse = new CommonResponse();
                commonResponse.data = paramData;
                
                ModeCommand modeCommand;
                if (existingCommand instanceof ModeCommand) {
                    modeCommand = (ModeCommand) existingCommand;
                } else {
                    ModeParam defaultModeParam = new ModeParam(0);
                    modeCommand = new ModeCommand(defaultModeParam);
                }
                // A reused command is changed in place, and its previous response is replaced.
                modeCommand.opCodeSn = basePacket.opCodeSn;
                modeCommand.status = basePacket.status;
                modeCommand.response = commonResponse;
                return modeCommand;
            } else {
                // Track info replies end here and produce no command.
                return null;
            }
        }
    }
}
