/*
 * Chart zone defaults: four-entry bound and color arrays, a zero index and an all-day time window.
 */
package app.watch.settings;

public final class ChartConfig {
   public int[] upperBounds = new int[]{110, 60, 50, 10};
   public int[] lowerBounds = new int[]{110, 60, 50, 10};
   public String[] zoneColors = new String[]{"#2cbae7", "#ffa500", "#ff5b3b", "#9fa0a4"};
   public int defaultIndex;
   public String startTime = "00:00";
   public String endTime = "23:59";


    public ChartConfig() {
    }
}
