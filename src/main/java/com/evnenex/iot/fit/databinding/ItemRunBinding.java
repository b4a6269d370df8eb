/*
 * Abstract base for the running-screen binding that holds seven views, a click handler and a
 * running state. The 3 passed to the superclass reserves three observable-field slots, which the
 * subclass fills with the state's distance, summary and unit-label fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.ui.sport.RunningFragment;

public abstract class ItemRunBinding extends ViewDataBinding {

    @NonNull public final  ImageView settingIcon;
    @NonNull public final  ImageView locationIcon;
    @NonNull public final  ImageView targetIcon;
    @NonNull public final  LinearLayout recordLayout;
    @NonNull public final  TextView valueTv;
    @NonNull public final  TextView unitTv;
    @NonNull public final  TextView labelTv;

    @Bindable
     public RunningFragment.BindingHandler clickHandler;
    @Bindable
     public RunningFragment.RunningState runningState;

    public ItemRunBinding(Object _bindingComponent, View _root
        ,ImageView settingIcon ,ImageView locationIcon ,ImageView targetIcon ,LinearLayout recordLayout ,TextView valueTv ,TextView unitTv ,TextView labelTv) {
        // The slot count must match the local field ids 0, 1 and 2 used in the subclass's
        // updateRegistration and onFieldChange calls.
        super(_bindingComponent, _root, 3);
        this.settingIcon = settingIcon;
        this.locationIcon = locationIcon;
        this.targetIcon = targetIcon;
        this.recordLayout = recordLayout;
        this.valueTv = valueTv;
        this.unitTv = unitTv;
        this.labelTv = labelTv;
    }

}
