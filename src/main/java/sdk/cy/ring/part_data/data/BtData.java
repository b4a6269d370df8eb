/*
 * Empty serializable base type for Bluetooth data objects; subclasses add the fields.
 */
package sdk.cy.ring.part_data.data;

import java.io.Serializable;

public class BtData implements Serializable {
}
