/*
 * A plain holder with one public String field that stays null until a caller assigns it; the class
 * declares no methods of its own.
 */
package sdk.cy.ring.part_data.data.ring.name;

import sdk.cy.ring.part_data.data.ring.RingData;

/**
 * 蓝牙广播名称
 */

public class RingAdvName extends RingData {

    public String advName;
}
