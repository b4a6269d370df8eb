/*
 * Mutable holder for three int values, all starting at 0, with no behavior of its own.
 */
package app.misc;

public final class IntTriple {
    public int first;
    public int second;
    public int third;
}
