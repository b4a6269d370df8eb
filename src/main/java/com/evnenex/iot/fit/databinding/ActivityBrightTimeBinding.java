/*
 * Holds the bright-time screen's views: an OK button, a bubble seek bar and the included title
 * layout's binding. The count of one given to the base reserves one observed field, which the
 * title binding uses.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.xw.repo.BubbleSeekBar;

public abstract class ActivityBrightTimeBinding extends ViewDataBinding {

    @NonNull
    public final Button btOk;

    @NonNull
    public final BubbleSeekBar skSeekbar;

    @NonNull
    public final NoBindVmTitleViewBinding titleLayout;

    public ActivityBrightTimeBinding(Object _bindingComponent, View _root, Button btOk, BubbleSeekBar skSeekbar,
            NoBindVmTitleViewBinding titleLayout) {
        super(_bindingComponent, _root, 1);
        this.btOk = btOk;
        this.skSeekbar = skSeekbar;
        this.titleLayout = titleLayout;
    }
}
