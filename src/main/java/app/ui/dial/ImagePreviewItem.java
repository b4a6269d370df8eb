/*
 * Plain holder for one image preview entry: its bitmap, name, list position and checked state.
 */
package app.ui.dial;

import android.graphics.Bitmap;

public final class ImagePreviewItem {
    public Bitmap preview;

    public String name;

    public int position = 0;

    public boolean checked = false;

    public ImagePreviewItem() {
    }
}
