/*
 * Holds one temperature row as given, with no conversion.
 */
package app.model;

/** One row of the band's temperature table; the skin reading is the value the day curve shows. */
public class TemperatureSample {
    public int type;
    public String calendar;
    public String startDate;
    public int time;
    public float temperatureValue;
    public float bodyTemperature;
    public float ambientTemperature;

    public TemperatureSample(int type, String calendar, String startDate, int time, float surface, float body, float ambient) {
        this.type = type;
        this.calendar = calendar;
        this.startDate = startDate;
        this.time = time;
        // The surface argument is stored as temperatureValue; body and ambient keep their own
        // fields.
        this.temperatureValue = surface;
        this.bodyTemperature = body;
        this.ambientTemperature = ambient;
    }
}
