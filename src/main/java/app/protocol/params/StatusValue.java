/*
 * Parameter of one int, stored as given.
 */
package app.protocol.params;

import protocol.packet.BaseParameter;

/** Status of command 196. */
public class StatusValue extends BaseParameter {
    public int value;

    public StatusValue(int value) {
        this.value = value;
    }
}
