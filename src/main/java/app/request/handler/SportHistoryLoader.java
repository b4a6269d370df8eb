/*
 * Builds one GpsRouteResult for a stored workout and emits it to an RxJava observer. The isWatch
 * flag picks the source: a watch record from the watch sport table, or a phone record from the
 * sport table. Each branch formats start time, distance, calories, pace and duration, then turns
 * the stored track text into segments of PostLatLng points and gets the map bounds from
 * ShowGpsRecordRequest.computeBounds. Watch points inside China are shifted by
 * CoordinateConverter, while phone points are cut out of each track's text without conversion.
 */
package app.request.handler;

import android.app.Application;

import app.util.CoordinateConverter;
import app.util.DateFormatUtils;
import app.watch.settings.GpsRouteResult;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.PostLatLng;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.ShowGpsRecordRequest;
import com.evnenex.iot.fit.request.WatchSportDayRequest;
import com.google.gson.JsonIOException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.yc.nadalsdk.bean.GPSData;
import com.yc.nadalsdk.log.LogUtils;

import java.io.IOException;
import java.io.StringReader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SportHistoryLoader implements io.reactivex.ObservableOnSubscribe<GpsRouteResult> {

    /**
     * Passed to computeBounds together with the finished segments.
     */
    public final ShowGpsRecordRequest request;
    public final Application application;
    /**
     * True reads the watch sport table; false reads the phone sport table.
     */
    public final boolean isWatch;
    /**
     * Key for getEntityById in whichever table isWatch selects.
     */
    public final String sportId;

    public SportHistoryLoader(ShowGpsRecordRequest request, Application application, boolean flag, String sportId) {
        this.request = request;
        this.application = application;
        this.isWatch = flag;
        this.sportId = sportId;

    }

    /**
     * Emits at most once. If a phone record's stored track text is empty, or a parse or number
     * error is thrown, nothing reaches onNext.
     */
    @Override
    public void subscribe(io.reactivex.ObservableEmitter<GpsRouteResult> emitter) {
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
        if (AppConfigs.getInstance().getUserBean() != null) {
            AppConfigs.getInstance().getUserBean().getUserId();
        }
        GpsRouteResult gpsRouteResult = new GpsRouteResult();
        int unitValue = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());

        if (isWatch) {
            WatchSportEntity sportEntityByID = database.getWatchSportDao().getEntityById(sportId);
            // The watch start time is in seconds and is scaled to milliseconds; the cast to long
            // comes before the multiply, so the product is computed in long arithmetic.
            long sportStartTime = (long) sportEntityByID.getStartTime() * 1000;
            float consume = sportEntityByID.getCalories();
            float Distance = sportEntityByID.getSportDistance();
            gpsRouteResult.sportType = sportEntityByID.getSportType();
            Date date = new Date(sportStartTime);

            SimpleDateFormat format = new SimpleDateFormat(com.blankj.utilcode.util.StringUtils.getString(R.string.date_format_MD_HHmm, (Object[]) null), Locale.CHINA);
            String format1 = format.format(date);
            gpsRouteResult.startTime = DateFormatUtils.formatDateTime(sportStartTime);
            gpsRouteResult.stepCount = com.blankj.utilcode.util.StringUtils.getString(R.string.plan_step_count, sportEntityByID.getStep());
            gpsRouteResult.heartRate = sportEntityByID.getSportHR() + com.blankj.utilcode.util.StringUtils.getString(R.string.heart_times, (Object[]) null);
            // Only a unit equal to METRICE keeps the stored value; any other unit multiplies by
            // 0.62137, the kilometre-to-mile factor, so 5.0 becomes 3.10685 and is then formatted
            // to two decimal places, about 3.11.
            if (unitValue == DistanceUnit.METRICE.getUnit()) {
                gpsRouteResult.distance = com.blankj.utilcode.util.NumberUtils.format(Distance, 2);
            } else {
                gpsRouteResult.distance = com.blankj.utilcode.util.NumberUtils.format(Distance * 0.62137f, 2);
            }
            gpsRouteResult.consumption = com.blankj.utilcode.util.StringUtils.getString(R.string.sport_history_cosum, com.blankj.utilcode.util.NumberUtils.format(consume, 2));
            String heartOrigin = sportEntityByID.getHeartOrigin();
            // A non-empty heartOrigin is read as whole seconds and printed as minutes′seconds″, so
            // 395 gives 06′35″; an empty one makes formatPace derive the pace from distance and
            // duration.
            if (heartOrigin.length() > 0) {
                int heart_val = Integer.parseInt(heartOrigin);
                StringBuilder sb = new StringBuilder();
                sb.append(String.format(Locale.CHINA, "%02d",
                        heart_val / 60)).append("′").append(String.format("%02d", heart_val % 60)).append("″");
                gpsRouteResult.pace = sb.toString();
            } else {
                int duration = sportEntityByID.getDuration();
                gpsRouteResult.pace = WatchSportDayRequest.formatPace(sportEntityByID.getSportDistance(), duration);
            }
            gpsRouteResult.duration = DateFormatUtils.formatDuration(sportEntityByID.getDuration());

            // Backslashes are removed so that escaped quotes become plain JSON, and a null list is
            // treated as empty text.
            String gpsDataList = sportEntityByID.getGpsDataList() == null ? "" : sportEntityByID.getGpsDataList().replace("\\", "");
            // The outer list is one segment per route part, and each inner list holds that part's
            // points in order. Empty or missing text (an indoor workout) parses to null and gives
            // no segments.
            List<List<GPSData>> listlist = (List<List<GPSData>>) new com.google.gson.Gson().fromJson(gpsDataList, new GpsListTypeToken().getType());
            ArrayList<ArrayList<PostLatLng>> list = new ArrayList<>();
            // The null check covers empty text, for which Gson returns null, so the result then
            // has no segments.
            for (int i = 0; listlist != null && i < listlist.size(); i++) {
                List<GPSData> gpsData = listlist.get(i);
                ArrayList<PostLatLng> listP = new ArrayList<>();
                for (int j = 0; j < gpsData.size(); j++) {
                    PostLatLng postdata;
                    // Points inside China are shifted by offsetCoordinates, with the latitude at
                    // index 0 and the longitude at index 1; points outside China keep their raw
                    // values. Both kinds are stored as strings.
                    if (!CoordinateConverter.isOutOfChina(gpsData.get(j).getGpsLatitude(), gpsData.get(j).getGpsLongitude())) {
                        double[] doubles = CoordinateConverter.offsetCoordinates(gpsData.get(j).getGpsLatitude(), gpsData.get(j).getGpsLongitude());
                        postdata = new PostLatLng(String.valueOf(doubles[0]), String.valueOf(doubles[1]));
                    } else {
                        postdata = new PostLatLng(String.valueOf(gpsData.get(j).getGpsLatitude()), String.valueOf(gpsData.get(j).getGpsLongitude()));
                    }
                    listP.add(postdata);
                }
                list.add(listP);
            }

            // Bounds come from the converted points, so they match the segments that are drawn.
            gpsRouteResult.boundsCoordinates = ShowGpsRecordRequest.computeBounds(request, list);
            gpsRouteResult.trackSegments = list;
        } else {
            SportEntity sportEntityByID = database.getSportDao().getEntityById(sportId);
            // The phone start time is used directly as milliseconds, unlike the watch branch.
            long sportStartTime = sportEntityByID.getStartTime();
            // Calories and distance are stored as text here and are parsed to floats before
            // formatting.
            float consume = Float.parseFloat(sportEntityByID.getConsumption());
            float Distance = Float.parseFloat(sportEntityByID.getDistance());
            gpsRouteResult.sportType = sportEntityByID.getSport_type();
            gpsRouteResult.startTime = DateFormatUtils.formatDateTime(sportStartTime);
            Date date = new Date(sportStartTime);

            SimpleDateFormat format = new SimpleDateFormat(com.blankj.utilcode.util.StringUtils.getString(R.string.date_format_MD_HHmm, (Object[]) null), Locale.CHINA);
            String format1 = format.format(date);
            if (unitValue == DistanceUnit.METRICE.getUnit()) {
                gpsRouteResult.distance = com.blankj.utilcode.util.NumberUtils.format(Distance, 2);
            } else {
                gpsRouteResult.distance = com.blankj.utilcode.util.NumberUtils.format(Distance * 0.62137f, 2);
            }

            gpsRouteResult.consumption = com.blankj.utilcode.util.StringUtils.getString(R.string.sport_history_cosum, com.blankj.utilcode.util.NumberUtils.format(consume, 2));
            gpsRouteResult.pace = WatchSportDayRequest.formatPace(Distance, sportEntityByID.getDuration());
            gpsRouteResult.duration = DateFormatUtils.formatDuration(sportEntityByID.getDuration());

            // After the backslashes are removed, a single pair of surrounding quotes is also
            // stripped, so "\"[[...]]\"" ends up as [[...]].
            String trackList = sportEntityByID.getTrackList().replace("\\", "");
            if (trackList.startsWith("\"") && trackList.endsWith("\"")) {
                trackList = trackList.substring(1, trackList.length() - 1);
            }
            if (trackList.length() == 0) {
                return;
            }
            // A lone track is wrapped so the text is always a list of tracks
            if (trackList.startsWith("[{")) {
                // For example, [{...},{...}] becomes [[{...},{...}]], a list that holds one track.
                trackList = "[" + trackList + "]";
            }
            ArrayList<Object> arrays = new ArrayList<>();
            com.google.gson.Gson gson = new com.google.gson.Gson();
            StringReader reader = new StringReader(trackList);
            com.google.gson.JsonElement root;
            // parseReader reads leniently, and the check below then refuses any text left after
            // the first value, so two lists written back to back fail instead of only the first
            // being kept.
            try {
                com.google.gson.stream.JsonReader jsonReader = new com.google.gson.stream.JsonReader(reader);
                root = com.google.gson.JsonParser.parseReader(jsonReader);
                if (!(root instanceof com.google.gson.JsonNull) && jsonReader.peek() != JsonToken.END_DOCUMENT) {
                    throw new JsonSyntaxException("Did not consume the entire document.");
                }
            } catch (MalformedJsonException e) {
                // Reader failures are rethrown as Gson's unchecked exceptions, so they end
                // subscribe before anything is emitted.
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonIOException(e);
            } catch (NumberFormatException e) {
                throw new JsonSyntaxException(e);
            }
            // Each top-level element becomes one track; getAsJsonArray throws if the root is not
            // an array.
            for (com.google.gson.JsonElement element : root.getAsJsonArray()) {
                // Gson turns each point object into a map and each number into a Double, so the
                // track's toString looks like [{a=22.5, o=113.9}, {a=22.6, o=114.0}], and the loop
                // below parses that text.
                Object parsed = element == null ? null : gson.fromJson(element, ArrayList.class);
                arrays.add(ArrayList.class.cast(parsed));
            }

            ArrayList<ArrayList<PostLatLng>> list = new ArrayList<>();
            for (int i = 0; i < arrays.size(); i++) {
                ArrayList<PostLatLng> listP = new ArrayList<>();
                // fromIndex moves past each point that has been parsed, so the next indexOf calls
                // find the following point.
                int fromIndex = 0;
                try {
                    // Each point's text carries the latitude after "a=" and the longitude after "o="
                    for (int j = 0; j < ShowGpsRecordRequest.countMarkers(arrays.get(i).toString()); j++) {
                        LogUtils.e("WSFAAAA", j + "-----" + ShowGpsRecordRequest.countMarkers(arrays.get(i).toString()));
                        // Worked example for {a=22.5, o=113.9}: the latitude runs from after "a="
                        // to the first comma, giving 22.5, and the longitude runs from after "o="
                        // to the first "}", giving 113.9. This relies on a coming before o inside
                        // each point.
                        listP.add(new PostLatLng(arrays.get(i).toString().substring(arrays.get(i).toString().indexOf("a=", fromIndex) + 2, arrays.get(i).toString().indexOf(",", fromIndex)), arrays.get(i).toString().substring(arrays.get(i).toString().indexOf("o=", fromIndex) + 2, arrays.get(i).toString().indexOf("}", fromIndex))));
                        // Skips the "}," after the point, so fromIndex lands on the space before
                        // the next "{".
                        fromIndex = arrays.get(i).toString().indexOf("}", fromIndex) + 2;
                        LogUtils.e("", "listP=" + listP.toString());
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
                list.add(listP);
            }

            gpsRouteResult.boundsCoordinates = ShowGpsRecordRequest.computeBounds(request, list);
            gpsRouteResult.trackSegments = list;
        }

        // Both branches reach this single emission; the phone branch's early return for empty
        // track text skips it.
        emitter.onNext(gpsRouteResult);

    }

}
