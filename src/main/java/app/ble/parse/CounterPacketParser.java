/*
 * Handles opcode 0xD9 packets as status commands. A request becomes a new command carrying only
 * its sequence number. For a reply, the raw parameter bytes are wrapped in a status response and
 * attached to the pending command the session holds for this device, opcode and sequence number,
 * or to a new command when none is found. The status and sequence number are copied from the
 * packet either way.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import app.command.device.StatusCommand;
import protocol.parser.DataParser;

public final class CounterPacketParser implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        CommandBase c2 = null;

        if(p == null) {
            return null;
        }

        final int op = p.opCode;

        if(op  != 0xD9) {
            return null;
        }

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            StatusCommand cc2 = new StatusCommand();
            cc2.opCodeSn = p.opCodeSn;
            c2 = cc2;
        } else { //response
            CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);

            StatusCommand.StatusResponse  response= new  StatusCommand.StatusResponse();

            // Replies shorter than two bytes leave the response data unset; longer ones keep the
            // whole array, not just its first two bytes.
            if(dar != null && dar.length >= 2) {
                response.data = dar;

                byte channelNum = dar[0];
                byte timeDiv10 = dar[1];

                if(dar.length - 2 > 0) {
                    byte[] extra = new byte[dar.length - 2];
                    System.arraycopy(dar, 2, extra, 0, extra.length);
                }
            }

            StatusCommand cmdResp = null;

            if (bc == null) {
                cmdResp = new StatusCommand();
            } else {
                cmdResp = (StatusCommand) bc;
            }

            cmdResp.response = response;
            cmdResp.opCodeSn = p.opCodeSn;
            cmdResp.status = p.status;

            c2 = cmdResp;
        }

        return c2;
    }
}
