/*
 * Weather data held by the stand-in backend (see StubServer): a few cities with monthly climate
 * normals and a weekly weather rotation, seeded here as plain data. weather/week answers from the
 * city nearest to (lon, lat), computed for the request's date.
 */
package stubserver;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Weather {
    private Weather() {
    }

    // Weather codes as read by the app (myapp/utils/WeatherCodeUtils and the device managers).
    static final int CLEAR = 1000, PARTLY = 1003, CLOUDY = 1006, OVERCAST = 1009, PATCHY_RAIN = 1063,
            THUNDER = 1087, FOG = 1135, LIGHT_RAIN = 1183, RAIN = 1189, LIGHT_SNOW = 1213;

    record City(String en, String zh, String provinceEn, String provinceZh, String countryEn, String countryZh,
                double lat, double lon, String zone, double[] high, double[] low, int humidity, double[] uv,
                int[] week) { }

    static final List<City> CITIES = List.of(
            new City("Beijing", "北京", "Beijing", "北京", "China", "中国", 39.90, 116.40, "Asia/Shanghai",
                    d(2, 5, 12, 20, 26, 30, 31, 30, 26, 19, 10, 3), d(-9, -6, 0, 7, 13, 18, 22, 21, 15, 8, 0, -7), 45,
                    d(2, 3, 5, 7, 8, 9, 9, 8, 6, 4, 2, 2), w(CLEAR, CLEAR, PARTLY, CLOUDY, CLEAR, PARTLY, OVERCAST)),
            new City("Shanghai", "上海", "Shanghai", "上海", "China", "中国", 31.23, 121.47, "Asia/Shanghai",
                    d(8, 10, 14, 20, 25, 28, 32, 32, 28, 23, 17, 11), d(1, 3, 6, 11, 17, 21, 25, 25, 21, 16, 9, 3), 72,
                    d(3, 4, 5, 7, 8, 9, 10, 10, 8, 6, 4, 3), w(PARTLY, CLOUDY, LIGHT_RAIN, LIGHT_RAIN, PARTLY, CLEAR, CLOUDY)),
            new City("Shenzhen", "深圳", "Guangdong", "广东", "China", "中国", 22.54, 114.06, "Asia/Shanghai",
                    d(20, 21, 23, 27, 30, 31, 32, 32, 31, 29, 25, 21), d(13, 14, 17, 21, 24, 26, 26, 26, 25, 22, 18, 14), 75,
                    d(5, 6, 7, 9, 10, 11, 11, 11, 10, 8, 6, 5), w(PARTLY, PATCHY_RAIN, RAIN, CLOUDY, PARTLY, THUNDER, CLEAR)),
            new City("Tokyo", "东京", "Tokyo", "东京都", "Japan", "日本", 35.68, 139.69, "Asia/Tokyo",
                    d(10, 10, 14, 19, 23, 26, 30, 31, 27, 22, 17, 12), d(1, 2, 5, 10, 15, 19, 23, 24, 21, 15, 9, 4), 62,
                    d(2, 3, 5, 6, 7, 8, 9, 9, 7, 5, 3, 2), w(CLEAR, PARTLY, LIGHT_RAIN, CLOUDY, CLEAR, PARTLY, CLOUDY)),
            new City("Singapore", "新加坡", "Singapore", "新加坡", "Singapore", "新加坡", 1.35, 103.82, "Asia/Singapore",
                    d(30, 31, 32, 32, 32, 31, 31, 31, 31, 31, 31, 30), d(23, 24, 24, 25, 25, 25, 25, 25, 24, 24, 24, 23), 83,
                    d(10, 11, 12, 12, 11, 10, 10, 10, 11, 11, 10, 9), w(PARTLY, THUNDER, LIGHT_RAIN, PARTLY, CLOUDY, THUNDER, PARTLY)),
            new City("Sydney", "悉尼", "New South Wales", "新南威尔士", "Australia", "澳大利亚", -33.87, 151.21, "Australia/Sydney",
                    d(26, 26, 25, 23, 20, 17, 17, 18, 20, 22, 24, 25), d(19, 19, 18, 15, 12, 9, 8, 9, 11, 14, 16, 18), 65,
                    d(11, 10, 8, 6, 4, 3, 3, 4, 6, 8, 10, 11), w(CLEAR, CLEAR, PARTLY, LIGHT_RAIN, CLEAR, CLOUDY, PARTLY)),
            new City("London", "伦敦", "England", "英格兰", "United Kingdom", "英国", 51.51, -0.13, "Europe/London",
                    d(8, 9, 12, 15, 18, 21, 23, 23, 20, 16, 11, 8), d(2, 2, 4, 6, 9, 12, 14, 14, 11, 8, 5, 3), 75,
                    d(0.5, 1, 2, 4, 5, 6, 6, 5, 3, 2, 1, 0.5), w(CLOUDY, LIGHT_RAIN, OVERCAST, PARTLY, LIGHT_RAIN, CLOUDY, FOG)),
            new City("Berlin", "柏林", "Berlin", "柏林", "Germany", "德国", 52.52, 13.40, "Europe/Berlin",
                    d(3, 4, 9, 14, 19, 22, 24, 24, 19, 13, 7, 4), d(-2, -2, 1, 4, 9, 12, 14, 14, 10, 6, 2, -1), 72,
                    d(1, 1, 2, 4, 5, 6, 6, 5, 4, 2, 1, 0.5), w(CLOUDY, OVERCAST, LIGHT_RAIN, PARTLY, CLEAR, CLOUDY, LIGHT_RAIN)),
            new City("New York", "纽约", "New York", "纽约州", "United States", "美国", 40.71, -74.01, "America/New_York",
                    d(4, 6, 10, 17, 22, 27, 29, 29, 25, 18, 12, 6), d(-3, -2, 2, 8, 13, 18, 21, 21, 17, 10, 5, 0), 62,
                    d(2, 3, 4, 6, 7, 8, 8, 7, 6, 4, 2, 1), w(CLEAR, PARTLY, CLOUDY, LIGHT_RAIN, CLEAR, PARTLY, OVERCAST)));

    /** Day-to-day temperature offsets, cycled with the weekly weather rotation. */
    private static final int[] OFFSET = {0, 2, 1, -1, -2, 0, 1};

    /** WeatherWeekBean: current conditions and seven days from today (local date of the city). */
    static Map<String, Object> week(double lon, double lat, String lang, Instant now) {
        int ci = nearest(lon, lat);
        City c = CITIES.get(ci);
        boolean zh = lang != null && lang.toLowerCase().startsWith("zh");
        ZonedDateTime local = now.atZone(ZoneId.of(c.zone()));
        List<Map<String, Object>> forecast = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            LocalDate day = local.toLocalDate().plusDays(i);
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("time", day.atStartOfDay(local.getZone()).toEpochSecond());
            fillDay(f, c, ci, day);
            forecast.add(f);
        }
        Map<String, Object> today = forecast.get(0);
        double max = (Double) today.get("maxTemp");
        double min = (Double) today.get("minTemp");
        int type = (Integer) today.get("type");
        double hour = local.getHour() + local.getMinute() / 60.0;
        // Coolest near 04:00, warmest near 16:00.
        double cur = min + (max - min) * (1 - Math.cos(2 * Math.PI * (hour - 4) / 24)) / 2;
        Map<String, Object> current = new LinkedHashMap<>();
        current.put("time", now.getEpochSecond());
        current.put("maxTemp", max);
        current.put("minTemp", min);
        current.put("type", type);
        current.put("curTemp", round1(cur));
        current.put("updateTime", now.getEpochSecond());
        current.put("city", zh ? c.zh() : c.en());
        current.put("province", zh ? c.provinceZh() : c.provinceEn());
        current.put("state", zh ? c.countryZh() : c.countryEn());
        boolean wet = isWet(type);
        current.put("humidity", Math.min(100, c.humidity() + (wet ? 20 : type == CLEAR || type == PARTLY ? 0 : 8)));
        double uvFactor = switch (type) {
            case CLEAR -> 1.0;
            case PARTLY -> 0.8;
            case CLOUDY, FOG -> 0.5;
            case OVERCAST -> 0.3;
            default -> 0.2;
        };
        current.put("uv", round1(monthly(c.uv(), local.toLocalDate()) * uvFactor));
        Map<String, Object> bean = new LinkedHashMap<>();
        bean.put("current", current);
        bean.put("forecast", forecast);
        return bean;
    }

    private static void fillDay(Map<String, Object> f, City c, int ci, LocalDate day) {
        int slot = (int) Math.floorMod(day.toEpochDay() + ci * 3L, 7L);
        int type = c.week()[slot];
        double max = monthly(c.high(), day) + OFFSET[slot] - (isWet(type) ? 2 : 0);
        double min = monthly(c.low(), day) + OFFSET[slot] / 2.0;
        if (isWet(type) && max <= 1) {
            type = LIGHT_SNOW;
        }
        f.put("maxTemp", round1(max));
        f.put("minTemp", round1(Math.min(min, max - 1)));
        f.put("type", type);
    }

    private static boolean isWet(int type) {
        return type == PATCHY_RAIN || type == LIGHT_RAIN || type == RAIN || type == THUNDER || type == LIGHT_SNOW;
    }

    /** The monthly normal for the date, interpolated between mid-month values. */
    private static double monthly(double[] normals, LocalDate day) {
        double x = (day.getDayOfYear() - 15.5) / (day.lengthOfYear() / 12.0);
        int i = (int) Math.floor(x);
        double frac = x - i;
        return normals[Math.floorMod(i, 12)] * (1 - frac) + normals[Math.floorMod(i + 1, 12)] * frac;
    }

    private static int nearest(double lon, double lat) {
        int best = 0;
        double bestDist = Double.MAX_VALUE;
        for (int i = 0; i < CITIES.size(); i++) {
            City c = CITIES.get(i);
            double dLat = Math.toRadians(c.lat() - lat);
            double dLon = Math.toRadians(c.lon() - lon);
            double a = Math.pow(Math.sin(dLat / 2), 2)
                    + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(c.lat())) * Math.pow(Math.sin(dLon / 2), 2);
            if (a < bestDist) {
                bestDist = a;
                best = i;
            }
        }
        return best;
    }

    private static double round1(double v) {
        return Math.round(v * 10) / 10.0;
    }

    private static double[] d(double... v) {
        return v;
    }

    private static int[] w(int... v) {
        return v;
    }
}
