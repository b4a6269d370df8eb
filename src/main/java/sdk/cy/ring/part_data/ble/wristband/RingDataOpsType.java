package sdk.cy.ring.part_data.ble.wristband;

/**
 * Codes are not unique: CARD_DELETE and READ both use 1.
 */
public enum RingDataOpsType {
    CARD_GET(0), CARD_DELETE(1),
    READ(1),
    WRITE(2),
    RESET(3),
    SPORT_SUMMARY(41),
    SPORT_DETAIL(43),
    AUTO_REPLY_SMS_ENABLE_SET(4),//set auto reply message enable or disable
    AUTO_REPLY_SMS_ENABLE_GET(5);//get auto reply message enable state

    public int code;

    RingDataOpsType(int code) {
        this.code = code;
    }

    /**
     * Maps only 1 to READ and 2 to WRITE. Every other code, including ones declared above, yields
     * null.
     */
    public static RingDataOpsType fromCode(int code) {
        switch (code) {
            case 1:
                return READ;
            case 2:
                return WRITE;
            default:
                return null;

        }
    }
}
