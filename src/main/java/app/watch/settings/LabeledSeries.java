/*
 * Same fields as ChartSeries; points starts empty while marks stays null until assigned.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class LabeledSeries {
   public String label;
   public int count;
   public ArrayList points;
   public float min;
   public float max;
   public ArrayList marks;

    public LabeledSeries() {
      points = new ArrayList();

    }
}
