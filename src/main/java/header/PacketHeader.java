/*
 * Parameter carrying the MTU; flags is zero until set.
 */
package header;

import protocol.packet.BaseParameter;

/** MTU and flags a device states in op code 3. */
public class PacketHeader extends BaseParameter {
    public int mtu;
    public byte flags;

    public PacketHeader(int mtu) {
        this.mtu = mtu;
    }
}
