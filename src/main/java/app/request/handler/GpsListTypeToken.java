/*
 * Keeps the full List<List<GPSData>> type at runtime, which erasure would drop, so Gson can build
 * GPSData objects for each inner list.
 */
package app.request.handler;

import com.yc.nadalsdk.bean.GPSData;

import java.util.List;

public class GpsListTypeToken extends com.google.gson.reflect.TypeToken<List<List<GPSData>>> {
}
