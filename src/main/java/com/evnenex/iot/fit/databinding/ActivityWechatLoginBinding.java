/*
 * Abstract data binding base with no views, variables or observed fields; it only forwards the
 * component and root.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityWechatLoginBinding extends ViewDataBinding {
    public ActivityWechatLoginBinding(Object _bindingComponent, View _root
    ) {
        super(_bindingComponent, _root, 0
        );
    }
}
