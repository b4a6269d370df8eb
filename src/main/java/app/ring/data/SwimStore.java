/*
 * Holds one shared RingSwim reference, null until assigned, through the static instance.
 */
package app.ring.data;

import java.util.ArrayList;

import sdk.cy.ring.part_data.data.ring.swim.RingSwim;

public final class SwimStore {

    public static SwimStore instance = new SwimStore();

    public RingSwim swim;

    public SwimStore() {
        new ArrayList<>();
        swim = null;
    }

}
