// Stand-in for the band SDK's reminder bean (vendor AAR not available): what the band reminder
// frame (CommandRunnable kind 1) carries: the type, three switches, start and end, the extended
// format's value and flag, and the name.
package app.bean;

public class ReminderInfo {
    public String type;
    public int firstSwitch, secondSwitch, thirdSwitch;
    public int startValue, endValue;
    public int extraValue, extraFlag;
    public String name;

    public ReminderInfo(String type, int firstSwitch, int secondSwitch, int thirdSwitch, int startValue, int endValue,
            int extraValue, int extraFlag, String name) {
        this.type = type;
        this.firstSwitch = firstSwitch;
        this.secondSwitch = secondSwitch;
        this.thirdSwitch = thirdSwitch;
        this.startValue = startValue;
        this.endValue = endValue;
        this.extraValue = extraValue;
        this.extraFlag = extraFlag;
        this.name = name;
    }
}
