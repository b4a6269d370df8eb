/*
 * Holds one name string next to the inherited command value, and prints both on one line.
 */
package sdk.cy.ring.part_data.data.ring.name;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 蓝牙名称
 */

public class RingRealName extends RingData {

    public String realName;

    @Override
    public final String toString() {
        // The inherited command value is printed right after the opening brace with no key, then
        // the quoted name, and a trailing space follows the closing brace.
        return new StringBuilder()
                .append("RingRealName{")
                .append(command)
                .append(",realName='")
                .append(realName)
                .append('\'')
                .append("} ")
                .toString();
    }
}
