/*
 * Nothing is initialized: samples is null and the four ints are zero.
 */
package app.watch.settings;

import java.util.ArrayList;

public final class SampleSet {
   public ArrayList samples;
   public int minValue;
   public int maxValue;
   public int count;
   public int sum;


    public SampleSet() {
    }
}
