/*
 * Abstract base for a scanned-device row that holds the root layout, the name, address and signal
 * text views, and the bound ScanDevice. Passing 0 to the superclass reserves no observable-field
 * slots, so the subclass rebinds only when setItem or invalidateAll is called.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.watch.settings.ScanDevice;

public abstract class ItemScanWatchBinding extends ViewDataBinding {

    @NonNull public final  RelativeLayout rootLayout;
    @NonNull public final  TextView nameTv;
    @NonNull public final  TextView addressTv;
    @NonNull public final  TextView signalTv;

    @Bindable
     public ScanDevice item;

    public ItemScanWatchBinding(Object _bindingComponent, View _root
        ,RelativeLayout rootLayout ,TextView nameTv ,TextView addressTv ,TextView signalTv) {
        super(_bindingComponent, _root, 0);
        this.rootLayout = rootLayout;
        this.nameTv = nameTv;
        this.addressTv = addressTv;
        this.signalTv = signalTv;
    }

   public abstract void setItem(@Nullable ScanDevice item);

}
