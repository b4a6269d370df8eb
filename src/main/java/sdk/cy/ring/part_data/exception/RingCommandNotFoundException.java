/*
 * Checked exception for a missing ring command, carrying only a message.
 */
package sdk.cy.ring.part_data.exception;

public class RingCommandNotFoundException extends Exception{

    public RingCommandNotFoundException(String msg) {
        super(msg) ;
    }
}
