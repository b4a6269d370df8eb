/*
 * Base binding for a sport layout that exposes no view fields or variables and tracks no
 * observable fields.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySportBinding extends ViewDataBinding {

    public ActivitySportBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }

}
