/*
 * Turns a packet with opcode 0x0B into a DisplayCommand. A type 1 packet yields a new command
 * whose PairParams come from the first two payload bytes. Any other type is treated as a reply:
 * status and payload go onto the command BluetoothSession holds for this device, opcode and
 * sequence number, or onto a blank placeholder when none is found.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.command.DisplayCommand;
import app.params.PairParams;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;

/**
 * 操作码 0x0B 的消息处理
 */
public final class DisplayCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        if (packet.opCode != 0x0B) return null;
        byte[] data = packet.paramData;
        if (packet.type == 1) {
            int r = 0x00;
            int g = 0x00;
            // Both bytes are needed; with fewer, r and g stay 0. Masking gives 0..255, so {0xFF,
            // 0x10} yields r=255 and g=16.
            if (data != null && 1 < data.length) {
                r = data[0] & 0xff;
                g = data[1] & 0xff;
            }
            PairParams cmdBean = new PairParams(r, g);
            DisplayCommand cmd = new DisplayCommand(cmdBean);
            cmd.opCodeSn = packet.opCodeSn;
            return cmd;
        } else {
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, packet.opCode, packet.opCodeSn);
            CommonResponse res = new CommonResponse();
            res.data = data;
            if (dic != null) {
                DisplayCommand cmd = (DisplayCommand) dic;
                cmd.status = packet.status;
                cmd.response = res;
                return cmd;
            }

            // No pending command matched, so a placeholder carries the status and payload; only
            // here is opCodeSn copied from the packet.
            DisplayCommand cmd = new DisplayCommand(new PairParams(0x00, 0x00));
            cmd.opCodeSn = packet.opCodeSn;
            cmd.status = packet.status;
            cmd.response = res;
            return cmd;
        }
    }
}
