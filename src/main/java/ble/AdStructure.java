/*
 * Plain holder; type reads 0 and data reads null until filled in.
 */
package ble;

/** One advertising-data structure: its type byte and its data bytes. */
public class AdStructure {
    public byte type;
    public byte[] data;
}
