/*
 * A mutable circle described by its left x, top y and radius as floats.
 */
package waterdrop;

public final class WaterDropPoint {

    public float leftX;
    public float topY;
    public float radius;
}
