/*
 * Handles opcode 0xd4, where requests carry nothing beyond a sequence number and replies carry a
 * device name. The name decoded from the reply is wrapped with the raw data in a name response.
 * That response is attached to the session's pending command for this device and sequence number,
 * or to a new command if none is pending.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import app.command.info.NameCommand;
import protocol.response.NameResponse;
import protocol.parser.DataParser;

public final class NamePacketParser implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {

        if(p == null) {
            return null;
        }

        final int op = p.opCode;

        if(op  != 0xd4) {
            return null;
        }

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            NameCommand cc = new NameCommand();
            cc.opCodeSn = p.opCodeSn;
            return cc;
        } else { //response
            CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);

            String name = "";

            // Exactly the first 32 bytes are decoded with the platform default charset. Replies
            // under 32 bytes give an empty name, and bytes past the 32nd are kept only in the raw
            // data.
            if(dar!= null && dar.length >= 32) {
                try {
                    name = new String(dar, 0, 32);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            NameResponse rs = new NameResponse(name);
            rs.data = dar;

            if(bc != null) {
                NameCommand cc = (NameCommand) bc;
                cc.response = rs;
                cc.status =  p.status;
                return cc;
            } else {
                NameCommand cc = new NameCommand();
                cc.opCodeSn = p.opCodeSn;
                cc.response = rs;
                cc.status = p.status;
                return cc;
            }
        }
    }
}
