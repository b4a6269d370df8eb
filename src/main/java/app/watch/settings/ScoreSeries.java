/*
 * Labeled score series; points starts empty, and min and max default to zero.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class ScoreSeries {
   public String label;
   public int count;
   public ArrayList points;
   public float min;
   public float max;


    public ScoreSeries() {
      points = new ArrayList();

    }
}
