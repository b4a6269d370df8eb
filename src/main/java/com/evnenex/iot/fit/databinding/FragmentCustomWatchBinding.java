/*
 * Implements ViewBinding with a getRoot that returns null and holds no views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentCustomWatchBinding implements ViewBinding {

    @Override
    @NonNull
    public final View getRoot() {
        return null;
    }
}
