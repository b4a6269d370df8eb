/*
 * Coordinate and distance helpers. offsetCoordinates shifts a latitude/longitude pair by a
 * polynomial-and-sine offset when it falls inside a fixed bounding box. isGpsEnabled asks
 * LocationManager for the GPS provider. toDisplayDistance converts kilometres to the distance unit
 * stored in DeviceConfig.
 */
package app.util;

import android.content.Context;
import android.location.LocationManager;

import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;

public final class CoordinateConverter {

    public static boolean isOutOfChina(double lat, double lon) {
        // The box is a plain rectangle in degrees, and a point exactly on an edge, such as lon
        // 72.004, counts as inside.
        return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
    }

    public static double[] offsetCoordinates(double lat, double lon) {
        // Points outside the box come back unchanged; for example, lat 60, lon 100 exceeds the
        // 55.8271 latitude limit.
        if (isOutOfChina(lat, lon)) return new double[]{lat, lon};

        // Both offsets are measured from the reference point lat 35, lon 105 before the polynomial
        // and sine terms are applied.
        double lonOffset = lon - 105.0;
        double latOffset = lat - 35.0;

        // 纬度偏移计算
        double dLat = -100.0 + 2.0 * lonOffset +
                3.0 * latOffset +
                0.2 * latOffset * latOffset +
                0.1 * lonOffset * latOffset +
                0.2 * Math.sqrt(Math.abs(lonOffset));
        dLat += (20.0 * Math.sin(6.0 * lonOffset * Math.PI) + 20.0 * Math.sin(2.0 * lonOffset * Math.PI)) * 2.0 / 3.0;
        dLat += (20.0 * Math.sin(latOffset * Math.PI) + 40.0 * Math.sin(latOffset / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLat += (160.0 * Math.sin(latOffset / 12.0 * Math.PI) + 320.0 * Math.sin(latOffset * Math.PI / 30.0)) * 2.0 / 3.0;

        // 经度偏移计算
        double dLon = 300.0 + lonOffset +
                2.0 * latOffset +
                0.1 * lonOffset * lonOffset +
                0.1 * lonOffset * latOffset +
                0.1 * Math.sqrt(Math.abs(lonOffset));
        dLon += (20.0 * Math.sin(6.0 * lonOffset * Math.PI) + 20.0 * Math.sin(2.0 * lonOffset * Math.PI)) * 2.0 / 3.0;
        dLon += (20.0 * Math.sin(lonOffset * Math.PI) + 40.0 * Math.sin(lonOffset / 3.0 * Math.PI)) * 2.0 / 3.0;
        dLon += (150.0 * Math.sin(lonOffset / 12.0 * Math.PI) + 300.0 * Math.sin(lonOffset / 30.0 * Math.PI)) * 2.0 / 3.0;

        // 椭球参数
        double a = 6378245.0;
        double ee = 0.006693421622965943;
        // The latitude-dependent factor 1 - ee*sin²(lat) rescales the accumulated offsets into
        // degrees, and dLon is also divided by cos(lat).
        double radLat = lat / 180.0 * Math.PI;
        double magic = Math.sin(radLat);
        magic = 1 - ee * magic * magic;
        double sqrtMagic = Math.sqrt(magic);

        dLat = (dLat * 180.0) / (6335552.717000426 / (magic * sqrtMagic) * Math.PI);
        dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * Math.PI);

        // The result array is ordered latitude then longitude, matching the inputs.
        return new double[]{lat + dLat, lon + dLon};
    }

    /**
     * Get if GPS is enabled
     *
     * @return GPS is enabled
     */
    public static final boolean isGpsEnabled(final Context context) {
        final LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // If there is no LocationManager, the method returns false instead of throwing.
        return manager != null && manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static float toDisplayDistance(float distanceKm) {
        // METRICE's unit is passed as the default value, and any unit other than MPERIAL leaves
        // the kilometres unchanged.
        int unit = DeviceConfig.getInstance()
                .getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        if (unit == DistanceUnit.MPERIAL.getUnit()) {
            // With MPERIAL set, 10 km becomes 10 * 0.62137 = 6.2137.
            return (float) (distanceKm * 0.62137);
        }

        return distanceKm;
    }
}
