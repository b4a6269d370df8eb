/*
 * Handles opcode 2 packets as version commands. A request yields a bare command with the packet's
 * sequence number. A reply becomes a version response holding the raw bytes and, when present, a
 * decoded version number. That response is attached to the matching pending command from the
 * session, or to a new command.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import app.command.info.VersionCommand;
import protocol.response.VersionResponse;
import bt.util.ByteUtils;
import protocol.parser.DataParser;

public final class StatusPacketParser implements DataParser {
    @Override
    public final CommandBase parse(BluetoothDevice dev, BasePacket p) {
        if(p == null) {
            return null;
        }

        final int op = p.opCode;

        if(op  != 2) {
            return null;
        }

        byte[] dar = p.paramData;

        if (p.type == 1) {//request
            VersionCommand cc2 = new VersionCommand();
            cc2.opCodeSn = p.opCodeSn;
            return cc2;
        } else { //response
            CommandBase bc = BluetoothSession.getInstance().findCommand(dev, p.opCode, p.opCodeSn);

            VersionResponse vr = new VersionResponse();
            vr.data = dar;

            // The version comes from the first four bytes through bytesToInt. Shorter replies
            // leave it as the response was constructed, and bytes after the fourth are kept only
            // in the raw data.
            if(dar != null && dar.length >= 4) {
                byte[] bytes0 = new byte[4];
                System.arraycopy(dar, 0, bytes0, 0, 4);
                vr.version = ByteUtils.bytesToInt(bytes0);
            }

            if(bc != null) {
                VersionCommand cc = (VersionCommand) bc;
                cc.status =  p.status;
                cc.response = vr;
                return cc;
            } else {
                VersionCommand cc = new VersionCommand();
                cc.opCodeSn = p.opCodeSn;
                cc.status = p.status;
                cc.response = vr;
                return cc;
            }
        }
    }
}
