/*
 * Base binding for a splash layout with no view fields or variables; it tracks no observable
 * fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    public ActivitySplashBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
