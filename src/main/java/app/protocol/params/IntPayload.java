/*
 * Parameter of one int, stored as given.
 */
package app.protocol.params;

import protocol.packet.BaseParameter;

/** Value of command 193. */
public class IntPayload extends BaseParameter {
    public int value;

    public IntPayload(int value) {
        this.value = value;
    }
}
