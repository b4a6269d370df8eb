/*
 * Parameter holder for a single byte.
 */
package protocol.data;

import protocol.packet.BaseParameter;

/** Mode of op code 0xD. */
public class ModeData extends BaseParameter {
    public byte mode;

    public ModeData(byte mode) {
        this.mode = mode;
    }
}
