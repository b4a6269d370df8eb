/*
 * Handles TTS packets with opcodes 0x0F, 0x10 and 0x11 and returns null for any other opcode. A
 * type 1 packet becomes a fresh TtsStartCommand or TtsStopCommand, or a generic CommandBase for
 * 0x11, and none of these reads the payload. Any other type is a reply: one CommonResponse holding
 * the raw payload is attached, with the status, to the command BluetoothSession holds for this
 * device, opcode and sequence number, or to a new one.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.command2.TtsStartCommand;
import app.command2.TtsStopCommand;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/**
 * TTS命令消息处理
 */
public final class TtsCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        int opCode = packet.opCode;
        if (opCode != 0x0F && opCode != 0x10 && opCode != 0x11) return null;
        if (packet.type == 1) {
            switch (opCode) {
                case 0x0F: {
                    TtsStartCommand cmdBean = new TtsStartCommand();
                    cmdBean.opCodeSn = packet.opCodeSn;
                    return cmdBean;
                }

                case 0x10: {
                    TtsStopCommand cmdBean = new TtsStopCommand();
                    cmdBean.opCodeSn = packet.opCodeSn;
                    return cmdBean;
                }

                case 0x11: {
                    // 0x11 has no dedicated class here, so a plain CommandBase is built from the
                    // opcode, a name and 0.
                    CommandBase cmd = new CommandBase(opCode, "PushStartTtsCmd", 0);
                    cmd.opCodeSn = packet.opCodeSn;
                    return cmd;
                }
            }
        } else {
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, opCode, packet.opCodeSn);
            CommonResponse res = new CommonResponse();
            res.data = packet.paramData;
            // A 0x11 reply has no case, so it leaves the switch and returns null.
            switch (opCode) {
                case 0x0F: {
                    TtsStartCommand cmdBean;
                    // A matched command keeps its own opCodeSn; only a newly built one takes it
                    // from the packet.
                    if (dic != null) {
                        cmdBean = (TtsStartCommand) dic;
                    } else {
                        cmdBean = new TtsStartCommand();
                        cmdBean.opCodeSn = packet.opCodeSn;
                    }
                    cmdBean.status = packet.status;
                    cmdBean.response = res;
                    return cmdBean;
                }

                case 0x10: {
                    TtsStopCommand cmdBean;
                    if (dic != null) {
                        cmdBean = (TtsStopCommand) dic;
                    } else {
                        cmdBean = new TtsStopCommand();
                        cmdBean.opCodeSn = packet.opCodeSn;
                    }
                    cmdBean.status = packet.status;
                    cmdBean.response = res;
                    return cmdBean;
                }
            }
        }
        return null;
    }
}
