/*
 * Holds a point list, created empty, and four float edges: left, top, right and bottom.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class BandData {
   public ArrayList points;
   public float left;
   public float top;
   public float right;
   public float bottom;

    public BandData() {
      points = new ArrayList();

    }
}
