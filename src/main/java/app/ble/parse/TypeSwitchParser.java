/*
 * One parser covering two opcode families, chosen by the kind fixed at construction. Kind 0
 * handles the configuration opcodes 0x16, 0x17 and 0x18, and every other kind handles only the
 * counter opcode 0xD8. In each family a request (type 1) is decoded into a new command. Any other
 * packet type is taken as a reply, matched through the session to the pending command for the
 * device, opcode and sequence number, or given a new placeholder command when none is pending. The
 * single result variable is returned at the end.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import app.command2.LegacyConfigCommand;
import app.command2.NamedConfigCommand;
import app.command2.ValueConfigCommand;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;
import params.LegacyConfigData;
import protocol.data.NamedConfig;
import protocol.data.ValueConfigData;
import protocol.response.NamedConfigResponse;
import protocol.response.ValueConfigResponse;
import app.command.device.CounterCommand;
import bt.util.ByteUtils;
import protocol.parser.DataParser;

import java.nio.charset.StandardCharsets;

@Deprecated
public final class TypeSwitchParser implements DataParser {
    /**
     * Because the switch has only case 0 and a default, any other value, such as 1 or -5, selects
     * the counter handling.
     */
    public final int kind;

    public TypeSwitchParser(int kind) {
        this.kind = kind;
    }

    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        CommandBase c2 = null;

        switch (kind) {
            case 0: {
                // The null check sits inside each case, so a null packet returns null whatever the
                // kind.
                if (p == null) return null;

                final int op = p.opCode;

                if(op != 0x16 && op != 0x17 && op != 0x18) {
                    return null;
                }

                byte[] dar = p.paramData;

                if (p.type == 1) {//request
                    if (op == 0x16) {
                        byte flags = 0;
                        int timeout = 0;
                        String name = "";

                        // Parsing needs at least six bytes. Byte 0 holds the flags, the timeout is
                        // read with readValue from the bytes before byte 5, and everything from
                        // byte 5 on is decoded as UTF-8 for the name, so a parsed name is never
                        // empty. Shorter input keeps flags 0, timeout 0 and an empty name.
                        if (dar != null && dar.length > 5) {
                            flags = dar[0];
                            timeout = ByteUtils.readValue(1, 4, dar);
                            name = new String(dar,  5 ,dar.length - 5, StandardCharsets.UTF_8);
                        }

                        NamedConfig cc1 = new NamedConfig(name, timeout);

                        // Only bit 0 of the received flags is carried over: when it is set in the
                        // packet it is set on the config, and otherwise it is cleared. Received
                        // flags 0x03, for example, set bit 0 only.
                        boolean needConfirm = ((flags & 0x1) == 0x1);
                        if(needConfirm) {
                            cc1.flags |= 0x1;
                        } else {
                            cc1.flags &= 0xFE;
                        }

                        NamedConfigCommand c1 = new NamedConfigCommand(cc1);
                        c1.opCodeSn = p.opCodeSn;

                        c2 = c1;
                    } else if (op == 0x17) {
                        int b = 0;

                        // The byte is read unsigned, so 0xF0 becomes 240 instead of -16; no data
                        // gives 0.
                        if (dar != null && dar.length > 0) {
                            b = dar[0] & 0xff;
                        }

                        ValueConfigData cc2 = new ValueConfigData(b);
                        ValueConfigCommand c2_ = new ValueConfigCommand(cc2);
                        c2_.opCodeSn = p.opCodeSn;

                        c2 = c2_;
                    } else if(op == 0x18) {
                        int b =  0;

                        if (dar != null && dar.length > 0) {
                            b = dar[0] & 0xff;
                        }

                        LegacyConfigData cc2 = new LegacyConfigData(b);
                        LegacyConfigCommand c2_ = new LegacyConfigCommand(cc2);
                        c2_.opCodeSn = p.opCodeSn;

                        c2 = c2_;
                    }
                } else { //response
                    // The lookup uses the same opcode that picks the branch below. Each cast
                    // therefore expects the session to hold a command of the matching class under
                    // that opcode.
                    CommandBase bc = BluetoothSession.getInstance().findCommand(dev, op, p.opCodeSn);

                    if (op == 0x16) {
                        NamedConfigResponse vr = new NamedConfigResponse();
                        vr.data = dar;

                        if (bc != null) {
                            NamedConfigCommand cc = (NamedConfigCommand) bc;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        } else {
                            // Placeholders get fixed default data ("./" and 0 here, and zero for
                            // the other two opcodes). A reply with no pending command still comes
                            // back as a typed command carrying the status and raw bytes.
                            NamedConfig cd = new NamedConfig("./", 0);
                            NamedConfigCommand cc = new NamedConfigCommand(cd);
                            cc.opCodeSn = p.opCodeSn;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        }

                    } else if (op == 0x17) {
                        byte b = -1;

                        if (dar != null && dar.length > 0) {
                            b = dar[0];
                        }

                        ValueConfigResponse vr = new ValueConfigResponse();
                        vr.data = dar;

                        if (bc != null) {
                            ValueConfigCommand cc = (ValueConfigCommand) bc;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        } else {
                            ValueConfigData cd = new ValueConfigData((byte) 0);
                            ValueConfigCommand cc = new ValueConfigCommand(cd);
                            cc.opCodeSn = p.opCodeSn;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        }
                    } else if (op == 0x18) {
                        CommonResponse vr = new CommonResponse();
                        vr.data = dar;

                        if (bc != null) {
                            LegacyConfigCommand cc = (LegacyConfigCommand) bc;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        } else {
                            LegacyConfigData cd = new LegacyConfigData(0);
                            LegacyConfigCommand cc = new LegacyConfigCommand(cd);
                            cc.opCodeSn = p.opCodeSn;
                            cc.status = p.status;
                            cc.response = vr;
                            c2 = cc;
                        }

                    }
                }
            }
            // Without this break, control would fall into the counter case, whose opcode check
            // returns null for every config packet.
            break;
            default: { //counter
                if (p == null) return null;

                final int op = p.opCode;

                if(op != 0xD8) {
                    return null;
                }

                byte[] dar = p.paramData;
                int v1 = 0;

                if (p.type == 1) {//request
                    // The counter value is read from the first four bytes only when at least four
                    // arrive; otherwise the command is built with 0.
                    if(dar != null && dar.length >= 4) {
                        v1 = ByteUtils.readValue(0,4, dar);
                    }

                    CounterCommand cc2 = new CounterCommand(v1);
                    cc2.opCodeSn = p.opCodeSn;
                    c2 = cc2;
                } else { //response
                    CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);

                    CommonResponse response = new CommonResponse();
                    response.data = dar;

                    CounterCommand cmdResp = null;

                    if (bc == null) {
                        // In the reply path v1 is never read from the data, so a placeholder
                        // counter command always carries 0.
                        CounterCommand tmpCommand = new CounterCommand(v1);
                        cmdResp = tmpCommand;
                    } else {
                        cmdResp = (CounterCommand) bc;
                    }
                    cmdResp.response = response;
                    cmdResp.opCodeSn = p.opCodeSn;
                    cmdResp.status = p.status;

                    c2 = cmdResp;
                }
            }
        }

        return c2;
    }
}
