// Stand-in for the image cropper library's CropImageView (library not served): only the option
// enums that the app's crop requests name.
package com.theartofdev.edmodo.cropper;

/**
 * Unlike the library's class, this is not a View.
 */
public class CropImageView {
    public enum Guidelines { OFF, ON_TOUCH, ON }

    public enum RequestSizeOptions { NONE, SAMPLING, RESIZE_INSIDE, RESIZE_FIT, RESIZE_EXACT }
}
