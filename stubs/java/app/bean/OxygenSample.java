// Stand-in for the band SDK's blood-oxygen row bean (vendor AAR not available): one reading of a
// day's oxygen table, time in minutes of the day.
package app.bean;

public class OxygenSample {
    public int time;
    public int value;
    public String calendar;
    public String startDate;

    public OxygenSample(int time, int value, String calendar, String startDate) {
        this.time = time;
        this.value = value;
        this.calendar = calendar;
        this.startDate = startDate;
    }
}
