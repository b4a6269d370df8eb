/*
 * Abstract data binding base exposing two bindable slots, a back-click handler and a nav bar
 * state, and passing zero observed fields to its superclass.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityStressTipBinding extends ViewDataBinding {
    @Bindable
    public BackClickHandler mUiState;
    @Bindable
    public NavBarState mNavBarState;
    public ActivityStressTipBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0
        );
    }
}
