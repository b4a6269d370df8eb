// Stand-in for the Gaode location SDK's AMapLocation (not served here): a fix from the phone's own
// location provider; there is no address lookup, so the place names are empty.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    public AMapLocation(Location location) {
        super(location);
    }

    /**
     * Always 0, the SDK's success code; the SDK gives a nonzero code when locating fails.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }
}
