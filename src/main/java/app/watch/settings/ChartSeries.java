/*
 * Labeled series data; points starts empty while marks stays null until assigned.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class ChartSeries {
   public String label;
   public int count;
   public ArrayList points;
   public float min;
   public float max;
   public ArrayList marks;


    public ChartSeries() {
      points = new ArrayList();
    }
}
