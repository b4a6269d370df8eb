/*
 * Carries one bindable icon URL string; the implementation loads it into its own image view
 * whenever the URL is set.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackIconItemLayoutBinding extends ViewDataBinding {
    @Bindable
    public String mIconUrl;

    public FeedbackIconItemLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setIconUrl(@Nullable String IconUrl);
}
