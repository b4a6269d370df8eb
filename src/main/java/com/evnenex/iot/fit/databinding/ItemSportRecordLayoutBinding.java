/*
 * Binds one sport record row: the calorie, time, date, region and distance labels and a type icon.
 * The row's GPS route result is supplied through the abstract setRecord.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.watch.settings.GpsRouteResult;

/**
 * This class is abstract: a subclass supplies the six views and implements setRecord.
 */
public abstract class ItemSportRecordLayoutBinding extends ViewDataBinding {

    @NonNull public final TextView calorieTv;
    @NonNull public final TextView sportTimeDataTv;
    @NonNull public final TextView regionTv;
    @NonNull public final ImageView typeIconIv;
    @NonNull public final TextView sportTimeTv;
    @NonNull public final TextView kiloMeterTv;

    @Bindable
    public GpsRouteResult record;

    public ItemSportRecordLayoutBinding(Object _bindingComponent, View _root, TextView calorieTv, TextView sportTimeDataTv,
            TextView regionTv, ImageView typeIconIv, TextView sportTimeTv, TextView kiloMeterTv) {
        // No observable fields are tracked, so a changed record shows only after setRecord is
        // called again.
        super(_bindingComponent, _root, 0);
        this.calorieTv = calorieTv;
        this.sportTimeDataTv = sportTimeDataTv;
        this.regionTv = regionTv;
        this.typeIconIv = typeIconIv;
        this.sportTimeTv = sportTimeTv;
        this.kiloMeterTv = kiloMeterTv;
    }

    public abstract void setRecord(@Nullable GpsRouteResult record);
}
