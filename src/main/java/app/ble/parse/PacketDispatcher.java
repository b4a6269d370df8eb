/*
 * Decodes several opcodes in one parser. Requests are handled for 0xc, a schedule read from a
 * big-endian buffer, and for 0xd, a single mode byte; other request opcodes return null. Replies
 * are handled for 0xc, 0xd, 31, 34 and 35. Each reply looks up the pending command the session
 * holds for the device, opcode and sequence number, attaches a response and the packet's status,
 * and builds a placeholder command when the lookup finds nothing. Any other reply opcode returns
 * null.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import app.command2.ModeCommand;
import app.command2.QueryInfoCommand;
import app.command2.ScheduleCommand;
import app.command2.SetConfigCommand;
import app.command2.SetNameCommand;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;
import protocol.parser.DataParser;
import protocol.model.Schedule;
import protocol.data.ScheduleData;
import protocol.data.ModeData;
import params.ConfigData;
import protocol.response.ValueResponse;
import responses.ConfigResponse;
import bt.util.ByteUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

public final class PacketDispatcher implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        if (p == null) {
            return null;
        }

        final int op = p.opCode;

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            // (byte)0xc is 12, so this compares the int opcode with plain 12. A null or empty
            // parameter array yields a schedule left at its defaults.
            if (op == (byte) 0xc) {
                Schedule s3 = new Schedule();

                if (dar != null && dar.length > 0) {
                    // The fixed header is 10 bytes: flags, channel, a 2-byte interval, a 4-byte
                    // offset and a 2-byte size. The 14-byte minimum also leaves room for one
                    // 4-byte entry. Shorter input throws instead of returning null.
                    if(dar.length < 14) {
                        throw new IllegalArgumentException("");
                    }

                    ByteBuffer buffer = ByteBuffer.wrap(dar);
                    buffer.order(ByteOrder.BIG_ENDIAN);

                    byte flags = buffer.get();
                    byte chanel = buffer.get();
                    short interval = buffer.getShort();
                    int offset = buffer.getInt();

                    ArrayList<Integer> list = new ArrayList<Integer>();
                    short size = buffer.getShort();

                    // The loop reads one int per started group of four bytes, so the check rounds
                    // size up to a multiple of four: size 6 needs 8 remaining bytes. A zero or
                    // negative size skips both the check and the loop and gives an empty list.
                    // Bytes left after the entries are ignored.
                    if (size > 0 && ((size + 3) / 4) * 4 > buffer.remaining()) {
                        throw new IllegalArgumentException("");
                    }

                    // size counts bytes, each entry is a 4-byte int
                    for(int i=0; i < size; i += 4) {
                        int val = buffer.getInt();
                        list.add(val);
                    }

                    s3 = new Schedule();
                    s3.flags = flags;
                    s3.channel = chanel;
                    s3.interval = interval;
                    s3.offset = offset;
                    s3.times = list;
                }

                ScheduleData sd = new ScheduleData(s3);
                ScheduleCommand sc = new ScheduleCommand(sd);
                sc.opCodeSn = p.opCodeSn;
                return sc;
            } else if (op == (byte)0xd) {
                // A missing first byte is passed on as -1.
                byte b = -1;

                if (dar != null && dar.length > 0) {
                    b = dar[0];
                }
                ModeData md = new ModeData(b);
                ModeCommand mc = new ModeCommand(md);
                mc.opCodeSn = p.opCodeSn;
                return mc;
            } else {
                return null;
            }

        } else { //response

            // The lookup runs before the opcode is checked, so it also happens for reply opcodes
            // that end in null.
            CommandBase rc = BluetoothSession.getInstance().findCommand(dev, op, p.opCodeSn);

            if (op == (byte) 0xc) {
                ValueResponse vr = new ValueResponse();
                vr.data = dar;

                if (dar != null) {
                    // Only lengths 1, 2 and 4 set a value. One byte is read unsigned, so 0xFF
                    // gives 255; two bytes go through bytesToShort and four through bytesToInt.
                    // Any other length leaves the value as constructed, with the raw bytes still
                    // in data.
                    switch (dar.length) {
                        case 1:
                            vr.value = dar[0] & 0xff;
                            break;
                        case 2:
                            vr.value =  ByteUtils.bytesToShort(dar[0], dar[1]);
                            break;
                        case 4:
                            vr.value = ByteUtils.bytesToInt(dar);
                            break;
                    }
                }

                if (rc != null) {
                    ScheduleCommand sc = (ScheduleCommand) rc;
                    sc.status = p.status;
                    sc.response = vr;
                    return sc;
                } else {
                    // The placeholder carries an empty default schedule, so callers get the status
                    // and value but no schedule details.
                    Schedule s3 = new Schedule();
                    ScheduleData sd = new ScheduleData(s3);
                    ScheduleCommand sc = new ScheduleCommand(sd);
                    sc.opCodeSn = p.opCodeSn;
                    sc.status = p.status;
                    sc.response = vr;
                    return sc;
                }
            } else if (op == (byte) 0xd) {
                CommonResponse sr = new CommonResponse();
                sr.data = dar;

                if (rc != null) {
                    ModeCommand mc = (ModeCommand) rc;
                    mc.status = p.status;
                    mc.response = sr;
                    return mc;
                } else {
                    ModeData md = new ModeData((byte) -1);
                    ModeCommand mc = new ModeCommand(md);
                    mc.opCodeSn = p.opCodeSn;
                    mc.status = p.status;
                    mc.response = sr;
                    return mc;
                }
            } else if (op == 31) {
                // For opcodes 31, 34 and 35 the reply bytes are not decoded into the response.
                // Only the packet's status and sequence number are carried over, and the fallback
                // commands are built from zero, empty or default request data.
                SetConfigCommand b0 = null;

                if(rc != null) {
                    b0 = (SetConfigCommand) rc;
                } else {
                    ConfigData cd = new ConfigData(0, (byte)0, 0, false);
                    b0 = new SetConfigCommand(cd);
                }

                b0.response = new ConfigResponse();
                b0.status = p.status;
                b0.opCodeSn = p.opCodeSn;
                return b0;
            } else if(op == 34) {
                QueryInfoCommand b0 = null;
                if(rc != null) {
                    b0 = (QueryInfoCommand) rc;
                } else {
                    QueryInfoCommand.QueryInfoRequest  req = new QueryInfoCommand.QueryInfoRequest();
                    b0 = new QueryInfoCommand(req);
                }
                byte req = (dar != null && dar.length > 0) ? dar[0] : 0;
                b0.response = new QueryInfoCommand.QueryInfoResponse();
                b0.opCodeSn = p.opCodeSn;
                b0.status = p.status;
                return b0;
            } else if(op == 35) {
                SetNameCommand sn = null;
                if(rc != null) {
                   sn = (SetNameCommand) rc;
                } else {
                   SetNameCommand.SetNameRequest req = new SetNameCommand.SetNameRequest("");
                   sn = new SetNameCommand(req);
                }
                sn.response = new SetNameCommand.SetNameResponse();
                sn.status = p.status;
                sn.opCodeSn = p.opCodeSn;
                return sn;
            }
        }

        return null;
    }
}
