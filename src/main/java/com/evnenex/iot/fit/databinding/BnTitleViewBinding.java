/*
 * Declares the abstract data binding for a title bar: a RelativeLayout container, a title TextView
 * and an action TextView, plus two bindable variables, a NavBarState and a BackClickHandler.
 * Subclasses supply the setters, which store the variable and schedule a rebind.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class BnTitleViewBinding extends ViewDataBinding {

    @NonNull
    public final TextView actionText;
    @NonNull
    public final RelativeLayout container;
    @NonNull
    public final TextView titleText;
    @Bindable
    public NavBarState navBarState;
    @Bindable
    public BackClickHandler presenter;

    public BnTitleViewBinding(Object bindingComponent, View root, RelativeLayout container, TextView titleText, TextView actionText) {
        // The 4 is the number of observable fields the subclass may register, local ids 0 to 3.
        super(bindingComponent, root, 4);
        this.container = container;
        this.titleText = titleText;
        this.actionText = actionText;
    }

    public abstract void setPresenter(@Nullable BackClickHandler presenter);

    public abstract void setNavBarState(@Nullable NavBarState navBarState);
}
