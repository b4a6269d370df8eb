/*
 * Command parameter with two ints; values beyond one byte are not checked here.
 */
package app.params;

import protocol.packet.BaseParameter;

/** Two values of the display command, each one byte. */
public class PairParams extends BaseParameter {
    public int first;
    public int second;

    public PairParams(int first, int second) {
        this.first = first;
        this.second = second;
    }
}
