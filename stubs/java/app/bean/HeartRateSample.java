// Stand-in for the band SDK's heart-rate row bean (vendor AAR not available): one reading of a
// day's 24-hour rate table, time in minutes of the day.
package app.bean;

public class HeartRateSample {
    public String calendar;
    public int time;
    public int rate;

    public HeartRateSample(String calendar, int time, int rate) {
        this.calendar = calendar;
        this.time = time;
        this.rate = rate;
    }
}
