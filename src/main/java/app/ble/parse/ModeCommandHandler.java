/*
 * Turns a packet with opcode 0xD0 into a ModeCommand. A type 1 packet becomes a new command
 * holding the first payload byte as its mode. Any other type is a reply whose status and raw
 * payload go onto the command BluetoothSession finds for this device, opcode and sequence number,
 * or onto a placeholder with mode 0.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.command.ModeCommand;
import app.params.ModeParams;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/**
 * 操作码 0xD0 的消息处理
 */
public final class ModeCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        if (packet.opCode != 0xD0) return null;
        byte[] data = packet.paramData;
        if (packet.type == 1) {
            int mode = 0;
            // An empty or null payload leaves mode 0; the mask makes 0x80 read as 128, not -128.
            if (data != null && 0 < data.length) {
                mode = data[0] & 0xff;
            }
            ModeParams cmdBean = new ModeParams(mode);
            ModeCommand cmd = new ModeCommand(cmdBean);
            cmd.opCodeSn = packet.opCodeSn;
            return cmd;
        } else {
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, packet.opCode, packet.opCodeSn);
            CommonResponse res = new CommonResponse();
            res.data = data;
            if (dic != null) {
                ModeCommand cmd = (ModeCommand) dic;
                cmd.status = packet.status;
                cmd.response = res;
                return cmd;
            }

            ModeCommand cmd = new ModeCommand(new ModeParams(0));
            cmd.opCodeSn = packet.opCodeSn;
            cmd.status = packet.status;
            cmd.response = res;

            return cmd;
        }
    }
}
