/*
 * Declares the abstract binding base for a Health Connect authorization screen, which holds four
 * bindable variables for a subclass to bind to views.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.third.HealthConnectAuthActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

abstract public class ActivityHealthConnectAuthBinding extends ViewDataBinding {

    // bindable binding fields
    @Bindable
    public NavBarState navBarState;
    @Bindable
    public BackClickHandler authState;
    @Bindable
    public HealthConnectAuthActivity.DataState dataState;
    @Bindable
    public HealthConnectAuthActivity.ClickProxy clickProxy;

    public ActivityHealthConnectAuthBinding(Object _bindingComponent, View _root) {
        // The 1 passed to the superclass is the number of observable fields this binding can
        // register for change tracking.
        super(_bindingComponent, _root, 1);
    }

}
