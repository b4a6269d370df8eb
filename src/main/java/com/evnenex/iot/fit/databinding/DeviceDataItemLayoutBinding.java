/*
 * Declares the abstract data binding for a data item row, with two named text views and a bindable
 * DataItem. The subclass supplies setItem.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.watch.settings.DataItem;

public abstract class DeviceDataItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView valueText;
    @Bindable
    public DataItem item;

    public DeviceDataItemLayoutBinding(Object bindingComponent, View root, TextView titleText, TextView valueText) {
        // The 0 means this binding registers no observable fields, so item changes arrive only
        // through setItem.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
        this.valueText = valueText;
    }

    public abstract void setItem(@Nullable DataItem item);
}
