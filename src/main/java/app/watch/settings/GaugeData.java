/*
 * Holds a point list, created empty, with min, max and average floats.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class GaugeData {
   public ArrayList points;
   public float min;
   public float max;
   public float avg;


   public GaugeData() {
      points = new ArrayList();

    }
}
