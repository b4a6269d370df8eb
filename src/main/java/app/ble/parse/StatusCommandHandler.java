/*
 * Turns a packet with opcode 0xF1 into a StatusCommand. A type 1 packet becomes a new command
 * whose index is the first payload byte. Any other type is a reply: its status and an IndexInfo
 * built from the payload go onto the pending command found through BluetoothSession, or onto a
 * placeholder with index 0.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;

import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import app.params.StateParams;
import app.response.IndexInfo;
import app.status.StatusCommand;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;

/**
 * 操作码 0xF1 的消息处理
 */
public final class StatusCommandHandler implements DataParser {
    @Override
    public CommandBase parse(BluetoothDevice device, BasePacket packet) {
        if (packet == null) return null;
        if (packet.opCode != 0xF1) return null;
        byte[] data = packet.paramData;
        if (packet.type == 1) {
            int index = 0;
            if (data != null && 0 < data.length) {
                index = data[0] & 0xff;
            }
            StateParams cmdBean = new StateParams(index);
            StatusCommand cmd = new StatusCommand(cmdBean);
            cmd.opCodeSn = packet.opCodeSn;
            return cmd;
        } else {
            CommandBase dic = BluetoothSession.getInstance().findCommand(device, packet.opCode, packet.opCodeSn);
            // -1 marks a reply with no payload, so it cannot be mistaken for index 0; a byte that
            // is present reads as 0..255.
            int index = -1;
            if (data != null && 0 < data.length) {
                index = data[0] & 0xff;
            }
            IndexInfo res = new IndexInfo(index);
            res.data = data;
            if (dic != null) {
                StatusCommand cmd = (StatusCommand) dic;
                cmd.status = packet.status;
                cmd.response = res;
                return cmd;
            }

            StatusCommand cmd = new StatusCommand(new StateParams(0));
            cmd.opCodeSn = packet.opCodeSn;
            cmd.status = packet.status;
            cmd.response = res;
            return cmd;
        }
    }
}
