/*
 * Holds a value list, created empty, with a count and low and high ints.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class CountData {
   public ArrayList values;
   public int count;
   public int low;
   public int high;


   public CountData() {
      values = new ArrayList();
    }
}
