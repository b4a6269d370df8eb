/*
 * Abstract binding base for a screen that uses MoreActivity types. It holds three fixed layout
 * views and four bindable variables, and leaves the binding logic to a subclass.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.account.MoreActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityMoreBinding extends ViewDataBinding {
    public ActivityMoreBinding(Object _bindingComponent, View _root, LinearLayout topLayout, LinearLayout bottomLayout,
            TextView titleView) {
        // The final 1 tells ViewDataBinding how many observable fields the subclass tracks through
        // updateRegistration.
        super(_bindingComponent, _root, 1);
        this.topLayout = topLayout;
        this.bottomLayout = bottomLayout;
        this.titleView = titleView;
    }

    @Bindable
    public MoreActivity.MoreClickProxy eventHandler;

    @Bindable
    public MoreActivity.DataState dataState;

    /**
     * viewState holds a BackClickHandler rather than a state object.
     */
    @Bindable
    public BackClickHandler viewState;

    @Bindable
    public NavBarState navBarState;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView titleView;

}
