/*
 * Trend range with samples left null; status starts as an empty string rather than null.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class TrendData {
   public int start;
   public int end;
   public ArrayList samples;
   public float min;
   public float max;
   public String status;


    public TrendData() {
      status = "";
    }
}
