/*
 * An identity mapping: toPhenomenon returns its input unchanged, so type 3 goes out as 3.
 */
package app.weather;

/**
 * The watch's weather phenomenon for a weather type of the app's weather data. The tree holds no
 * table of the watch's own codes, so the type is passed on as it is.
 */
public final class WeatherTypeMapper {
    public static int toPhenomenon(int type) {
        return type;
    }
}
