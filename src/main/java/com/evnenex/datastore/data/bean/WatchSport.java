/*
 * Public, mutable fields set by the constructor; nothing checks the mode id or the icon value.
 */
package com.evnenex.datastore.data.bean;

/** One sport mode of the watch as the sport manager lists it: its mode id, name and icon. */
public class WatchSport {
    public int sportMode;
    public String name;
    public int iconRes;

    public WatchSport(int sportMode, String name, int iconRes) {
        this.sportMode = sportMode;
        this.name = name;
        this.iconRes = iconRes;
    }
}
