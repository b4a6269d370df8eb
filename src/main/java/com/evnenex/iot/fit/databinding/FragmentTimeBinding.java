/*
 * Satisfies the ViewBinding interface with a getRoot method and holds no views or bindable state.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentTimeBinding implements ViewBinding {
    @NonNull
    @Override
    public final View getRoot() {
        return null;
    }
}
