/*
 * Turns an incoming BasePacket for one of four opcodes into a CommandBase that the caller can
 * deliver. Replies are matched to the command that was sent through BluetoothSession.findCommand,
 * keyed by device, opcode and sequence number. The parsed status and payload are then written onto
 * that stored object. Notifications, and version or config packets, instead get a fresh response
 * object that carries the packet's sequence number. Packets with an error status and type 0, or
 * with no payload, only get their status copied onto the stored command.
 */
package app.ble.parse;

import android.bluetooth.BluetoothDevice;
import app.ble.bond.BluetoothSession;
import protocol.parser.DataParser;
import protocol.packet.BasePacket;
import protocol.packet.CommandBase;
import response.CommandResponse;
import response.ConfigResponse;
import response.StatusResponse;
import response.VersionResponse;
import bt.util.ByteUtils;

public final class PacketParser implements DataParser {

    @Override
    public final CommandBase parse(BluetoothDevice device, BasePacket basePacket) {
        final byte[] dataBuf = basePacket.paramData; // data字段

        // Error path: returns the stored command with the nonzero status, or null when nothing is
        // pending for this opcode and sequence number.
        if (basePacket.status != 0 && basePacket.type == 0) {
            CommandBase ack = BluetoothSession.getInstance().findCommand(device, basePacket.opCode, basePacket.opCodeSn);
            if (ack != null) {
                ack.status = basePacket.status;
            }
            return ack;
        }

        // A non-empty payload is dispatched by opcode; a null or empty one takes the status-only
        // path at the bottom.
        if (dataBuf != null && dataBuf.length != 0) {
            switch (basePacket.opCode) {
                case 0xA0:
                    if (basePacket.type == 1) { // 通知
                        // Type 1 needs at least five bytes: four for the size value read at offset
                        // 0 and one flags byte. The rest is copied out, so a 12-byte buffer leaves
                        // 7 bytes of data.
                        if (dataBuf.length < 5) {
                            return null;
                        }
                        int mtu_size = ByteUtils.readValue(0, 4, dataBuf);
                        final byte mtu_flags = dataBuf[4];
                        final byte[] data = new byte[dataBuf.length - 5];
                        System.arraycopy(dataBuf, 5, data, 0, data.length);

                        CommandResponse.CommandPayload payload = new CommandResponse.CommandPayload(data, mtu_size, mtu_flags);
                        // hasResponse equal to 1 selects response kind 2; anything else selects
                        // kind 1.
                        int ty = basePacket.hasResponse == 1 ? 2 : 1;
                        CommandResponse response = new CommandResponse(ty, payload);
                        response.opCodeSn = basePacket.opCodeSn;
                        return response;
                    } else {
                        final CommandBase cmdItem = BluetoothSession.getInstance().findCommand(device, basePacket.opCode, basePacket.opCodeSn);
                        // Other types are replies: with no matching command, or fewer than the two
                        // leading bytes, null is returned.
                        if (cmdItem != null && dataBuf.length >= 2) {
                            byte[] data = new byte[dataBuf.length - 2];
                            System.arraycopy(dataBuf, 2, data, 0, data.length);
                            final byte vcmd = dataBuf[0];
                            final byte updm = dataBuf[1];
                            CommandResponse.ExtendedPayload payload = new CommandResponse.ExtendedPayload(vcmd, updm, data);
                            // The data field is then replaced with the whole buffer, so it also
                            // holds the two leading bytes.
                            payload.data = dataBuf;
                            payload.xmOpCode = basePacket.xmOpCode;

                            // The stored command must be a CommandResponse, or this cast throws
                            // ClassCastException.
                            CommandResponse ack = (CommandResponse) cmdItem;
                            ack.status = basePacket.status;
                            ack.response = payload; // 回调解析结果
                            return ack;
                        } else {
                            return null;
                        }
                    }
                case 0xA1:
                    CommandBase cmdItem = BluetoothSession.getInstance().findCommand(device, basePacket.opCode, basePacket.opCodeSn);
                    StatusResponse statusResponse;
                    // Without a pending command, a new StatusResponse with an empty payload is
                    // made, so a status packet always yields a result.
                    if (cmdItem == null) {
                        StatusResponse.StatusPayload<?> payload = new StatusResponse.StatusPayload<Object>(null);
                        statusResponse = new StatusResponse(payload);
                        statusResponse.opCodeSn = basePacket.opCodeSn;
                    } else {
                        statusResponse = (StatusResponse) cmdItem;
                    }
                    statusResponse.status = basePacket.status;
                    final byte command_requested = dataBuf[0];
                    byte state_expecting;
                    if (dataBuf.length > 1) {
                        state_expecting = dataBuf[1];
                    }
                    StatusResponse.StatusInfo stateInf = new StatusResponse.StatusInfo();
                    statusResponse.response = stateInf; // 回调解析结果
                    return statusResponse;
                case 0xA2:
                    // Version and config packets always build new objects and are never matched
                    // against pending commands.
                    VersionResponse.VersionPayload payload = new VersionResponse.VersionPayload(dataBuf);
                    VersionResponse versionResponse = new VersionResponse(payload);
                    versionResponse.opCodeSn = basePacket.opCodeSn;
                    return versionResponse;
                case 0xA3:
                    ConfigResponse.ConfigPayload configPayload = new ConfigResponse.ConfigPayload(dataBuf);
                    ConfigResponse configResponse = new ConfigResponse(configPayload);
                    configResponse.opCodeSn = basePacket.opCodeSn;
                    return configResponse;
            }
        } else {
            CommandBase cmdItem = BluetoothSession.getInstance().findCommand(device, basePacket.opCode, basePacket.opCodeSn);
            if (cmdItem != null) {
                cmdItem.status = basePacket.status;
            }
            return cmdItem;
        }
        // Any other opcode with a payload yields null.
        return null;
    }
}
