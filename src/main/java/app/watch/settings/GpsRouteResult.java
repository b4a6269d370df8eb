/*
 * Plain holder for one workout: the display values are pre-formatted strings, while the track and
 * its bounds are kept as lists for the map.
 */
package app.watch.settings;

import com.evnenex.datastore.data.bean.PostLatLng;

import java.util.ArrayList;

/**
 * One workout record as the sport screens show it: its texts, and for the track map the track
 * segments and the box [minLat, minLng, maxLat, maxLng] around them.
 */
public class GpsRouteResult {
    public String id;
    public int sportType;
    public int iconRes;
    public String title;
    public String startTime;
    public String distance;
    public String consumption;
    public String pace;
    public String duration;
    public String stepCount;
    public String heartRate;
    public String trackList;
    public ArrayList<ArrayList<PostLatLng>> trackSegments = new ArrayList<>();
    /**
     * A raw list, so element types go unchecked; readers expect the four bound values in the order
     * the class comment gives.
     */
    public ArrayList boundsCoordinates = new ArrayList();
}
