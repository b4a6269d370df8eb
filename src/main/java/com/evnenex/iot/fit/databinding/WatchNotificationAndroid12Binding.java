package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binding that holds no views; {@link #getRoot()} returns null.
 */
public final class WatchNotificationAndroid12Binding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
