package sdk.cy.ring.part_data.data.ring.timeout;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingTimeout extends RingData {

    /**
     * Stays 0 until assigned. This class fixes no unit for it.
     */
    public int duration ;
    /** The code of the command left unanswered. */
    public int code;
}
