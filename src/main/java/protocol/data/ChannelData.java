/*
 * Parameter holder. The constructor sets only the channel and state.
 */
package protocol.data;

import protocol.packet.BaseParameter;

/** Channel request of op code 0xE: channel, state and the bytes after them. */
public class ChannelData extends BaseParameter {
    public byte channel;
    public byte state;
    /**
     * Null until a caller assigns it.
     */
    public byte[] payload;

    public ChannelData(byte channel, byte state) {
        this.channel = channel;
        this.state = state;
    }
}
