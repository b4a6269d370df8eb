/*
 * One-int parameter holder for command 24.
 */
package params;

import protocol.packet.BaseParameter;

/** Value of command 24. */
public class LegacyConfigData extends BaseParameter {
    public int value;

    public LegacyConfigData(int value) {
        this.value = value;
    }
}
