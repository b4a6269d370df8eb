/*
 * Both callbacks must be implemented: one per decoded RingData record and one per RingTimeout for
 * an unanswered command.
 */
package app.ring.listener;

import sdk.cy.ring.part_data.data.ring.RingData;
import sdk.cy.ring.part_data.data.ring.timeout.RingTimeout;

/** Receives each decoded ring record, and the commands the ring left unanswered. */
public interface DataListener {
    void onData(RingData ringData);

    void onTimeout(RingTimeout timeout);
}
