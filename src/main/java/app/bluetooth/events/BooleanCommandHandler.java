/*
 * Specialises CommandResponseHandler for Boolean results, pairing the given callback with a new
 * PacketDispatcher as the response parser.
 */
package app.bluetooth.events;

import app.ble.command.PacketDispatcher;

public final class BooleanCommandHandler extends CommandResponseHandler<Boolean> {

    public BooleanCommandHandler(com.jieli.jl_bt_ota.impl.b_2 callback) {
        super(callback, new PacketDispatcher());
    }

}
