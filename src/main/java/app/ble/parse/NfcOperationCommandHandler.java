/*
 * Decodes NFC operation packets into protocol command objects. For a type 1 packet the payload
 * starts with a 4-byte request id and a 1-byte payload type, and that type selects which bean the
 * remaining bytes fill; undefined types are logged and yield null. Any other packet type is a
 * reply. It is attached to the pending ProtocolCommand that BluetoothSession holds for this
 * device, opcode and sequence number, or to a new one with a zeroed TypedCommand, together with a
 * response built from the payload.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.packet.ProtocolCommand;
import app.packet.ProtocolCommand.BaseCommand;
import app.packet.ProtocolCommand.DefaultCommand;
import app.packet.ProtocolCommand.EmptyCommand;
import app.packet.ProtocolCommand.IntStringCommand;
import app.packet.ProtocolCommand.ShortCommand;
import app.packet.ProtocolCommand.ShortIntBytesCommand;
import app.packet.ProtocolCommand.ShortPayloadCommand;
import app.packet.ProtocolCommand.StringCommand;
import app.packet.ProtocolCommand.TypedCommand;
import app.packet.ProtocolCommand.ZeroPayloadCommand;
import app.packet.ProtocolCommand.ZeroTypeCommand;
import app.packet.ProtocolRequest;
import app.packet.ProtocolRequest.ByteRequest;
import app.packet.ProtocolRequest.ShortRequest;
import bt.util.ByteUtils;
import bt.util.PrefixedLog;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;

/**
 * NFC操作消息处理
 */
public final class NfcOperationCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        byte[] data = packet.paramData;
        // Both branches need at least one byte, which is why the reply branch can read data[0]
        // without its own check; an empty payload produces no command.
        if (data == null || data.length == 0) return null;
        if (packet.type == 1) {
            int pos = 0;
            int reqId = 0;
            int payloadType = 0;
            // A field is read only when enough bytes remain, and pos moves only past fields that
            // were read. With the 3-byte payload {0x03, 0x00, 0x10}, reqId stays 0, payloadType
            // comes from data[0] as 3, and case 0x03 then reads width from bytes 1 and 2.
            if (data.length >= pos + 4) {
                reqId = ByteUtils.readValue(pos, 4, data);
                pos += 4;
            }
            if (data.length > pos) {
                payloadType = data[pos] & 0xff;
                pos++;
            }

            // Types 0x01 and 0x05 with subtype 0x02 produce ProtocolRequest wrappers; the other
            // cases produce ProtocolCommand. A type without a case leaves the switch, is logged
            // and returns null.
            switch (payloadType) {
                case 0x00:
                    ZeroTypeCommand cmdBean0 = new ZeroTypeCommand(reqId);
                    ProtocolCommand cmd0 = new ProtocolCommand(cmdBean0);
                    cmd0.opCodeSn = packet.opCodeSn;
                    return cmd0;

                case 0x01: {
                    int type2 = 0;
                    if (data.length > pos) type2 = data[pos] & 0xff;
                    ByteRequest cmdBean1 = new ByteRequest(reqId, type2);
                    ProtocolRequest cmd1 = new ProtocolRequest(cmdBean1);
                    cmd1.opCodeSn = packet.opCodeSn;
                    return cmd1;
                }

                // After the header come a 2-byte short, a 4-byte int, then every remaining byte.
                // With a 5-byte header and 13 bytes in all, a comes from bytes 5-6, b from bytes
                // 7-10 and bytes holds bytes 11-12; bytes stays null when nothing is left.
                case 0x02: {
                    short a = 0;
                    if (data.length >= pos + 2) {
                        // Arguments are evaluated left to right, so pos++ steps past the first
                        // byte before data[pos] is read; this reads data[pos] and data[pos+1], and
                        // the next pos++ steps past the second.
                        a = (short) ByteUtils.bytesToShort(data[pos++], data[pos]);
                        pos++;
                    }

                    int b = 0;
                    if (data.length >= pos + 4) {
                        b = ByteUtils.readValue(pos, 4, data);
                        pos += 4;
                    }

                    byte[] bytes = null;
                    if (data.length > pos) {
                        int next = data.length - pos;
                        bytes = new byte[next];
                        System.arraycopy(data, pos, bytes, 0, next);
                    }

                    ShortIntBytesCommand cmdBean2 = new ShortIntBytesCommand(reqId, a, b, bytes);
                    ProtocolCommand cmd2 = new ProtocolCommand(cmdBean2);
                    cmd2.opCodeSn = packet.opCodeSn;
                    return cmd2;
                }

                case 0x03: {
                    short width = 0;
                    if (data.length >= pos + 2) {
                        // This is the last field of the type, so pos is not advanced.
                        width = (short) ByteUtils.bytesToShort(data[pos], data[pos + 1]);
                    }
                    ShortCommand cmdBean3 = new ShortCommand(reqId, width);
                    ProtocolCommand cmd3 = new ProtocolCommand(cmdBean3);
                    cmd3.opCodeSn = packet.opCodeSn;
                    return cmd3;
                }

                case 0x04: {
                    DefaultCommand cmdBean4 = new DefaultCommand(reqId);
                    ProtocolCommand cmd4 = new ProtocolCommand(cmdBean4);
                    cmd4.opCodeSn = packet.opCodeSn;
                    return cmd4;
                }

                case 0x05: {
                    int type5 = 0;
                    // The byte after the header is a subtype. A missing subtype counts as 0 and,
                    // like any value other than 0x01 and 0x02, gives a ZeroPayloadCommand.
                    if (data.length > pos) type5 = data[pos++] & 0xff;
                    switch (type5) {
                        case 0x01: {
                            short info5_1 = 0;
                            if (data.length >= pos + 2) {
                                info5_1 = (short) ByteUtils.bytesToShort(data[pos], data[pos + 1]);
                            }
                            ShortPayloadCommand cmdBean5_1 = new ShortPayloadCommand(reqId, info5_1);
                            ProtocolCommand cmd5_1 = new ProtocolCommand(cmdBean5_1);
                            cmd5_1.opCodeSn = packet.opCodeSn;
                            return cmd5_1;
                        }

                        case 0x02: {
                            short info5_2 = 0;
                            if (data.length >= pos + 2) {
                                info5_2 = (short) ByteUtils.bytesToShort(data[pos], data[pos + 1]);
                            }
                            ShortRequest cmdBean5_2 = new ShortRequest(reqId, info5_2);
                            ProtocolRequest cmd5_2 = new ProtocolRequest(cmdBean5_2);
                            cmd5_2.opCodeSn = packet.opCodeSn;
                            return cmd5_2;
                        }

                        default:
                            ZeroPayloadCommand cmdBean5 = new ZeroPayloadCommand(reqId);
                            ProtocolCommand cmd5 = new ProtocolCommand(cmdBean5);
                            cmd5.opCodeSn = packet.opCodeSn;
                            return cmd5;
                    }
                }

                case 0x06: {
                    int method = 0;
                    if (data.length >= pos + 4) {
                        method = ByteUtils.readValue(pos, 4, data);
                        pos += 4;
                    }
                    String error = null;
                    if (data.length > pos) {
                        int delta = data.length - pos;
                        try {
                            // Decodes the rest of the payload with the platform default charset;
                            // if this throws, the trace is printed and error stays null, and the
                            // command is still returned.
                            error = new String(data, pos, delta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    IntStringCommand cmdBean6 = new IntStringCommand(reqId, method, error);
                    ProtocolCommand cmd6 = new ProtocolCommand(cmdBean6);
                    cmd6.opCodeSn = packet.opCodeSn;
                    return cmd6;
                }

                case 0x07: {
                    String tag = null;
                    if (data.length > pos) {
                        int delta = data.length - pos;
                        try {
                            // Same decoding as type 0x06, but the text starts right after the
                            // 5-byte header.
                            tag = new String(data, pos, delta);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    StringCommand cmdBean7 = new StringCommand(reqId, tag);
                    ProtocolCommand cmd7 = new ProtocolCommand(cmdBean7);
                    cmd7.opCodeSn = packet.opCodeSn;
                    return cmd7;
                }
            }
            // Reached only for payload types 0x08 and above, since cases 0x00 to 0x07 all return;
            // the method then returns null.
            PrefixedLog.debug("NFCOperationCmdHandler", "未定义命令: " + payloadType);
        } else {
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, packet.opCode, packet.opCodeSn);
            BaseCommand aide = null;
            ProtocolCommand cmd = null;
            if (dic != null) {
                cmd = (ProtocolCommand) dic;
                TypedCommand param = cmd.param;
                // For a pending command whose bean has type 0x05, the reply's first byte goes into
                // an EmptyCommand as the response. Every other reply gets the raw-payload response
                // below.
                if (param.type == 0x05) {
                    int info0_1 = data[0] & 0xff;
                    short info0_2 = 0;
                    if (data.length >= 3) {
                        info0_2 = (short) ByteUtils.bytesToShort(data[1], data[2]);
                    }
                    aide = new EmptyCommand(info0_1);
                }
            } else {
                // Placeholder for a reply with no pending command; it always ends up with the
                // raw-payload response.
                TypedCommand param = new TypedCommand(0, 0);
                cmd = new ProtocolCommand(param);
            }
            // Every response other than type 0x05 carries the raw payload unchanged.
            if (aide == null) {
                aide = new BaseCommand();
                aide.data = data;
            }
            // The packet's sequence number, status and response overwrite whatever the matched
            // command held.
            cmd.opCodeSn = packet.opCodeSn;
            cmd.status = packet.status;
            cmd.response = aide;

            return cmd;
        }
        return null;
    }
}
