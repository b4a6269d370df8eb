/*
 * Parameter holder. The constructor does not set flags.
 */
package protocol.data;

import protocol.packet.BaseParameter;

/** Named setting of op code 0x16; bit 0 of flags asks for a confirmation. */
public class NamedConfig extends BaseParameter {
    public String name;
    public int timeout;
    /**
     * Starts at 0, so no confirmation is asked for unless bit 0 is set.
     */
    public int flags;

    public NamedConfig(String name, int timeout) {
        this.name = name;
        this.timeout = timeout;
    }
}
