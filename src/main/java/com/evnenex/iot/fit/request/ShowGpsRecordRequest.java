/*
 * Holds the route result for a recorded track and two static helpers. One finds the bounding box
 * of the track's points; the other counts "a=" markers in a string.
 */
package com.evnenex.iot.fit.request;

import com.evnenex.datastore.data.bean.PostLatLng;
import com.kunminx.architecture.domain.result.MutableResult;
import com.mvvm.architecture.domain.request.Requester;

import app.watch.settings.GpsRouteResult;

import java.util.ArrayList;

public class ShowGpsRecordRequest extends Requester {
    public MutableResult<GpsRouteResult> routeResult = new MutableResult<>();


    //计算覆盖整个覆盖整个折线范围的经纬度
    public static ArrayList computeBounds(ShowGpsRecordRequest request, ArrayList points) {
        // Returns [minLat, minLng, maxLat, maxLng], where points is a list of PostLatLng lists.
        // For example, points (10, 20) and (12, 18) give [10, 18, 12, 20].
        ArrayList<Double> arrayList = new ArrayList();
        Double minLat = 0.0, minLng = 0.0, maxLat = 0.0, maxLng = 0.0, currentLat, currentLng;

        //遍历points中所有的点，获取minLat，minLng，maxLat，maxLng
        for (int k = 0; k < points.size(); k++)
        {
            ArrayList<PostLatLng> subPoints = (ArrayList<PostLatLng>) points.get(k);
            for (int i = 0; i < subPoints.size(); i++) {

                currentLat = Double.valueOf(subPoints.get(i).getA());
                currentLng = Double.valueOf(subPoints.get(i).getO());
                // 0.0 serves as "unset", so a bound equal to 0.0 is replaced by the next point's
                // value, and empty input returns four zeros.
                if (minLat == 0.0) {
                    minLat = currentLat;
                }
                if (minLng == 0.0) {
                    minLng = currentLng;
                }
                if (maxLat == 0.0) {
                    maxLat = currentLat;
                }
                if (maxLng == 0.0) {
                    maxLng = currentLng;
                }
                if (minLat > currentLat)
                    minLat = currentLat;
                if (minLng > currentLng)
                    minLng = currentLng;
                if (maxLat < currentLat)
                    maxLat = currentLat;
                if (maxLng < currentLng)
                    maxLng = currentLng;
            }

        }
        arrayList.add(minLat);
        arrayList.add(minLng);
        arrayList.add(maxLat);
        arrayList.add(maxLng);

        return arrayList;
    }

    //统计字符串中 "a=" 出现的次数
    public static int countMarkers(String srcMarkers) {
        int count = 0;
        String markers = srcMarkers;
        String a = "a=";
        // After each match the string is cut just past it, so occurrences are counted without
        // overlap: "a=1&a=2" gives 2, and an empty string gives 0.
        while (markers.contains(a)) {
            int i = markers.indexOf(a);
            markers = markers.substring(i + 2);
            ++count;
        }
        return count;

    }

}
