/*
 * Holds the remind settings screen's views: two row layouts, the switch in each row, and the
 * binding of the included title layout. The 1 passed to the parent constructor is the number of
 * observed local fields, and the implementing class uses local id 0 for the included title
 * binding.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.kyleduo.switchbutton.SwitchButton;

public abstract class ActivityRemindSettingBinding extends ViewDataBinding {
    @NonNull public final LinearLayout llDrinkSit;
    @NonNull public final LinearLayout llRemindSit;
    @NonNull public final SwitchButton swDrink;
    @NonNull public final SwitchButton swSit;
    @NonNull public final NoBindVmTitleViewBinding noBindVmTitleBinding;
    public ActivityRemindSettingBinding(Object _bindingComponent, View _root, LinearLayout llDrinkSit, LinearLayout llRemindSit, SwitchButton swDrink, SwitchButton swSit, NoBindVmTitleViewBinding noBindVmTitleBinding) {
        super(_bindingComponent, _root, 1);
        this.llDrinkSit = llDrinkSit;
        this.llRemindSit = llRemindSit;
        this.swDrink = swDrink;
        this.swSit = swSit;
        this.noBindVmTitleBinding = noBindVmTitleBinding;
    }

}
