// Stand-in for a data bean of the band SDK (vendor AAR not available): called members only; a run
// fills the public fields with what the band reports.
package com.yc.pedometer.info;

import java.util.Arrays;
import java.util.List;

public class SevenDayWeatherInfo {
    /** City, then today and six more days, in the order the app passes them. */
    public final List<Object> values;

    public SevenDayWeatherInfo(Object... values) { this.values = Arrays.asList(values); }
}
