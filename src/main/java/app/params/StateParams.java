/*
 * Single-field command parameter; index is stored without checks.
 */
package app.params;

import protocol.packet.BaseParameter;

/** Index of op code 0xF1. */
public class StateParams extends BaseParameter {
    public int index;

    public StateParams(int index) {
        this.index = index;
    }
}
