/*
 * Compares pixel areas with the arguments swapped, which gives descending order: 1920x1080 sorts
 * before 1280x720, and equal areas compare as equal.
 */
package shakephoto;

import android.hardware.Camera;

import java.util.Comparator;

/** Orders camera picture sizes largest first, so the first that fits the screen is the sharpest. */
public final class PictureSizeComparator implements Comparator<Camera.Size> {
    @Override
    public int compare(Camera.Size a, Camera.Size b) {
        return Integer.compare(b.width * b.height, a.width * a.height);
    }
}
