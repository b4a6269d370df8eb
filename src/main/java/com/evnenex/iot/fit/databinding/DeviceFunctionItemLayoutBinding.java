/*
 * Declares the abstract data binding for a setting row with an action button, a title view, a
 * subtitle view and a bindable SettingItem. The subclass supplies setItem, which stores the item
 * and schedules a rebind.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.watch.settings.SettingItem;

public abstract class DeviceFunctionItemLayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable
    public SettingItem item;

    public DeviceFunctionItemLayoutBinding(Object bindingComponent, View root, Button actionButton, TextView titleText, TextView subtitleText) {
        // No observable fields are registered for this layout.
        super(bindingComponent, root, 0);
        this.actionButton = actionButton;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public abstract void setItem(@Nullable SettingItem item);
}
