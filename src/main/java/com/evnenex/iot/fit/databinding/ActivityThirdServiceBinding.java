/*
 * Abstract binding base for the third-party service screen. It holds one clickable row layout,
 * three bindable slots (a back-click handler, a nav bar state and a ThirdServiceHandler), and zero
 * observed fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.third.ThirdServiceActivity;
import com.evnenex.iot.fit.ui.vm.NavBarState;

import handler.BackClickHandler;

public abstract class ActivityThirdServiceBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;
    @Bindable
    public BackClickHandler mUiState;
    @Bindable
    public NavBarState mNavBarState;
    @Bindable
    public ThirdServiceActivity.ThirdServiceHandler mHandler;
    public ActivityThirdServiceBinding(Object _bindingComponent, View _root
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, 0
        );
        this.rootLayout = rootLayout;
    }
}
