/*
 * RingData carrying a result code that starts at 1, printed together with the command.
 */
package sdk.cy.ring.part_data.data.ring;

public class RingSetResult extends RingData {

    public int result = 1;

    @Override
    public final String toString() {
        return "RingSetResult{" +
                command +
                ",result=" + result +
                "} ";
    }
}
