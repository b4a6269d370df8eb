/*
 * Produces chart axis label arrays: a fixed first label, then values at one third, two thirds and
 * all of a maximum, as plain or k-suffixed strings. The factories return instances whose labels
 * array is already filled.
 */
package app.watch.settings;

import java.util.ArrayList;
import java.util.Locale;

public final class AxisLabels {
   public String[] labels;
   public ArrayList entries;

    public AxisLabels() {
      entries = new ArrayList();
      labels = new String[0];

    }

   /**
    * Max goes through a string and back to int, so each step uses integer division: max 900 gives
    * 300, 600 and 900 after the fixed label, and max 3000 gives 1.0k at one third.
    */
   public static String[] buildCompactLabels(int max) {
      String labelNumber = String.valueOf(max);
      String[] tempLabels = new String[4];
      tempLabels[0] = "\u20000";
      tempLabels[1] = Integer.valueOf(labelNumber) / 3 >= 1000 ? String.format(Locale.CHINA, "%.1f", Float.valueOf(labelNumber) / 3.0F / 1000.0F) + "k" : Integer.valueOf(labelNumber) / 3 + "";
      tempLabels[2] = Integer.valueOf(labelNumber) * 2 / 3 >= 1000 ? String.format("%.1f", Float.valueOf(labelNumber) * 2.0F / 3.0F / 1000.0F) + "k" : Integer.valueOf(labelNumber) * 2 / 3 + "";
      tempLabels[3] = Integer.valueOf(labelNumber) * 2 / 3 >= 1000 ? String.format("%.1f", Float.valueOf(labelNumber) / 1000.0F) + "k" : "" + Integer.valueOf(labelNumber);
      return tempLabels;
   }

   public static AxisLabels createDefault() {
      AxisLabels axisLabels = new AxisLabels();
      axisLabels.labels = buildLabels(1000.0F);
      return axisLabels;
   }

   /**
    * Formats each float third with one fractional digit; createDefault calls this with 1000.
    */
   public static String[] buildLabels(float max) {
      return new String[]{"\u20000", com.blankj.utilcode.util.NumberUtils.format(max / 3.0F, 1), com.blankj.utilcode.util.NumberUtils.format(2.0F * max / 3.0F, 1), com.blankj.utilcode.util.NumberUtils.format(max, 1)};
   }

   /**
    * Five labels: the fixed one, then 50 to 200 in steps of 50.
    */
   public static AxisLabels createStepRange() {
      AxisLabels axisLabels = new AxisLabels();
      axisLabels.labels = new String[]{"\u20000", String.valueOf(50), String.valueOf(100), String.valueOf(150), String.valueOf(200)};
      return axisLabels;
   }
}
