/*
 * Lookup table, indexed by RingHealthEnum ordinal, that holds case numbers 1 to 4 for ordinals 0
 * to 3. Any other ordinal keeps the default 0. Each store is wrapped in its own try, so a failing
 * entry does not stop the others.
 */
package app.ring.data;

import sdk.cy.ring.part_data.enums.wristband.RingHealthEnum;

public final class RingHealthEnumMap {

    public static final int[] $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum = new int[RingHealthEnum.values().length];

    static {
        try {
            $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingHealthEnum[3] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
