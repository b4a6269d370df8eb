/*
 * A mutable bag of public fields with no logic. Numbers start at zero, flags at false and version
 * empty, so treat an unset instance as no data rather than as real zeros.
 */
package status;

/** Device information and today's activity figures that the device layer posts to the pages. */
public class DeviceInfoData {
    public String version = "";
    public int battery;
    public int status;
    public int deviceType;
    public int chargingState;
    public int flags;
    public boolean connected;
    public boolean syncing;
    public boolean loading;
    public boolean busy;
    public int steps;
    public int effectiveStanding;
    public int stepPercent;
    public int heavyStepCount;
    public int lightStepCount;
    public int hourCount;
    public int duration;
    public int activityCount;
    public int activeMinutes;
    public int activeHours;
    public int briskHours;
}
