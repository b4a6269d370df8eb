package com.evnenex.iot.fit.request;

import com.mvvm.architecture.domain.request.Requester;

import java.util.Locale;

public class WatchSportDayRequest extends Requester {

    /** Pace as minutes and seconds per km: 5 km in 1500 s gives 05′00″; no distance gives 00′00″. */
    public static String formatPace(float distanceKm, int durationSeconds) {
        int pace = distanceKm > 0 ? (int) (durationSeconds / distanceKm) : 0;
        return String.format(Locale.CHINA, "%02d′%02d″", pace / 60, pace % 60);
    }
}
