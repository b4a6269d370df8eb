/*
 * Parses opcode 0xD5 packets into interval commands. A request carries no parameters and yields a
 * command holding only its sequence number. A reply is decoded into two integers, stored with the
 * raw bytes in an interval response, and attached to the matching pending command from the
 * session, or to a new command when none matches.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import app.command.timing.IntervalCommand;
import protocol.response.IntervalResponse;
import bt.util.ByteUtils;
import protocol.parser.DataParser;

public final class IntervalPacketParser implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        if(p == null) {
            return null;
        }

        final int op = p.opCode;

        if(op  != 0xD5) {
            return null;
        }

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            IntervalCommand cc2 = new IntervalCommand();
            cc2.opCodeSn = p.opCodeSn;
            return cc2;
        } else { //response
            CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);

            // The values 20 and 50 stand when the reply is too short: with fewer than two bytes
            // both are kept, with two to five bytes only the first is read, and the second is read
            // only when at least six bytes arrive.
            int[] getTimeoutIntervalSeq = {20, 50}; // default

            if(dar != null && dar.length > 1) {
                getTimeoutIntervalSeq[0] = ByteUtils.readValue(0, 2, dar);
                if(dar.length > 5) {
                    getTimeoutIntervalSeq[1] = ByteUtils.readValue(2, 4, dar);
                }
            }

            IntervalResponse rs = new IntervalResponse(getTimeoutIntervalSeq[0], getTimeoutIntervalSeq[1]);
            rs.data = dar;

            if(bc != null) {
                IntervalCommand cc = (IntervalCommand) bc;
                cc.response = rs;
                cc.status =  p.status;
                return cc;
            } else {
                IntervalCommand cc = new IntervalCommand();
                cc.opCodeSn = p.opCodeSn;
                cc.response = rs;
                cc.status =  p.status;
                return cc;
            }
        }
    }
}
