/*
 * Parameter holder for command 29. The three values are kept exactly as given.
 */
package params;

import protocol.packet.BaseParameter;

/** Action of command 29 with its lengths. */
public class ActionParams extends BaseParameter {
    public byte action;
    public short length;
    /**
     * The widths differ: action is a byte, length a short and segmentLength an int.
     */
    public int segmentLength;

    public ActionParams(byte action, short length, int segmentLength) {
        this.action = action;
        this.length = length;
        this.segmentLength = segmentLength;
    }
}
