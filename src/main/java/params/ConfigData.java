/*
 * Parameter holder for command 31, filled only by its constructor.
 */
package params;

import protocol.packet.BaseParameter;

/** Setting of command 31. */
public class ConfigData extends BaseParameter {
    public int index;
    /**
     * type is a single byte, index and value are ints.
     */
    public byte type;
    public int value;
    public boolean enabled;

    public ConfigData(int index, byte type, int value, boolean enabled) {
        this.index = index;
        this.type = type;
        this.value = value;
        this.enabled = enabled;
    }
}
