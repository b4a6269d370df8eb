/*
 * Wraps the view that transitions draw on; the view is fixed at construction.
 */
package image.target;

import android.view.View;

import image.transition.Transition;

/** The view an image is loaded into; transitions draw on it. */
public class ImageTarget implements Transition.TransitionTarget {
    public final View view;

    public ImageTarget(View view) {
        this.view = view;
    }
}
