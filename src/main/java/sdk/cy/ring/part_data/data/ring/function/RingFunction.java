/*
 * RingData describing which features a ring supports. It holds a platform number, a resolution
 * number and a set of boolean flags, each with a default until it is set.
 */
package sdk.cy.ring.part_data.data.ring.function;

import sdk.cy.ring.part_data.data.ring.RingData;

public class RingFunction extends RingData {
    /**
     * devicePlatform defaults to 0.
     */
    public int devicePlatform;
    /**
     * Only distance starts true in this declaration; dial, sleep, bp, bo and temp default to
     * false.
     */
    public boolean dial, sleep, bp, bo, temp, distance = true;
    /**
     * sportRecord and calorie default to true; customDial defaults to false.
     */
    public boolean sportRecord = true, calorie = true, customDial = false;
    public boolean moreScreenLive = false, contactSync = false, jxBtSppConn = false;
    /**
     * deviceResolution defaults to 360 unless it is overwritten.
     */
    public int deviceResolution = 360;
    // supported new sport mode
    public boolean isNewSportMode = false;
    /**
     * Every flag from here down starts false and stays so until it is set explicitly.
     */
    public boolean isCardCenter = false;
    public boolean isNewSportModeMoreThan255 = false;
    public boolean isSupportBleMusicControl = false;
    public boolean isSupportAutoReplySms = false;
    public boolean isSupportGsensorGame = false;
    public boolean isSupportSleepDetailData = false;
    public boolean isHealthMeasureRecord = false;
    public boolean isSupportKakaoTelegramDiscordViber = false;

    @Override
    public final String toString() {
        // Lists every field in declaration order. The last one is printed under the label
        // iskaKaoTelegramDiscordViber, so log searches must use that spelling.
        return "RingFunction{" +
                "devicePlatform=" + devicePlatform +
                ", dial=" + dial +
                ", sleep=" + sleep +
                ", bp=" + bp +
                ", bo=" + bo +
                ", temp=" + temp +
                ", distance=" + distance +
                ", sportRecord=" + sportRecord +
                ", calorie=" + calorie +
                ", customDial=" + customDial +
                ", moreScreenLive=" + moreScreenLive +
                ", contactSync=" + contactSync +
                ", jxBtSppConn=" + jxBtSppConn +
                ", deviceResolution=" + deviceResolution +
                ", isNewSportMode=" + isNewSportMode +
                ", isCardCenter=" + isCardCenter +
                ", isNewSportModeMoreThan255=" + isNewSportModeMoreThan255 +
                ", isSupportBleMusicControl=" + isSupportBleMusicControl +
                ", isSupportAutoReplySms=" + isSupportAutoReplySms +
                ", isSupportGsensorGame=" + isSupportGsensorGame +
                ", isSupportSleepDetailData=" + isSupportSleepDetailData +
                ", isHealthMeasureRecord=" + isHealthMeasureRecord +
                ", iskaKaoTelegramDiscordViber=" + isSupportKakaoTelegramDiscordViber +
                '}';
    }
}
