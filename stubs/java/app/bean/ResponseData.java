// Stand-in for the band SDK's decoded result bean (vendor AAR not available): what a result
// carries for the sport-mode queries, and the battery level and firmware version the band reports.
package app.bean;

import com.yc.pedometer.info.SportsModesInfo;

import java.util.ArrayList;
import java.util.List;

import sports.SportModeItem;

public class ResponseData {
    public SportsModesInfo sportsModesInfo;
    public List<SportModeItem> sportsListInfos = new ArrayList<>();
    /** Battery percent, -1 when the result carries none. */
    public int battery = -1;
    public String version;
}
