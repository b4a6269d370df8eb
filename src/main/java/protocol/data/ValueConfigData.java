/*
 * One-int parameter holder.
 */
package protocol.data;

import protocol.packet.BaseParameter;

/** Value setting of op code 0x17. */
public class ValueConfigData extends BaseParameter {
    public int value;

    public ValueConfigData(int value) {
        this.value = value;
    }
}
