/*
 * Fills one sport record row from a GpsRouteResult: six texts and a type icon. setRecord keeps the
 * record, sets bit 0x1 and requests a rebind, and invalidateAll sets 0x2. executeBindings copies
 * the fields whenever either bit is set. Values are plain field reads, so edits to the same record
 * object show only after setRecord or invalidateAll runs again.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.watch.settings.GpsRouteResult;
import com.kunminx.architecture.BR;

public class ItemSportRecordLayoutBindingImpl extends ItemSportRecordLayoutBinding  {

    /**
     * Bit 0x1 marks a new record and 0x2 a full rebind; -1 keeps all bits set until the
     * constructor's invalidateAll.
     */
    public long dirtyFlags = -1L;
    /**
     * The duration text is held by this class itself and filled from record.duration.
     */
    @NonNull
    public final TextView durationTv;

    public ItemSportRecordLayoutBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Eight slots are filled from tagged views only, since no id map is given.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, (ViewDataBinding.IncludedLayouts) null, (android.util.SparseIntArray) null));
    }

    private ItemSportRecordLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is cast to ImageView and the other six passed here to TextView; slot 4 becomes
        // durationTv below.
        super(bindingComponent, root
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[7]
            );
        ((RelativeLayout) bindings[0]).setTag(null);
        this.durationTv = (TextView) bindings[4];
        this.durationTv.setTag(null);
        this.sportTimeDataTv.setTag(null);
        this.calorieTv.setTag(null);
        this.regionTv.setTag(null);
        this.typeIconIv.setTag(null);
        this.sportTimeTv.setTag(null);
        this.kiloMeterTv.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the recordVm id is accepted; any other id returns false.
        if (BR.recordVm == variableId) {
            setRecord((GpsRouteResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setRecord(@Nullable GpsRouteResult Record) {
        // Stores into the record field that executeBindings reads later; the views change only
        // when that pass runs.
        this.record = Record;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordVm);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are taken and cleared under the lock so a setRecord during this pass sets new
            // bits and queues another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        GpsRouteResult Record = this.record;
        String recordCalorie = null;
        int recordTypeIcon = 0;
        String recordKiloMeter = null;
        String recordSportTime = null;
        String recordRegion = null;
        String recordDuration = null;
        String recordSportTimeData = null;

        // 0x3 matches a new record or a full rebind, and both lead to every view being reset.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record, all texts stay null and clear their views, and iconRes
                // stays 0.
                if (Record != null) {
                    // read record.consumption
                    recordCalorie = Record.consumption;
                    // read record.startTime
                    recordSportTime = Record.startTime;
                    // read record.duration
                    recordDuration = Record.duration;
                    // read record.pace
                    recordSportTimeData = Record.pace;
                    // read record.iconRes
                    recordTypeIcon = Record.iconRes;
                    // read record.distance
                    recordKiloMeter = Record.distance;
                    // read record.title
                    recordRegion = Record.title;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Each text takes one field: duration to durationTv, pace to sportTimeDataTv,
            // consumption to calorieTv, title to regionTv, startTime to sportTimeTv and distance
            // to kiloMeterTv.
            TextViewBindingAdapter.setText(this.durationTv, recordDuration);
            TextViewBindingAdapter.setText(this.sportTimeDataTv, recordSportTimeData);
            TextViewBindingAdapter.setText(this.calorieTv, recordCalorie);
            TextViewBindingAdapter.setText(this.regionTv, recordRegion);
            // A resource id of 0 leaves the ImageView with no drawable. So a null record, or a
            // iconRes of 0, shows no icon.
            this.typeIconIv.setImageResource(recordTypeIcon);
            TextViewBindingAdapter.setText(this.sportTimeTv, recordSportTime);
            TextViewBindingAdapter.setText(this.kiloMeterTv, recordKiloMeter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): record
        flag 1 (0x2L): null
    flag mapping end*/
}
