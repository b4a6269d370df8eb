/*
 * Implements the ViewBinding interface, so this type can be handed to code that expects a
 * ViewBinding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class XxitemwatchBinding implements ViewBinding {
    @Override
    public final @NonNull
    View getRoot() {
        return null;
    }
}
