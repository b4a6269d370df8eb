/*
 * Subclasses supply both the op code and the payload for one write.
 */
package protocol;

/** A request written to the device: its op code and payload. */
public abstract class WriteListener {
    public abstract byte[] getPayload();

    public abstract short getOpcode();
}
