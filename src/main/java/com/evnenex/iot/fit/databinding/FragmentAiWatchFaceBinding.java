/*
 * Holds an AI watch-face screen's views: an input field, action and clear icons, a preview image,
 * a progress bar and a title. It also holds two bindable variables, a click proxy and a screen
 * state object, which an implementation class sets and binds.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.devicepage.dial.AIWatchFaceFragment;

public abstract class FragmentAiWatchFaceBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView actionIcon;

    @NonNull
    public final AppCompatImageView clearIcon;

    @NonNull
    public final AppCompatEditText inputField;

    @NonNull
    public final ImageView previewImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView titleText;

    /**
     * The click proxy is stored for the layout to use and has no effect until an implementation
     * binds it.
     */
    @Bindable
    public AIWatchFaceFragment.ClickProxy mListener;

    @Bindable
    public AIWatchFaceFragment.AIWatchFaceState mState;

    public FragmentAiWatchFaceBinding(Object _bindingComponent, View _root, AppCompatEditText inputField,
            AppCompatImageView actionIcon, ImageView previewImage, ProgressBar progressBar,
            AppCompatImageView clearIcon, TextView titleText) {
        // The 5 gives the number of listener slots the implementation can use to watch observable
        // fields through updateRegistration.
        super(_bindingComponent, _root, 5);
        this.inputField = inputField;
        this.actionIcon = actionIcon;
        this.previewImage = previewImage;
        this.progressBar = progressBar;
        this.clearIcon = clearIcon;
        this.titleText = titleText;
    }
}
