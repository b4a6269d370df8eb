/*
 * Builds, once at class load, the table a switch over RingCommandEnum reads: each listed command's
 * ordinal points to its case label, and every command not listed keeps 0, which matches no case.
 */
package app.ring.ble2;

import sdk.cy.ring.part_data.enums.wristband.RingCommandEnum;

/** Case labels of RingCommandUtils.handleCommand, indexed by RingCommandEnum ordinal; 0 matches no label. */
public final class RingCommandMapping {
    public static final int[] $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum = new int[RingCommandEnum.values().length];

    static {
        // A command's index in this array is its label, so DEVICE_BATTERY at index 10 stores 10;
        // null slots are labels that no command takes.
        RingCommandEnum[] byLabel = {null, RingCommandEnum.EXT_READ_FIRMWARE, RingCommandEnum.EXT_REQ_MTU,
                RingCommandEnum.START_SYNC_DATA, RingCommandEnum.DEVICE_TYPE, RingCommandEnum.DEVICE_REAL_NAME,
                RingCommandEnum.DATE_TIME, null, null, null, RingCommandEnum.DEVICE_BATTERY, RingCommandEnum.TOTAL_SPORT,
                RingCommandEnum.PART_SPORT, null, RingCommandEnum.DEVICE_FUNCTION, RingCommandEnum.PART_SLEEP,
                RingCommandEnum.STOP_SYNC_DATA, RingCommandEnum.TIMING_HR, RingCommandEnum.TIMING_DATA};
        for (int label = 1; label < byLabel.length; label++) {
            if (byLabel[label] != null) $SwitchMap$sdk$cy$ring$part_data$enums$wristband$RingCommandEnum[byLabel[label].ordinal()] = label;
        }
    }
}
