/*
 * Abstract base for the FAQ row binding that holds the bound FaqVm; passing 0 to the superclass
 * registers no observable fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.models.FaqVm;

public abstract class ItemFaqLayoutBinding extends ViewDataBinding {

    @Bindable
    public FaqVm vm;

    public ItemFaqLayoutBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

    public abstract void setVm(@Nullable FaqVm vm);

}
