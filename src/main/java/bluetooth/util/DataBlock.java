/*
 * Mutable holder pairing a byte array with start and length values.
 */
package bluetooth.util;

public final class DataBlock {
  public int start;
  public int length;
  public byte[] data;

  public DataBlock() {
    super();
  }
}
