/*
 * Holds a step value with a count, min, max and a point list that starts empty.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class StepData {
   public int step;
   public int count;
   public float min;
   public float max;
   public ArrayList points;


    public StepData() {
      points = new ArrayList();
    }
}
