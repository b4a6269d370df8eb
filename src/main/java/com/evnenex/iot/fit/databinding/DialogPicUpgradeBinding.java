/*
 * Holds the three views of a picture upgrade dialog layout, a rounded image, a progress bar and a
 * sync text, which the implementation fills from the mapped layout.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class DialogPicUpgradeBinding extends ViewDataBinding {
    @NonNull
    public final RoundedImageView picImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView syncText;

    public DialogPicUpgradeBinding(Object _bindingComponent, View _root, RoundedImageView picImage, ProgressBar progressBar,
            TextView syncText) {
        // The 0 means this layout registers no observable fields, so no listener slots are needed.
        super(_bindingComponent, _root, 0);
        this.picImage = picImage;
        this.progressBar = progressBar;
        this.syncText = syncText;
    }
}
