/*
 * Assembles a byte frame for the ring from the command's looked-up code, an optional ops byte and
 * the parameter bytes.
 */
package com.bumptech.glide.manager;

import commands.CommandLookup;
import sdk.cy.ring.part_data.ble.wristband.RingDataOpsType;
import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/** The ring's frame builder: [command code][ops code, when given][params]. Null when the command has no code. */
public final class RingFrameBuilder {
    public static byte[] buildFrame(RingCommandEnum command, RingDataOpsType ops, byte... params) {
        Integer code = CommandLookup.INSTANCE.codeOf(command);
        if (code == null) return null;
        int n = params == null ? 0 : params.length;
        // E.g. a code, an ops value and params {1, 2} give a four-byte frame; null or empty params
        // give the header alone.
        int head = ops == null ? 1 : 2;
        byte[] frame = new byte[head + n];
        // Only the low eight bits of the code and of ops.code survive the byte casts.
        frame[0] = (byte) (int) code;
        if (ops != null) frame[1] = (byte) ops.code;
        if (n > 0) System.arraycopy(params, 0, frame, head, n);
        return frame;
    }
}
