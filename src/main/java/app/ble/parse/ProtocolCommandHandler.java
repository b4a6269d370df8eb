/*
 * Decodes packets for opcodes 0x1B, 0x1C, 0x1D, 0x1E, 0x20 and 0x21 into their command classes. A
 * type 1 packet builds a fresh command from the payload, reading each field only when the payload
 * is long enough. Any other type is a reply: the command BluetoothSession has pending for this
 * device, opcode and sequence number is reused when it has the expected class, otherwise a
 * placeholder is built, and the status and payload are stored on it. An opcode with no case in the
 * branch taken returns null.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import java.util.Arrays;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.command.AudioCommand;
import app.command.AudioCommand.AudioSettings;
import app.command2.ConfigCommand;
import app.command2.FileChunkCommand;
import app.command2.QueryStatusCommand;
import app.command2.SegmentCommand;
import app.command2.SegmentCommand.SegmentConfig;
import app.command2.TextCommand;
import app.command2.TextCommand.TextOptions;
import params.ActionParams;
import app.params.FileChunkParams;
import app.response.ExtraInfo;
import bt.util.ByteUtils;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/**
 * 操作码 0x1B-0x21 的消息处理
 */
public final class ProtocolCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        int opCode = packet.opCode;
        byte[] data = packet.paramData;
        if (packet.type == 1) {
            switch (opCode) {
                // Carries no parameters; any payload is ignored.
                case 0x1E: {
                    QueryStatusCommand cmd = new QueryStatusCommand();
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }

                case 0x1B: {
                    int value = 0;
                    short width = 0;
                    byte[] segData = new byte[0];

                    // The first 6 bytes are needed as a block: a 4-byte value and a 2-byte width,
                    // then the rest as segment data. A 10-byte payload gives len 4 and segData =
                    // bytes 6..9; with 5 bytes or fewer, value and width stay 0 and the array
                    // stays empty.
                    if (data != null && data.length > 5) {
                        value = ByteUtils.readValue(0, 4, data);
                        width = (short) ByteUtils.bytesToShort(data[4], data[5]);
                        int len = data.length - 6;
                        if (len > 0) {
                            segData = Arrays.copyOfRange(data, 6, len + 6);
                        }
                    }
                    FileChunkParams cmdBean = new FileChunkParams(segData, value, width);
                    FileChunkCommand cmd = new FileChunkCommand(cmdBean);
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }

                case 0x1C: {
                    int len = 0;
                    if (data != null && 0 < data.length) {
                        // Read as a signed byte without masking, so 0x90 gives -112. The whole
                        // payload, including this byte, is also kept on the bean.
                        len = data[0];
                    }
                    SegmentConfig cmdBean = new SegmentConfig(len);
                    cmdBean.data = data;
                    SegmentCommand cmd = new SegmentCommand(cmdBean);
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }

                case 0x20: {
                    // Built with empty text; the payload is not read.
                    TextOptions cmdBean = new TextOptions("", 0);
                    TextCommand cmd = new TextCommand(cmdBean);
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }

                case 0x1D: {
                    byte action = 0;
                    short len = 0;
                    int segLen = 0;
                    // Each field is guarded on its own: action needs 1 byte, len needs 3 (bytes
                    // 1-2), segLen needs 7 (bytes 3-6). A 4-byte payload sets action and len and
                    // leaves segLen 0.
                    if (data != null && data.length > 0) {
                        action = data[0];
                        if (data.length > 2) len = (short) ByteUtils.bytesToShort(data[1], data[2]);
                        if (data.length > 6) segLen = ByteUtils.readValue(3, 4, data);
                    }
                    ConfigCommand cmdBean = new ConfigCommand(new ActionParams(action, len, segLen));
                    cmdBean.opCodeSn = packet.opCodeSn;
                    return cmdBean;
                }

                case 0x21: {
                    // Takes the signed first byte, or 0 for an empty or null payload.
                    AudioSettings cmdBean = new AudioSettings((data != null && 0 < data.length) ? data[0] : 0);
                    AudioCommand cmd = new AudioCommand(cmdBean);
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }
            }

        } else {
            // Looked up once for every reply case. Each case checks the class with instanceof, so
            // a missing entry, or one of another class, gets a fresh placeholder instead of a
            // cast.
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, opCode, packet.opCodeSn);
            switch (opCode) {
                case 0x1B: {
                    ExtraInfo res = new ExtraInfo();
                    res.data = data;
                    // A 0x1B response may carry no payload. The value is set only when at least
                    // 2 bytes are present.
                    if (data != null && data.length > 1) res.value = (short) ByteUtils.bytesToShort(data[0], data[1]);
                    // Placeholder with an empty chunk; like a matched command, it then takes its
                    // sequence number from the packet.
                    FileChunkCommand cmd = dic instanceof FileChunkCommand ? (FileChunkCommand) dic : new FileChunkCommand(new FileChunkParams(new byte[0], 0, (short) 0));
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.status = packet.status;
                    cmd.response = res;
                    return cmd;
                }

                case 0x1C: {
                    SegmentCommand cmd = dic instanceof SegmentCommand ? (SegmentCommand) dic : new SegmentCommand(new SegmentConfig(0));
                    CommonResponse res = new CommonResponse();
                    res.data = data;
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.status = packet.status;
                    cmd.response = res;
                    return cmd;
                }

                case 0x1D: {
                    // Unlike the other replies, 0x1D stores only the sequence number and status;
                    // no response object is set and the payload is dropped.
                    ConfigCommand cmd = dic instanceof ConfigCommand ? (ConfigCommand) dic : new ConfigCommand(new ActionParams((byte) 0, (short) 0, 0));
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.status = packet.status;
                    return cmd;
                }

                case 0x1E: {
                    QueryStatusCommand cmd = dic instanceof QueryStatusCommand ? (QueryStatusCommand) dic : new QueryStatusCommand();
                    CommonResponse res = new CommonResponse();
                    res.data = data;
                    cmd.status = packet.status;
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.response = res;
                    return cmd;
                }

                case 0x20: {
                    TextCommand cmd = dic instanceof TextCommand ? (TextCommand) dic : new TextCommand(new TextOptions("", 0));
                    CommonResponse res = new CommonResponse();
                    res.data = data;
                    cmd.status = packet.status;
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.response = res;
                    return cmd;
                }

                case 0x21: {
                    AudioCommand cmd = dic instanceof AudioCommand ? (AudioCommand) dic : new AudioCommand(new AudioSettings((byte) 0));
                    CommonResponse res = new CommonResponse();
                    res.data = data;
                    cmd.opCodeSn = packet.opCodeSn;
                    cmd.status = packet.status;
                    cmd.response = res;
                    return cmd;
                }
            }
        }
        return null;
    }
}
