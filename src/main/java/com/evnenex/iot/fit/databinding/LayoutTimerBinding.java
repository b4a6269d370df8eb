package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds no views; it cannot be instantiated.
 */
public final class LayoutTimerBinding implements ViewBinding {
    public LayoutTimerBinding() {
        // throw null raises a NullPointerException, so every construction fails.
        throw null;
    }

    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
