/*
 * Turns packets with opcode 0xe into channel commands. A request (type 1) is unpacked into a new
 * command from its parameter bytes; any other type is treated as a reply, which is matched through
 * the session to the pending command for this device, opcode and sequence number and attached to
 * it, or to a fresh placeholder when none is pending.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import protocol.packet.CommonResponse;
import protocol.data.ChannelData;
import app.command.device.ChannelCommand;
import protocol.parser.DataParser;

public final class ChannelPacketParser implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        if(p == null) {
            return null;
        }

        final int op = p.opCode;

        if(op  != 0xe) {
            return null;
        }

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            byte cr = -1;
            byte cs = -1;
            byte[] bytes0 = new byte[0];

            // Fewer than two bytes leaves both fields at -1 and the payload empty; for example
            // bytes {5, 7, 1, 2} give fields 5 and 7 and payload {1, 2}.
            if(dar!= null && dar.length > 1) {
                cr = dar[0];
                cs = dar[1];

                if(dar.length > 2) {
                    bytes0 = new byte[dar.length - 2];
                    System.arraycopy(dar, 2, bytes0, 0, bytes0.length);
                }
            }

            ChannelData cd = new ChannelData(cr, cs);
            cd.payload = bytes0;
            ChannelCommand cc = new ChannelCommand(cd);
            cc.opCodeSn = p.opCodeSn;
            return cc;
        } else { //response
            CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);
            CommonResponse vr = new CommonResponse();
            vr.data = dar;

            if(bc != null) {
                ChannelCommand cc = (ChannelCommand) bc;
                cc.status =  p.status;
                cc.response = vr;
                return cc;
            } else {
                // The placeholder uses -1 for both fields, the same values a too-short request
                // gets.
                ChannelData cd = new ChannelData((byte)-1, (byte)-1);
                ChannelCommand cc = new ChannelCommand(cd);
                cc.opCodeSn = p.opCodeSn;
                cc.status = p.status;
                cc.response = vr;
                return cc;
            }
        }
    }
}
