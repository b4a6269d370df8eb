/*
 * Single-field command parameter; mode is stored as given.
 */
package app.params;

import protocol.packet.BaseParameter;

/** Mode of op code 0xD0. */
public class ModeParams extends BaseParameter {
    public int mode;

    public ModeParams(int mode) {
        this.mode = mode;
    }
}
