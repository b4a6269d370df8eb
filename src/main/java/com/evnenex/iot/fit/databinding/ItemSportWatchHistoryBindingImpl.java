/*
 * Binds one sport-history record to a list row. setItem or setVariable stores the record, marks it
 * dirty and requests a rebind. executeBindings later copies the record's fields into eight text
 * views and one icon. mDirtyFlags links these paths: writers set bits under the object lock, and
 * executeBindings reads and clears them in one locked step. A null record clears every text and
 * passes 0 as the icon resource.
 */
package com.evnenex.iot.fit.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.watch.settings.GpsRouteResult;
import com.kunminx.architecture.BR;

public class ItemSportWatchHistoryBindingImpl extends ItemSportWatchHistoryBinding  {

    // 0x1: item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;
    /**
     * Title view at binding index 4; it is the one view kept here rather than handed to the
     * superclass constructor.
     */
    @NonNull
    public final TextView mboundView4;

    public ItemSportWatchHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings gathers the layout's views into an array of 10, indexed the way the private
        // constructor below reads them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
    }
    private ItemSportWatchHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.dateText.setTag(null);
        this.durationText.setTag(null);
        this.distanceText.setTag(null);
        this.paceText.setTag(null);
        this.iconView.setTag(null);
        this.caloriesText.setTag(null);
        this.heartRateText.setTag(null);
        this.stepText.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the row is filled even if no record is ever set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs; 0x2 alone passes the 0x3 checks in executeBindings, so
            // every view is rebound.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the recordVm id and returns false for any other; a value that is not a
     * GpsRouteResult throws ClassCastException on the cast.
     */
    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.recordVm == variableId) {
            setItem((GpsRouteResult) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the flag is set, so the rebind requested here reads the new
     * record.
     */
    @Override
    public final void setItem(@Nullable GpsRouteResult Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.recordVm);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This class registers no observables in executeBindings, so change callbacks have nothing
        // to act on.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock; a setItem arriving mid-bind sets fresh bits and
        // requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemStepValueStr = null;
        java.lang.String itemDurationValueStr = null;
        java.lang.String itemPaceValueStr = null;
        java.lang.String itemCaloriesValueStr = null;
        // Read once, so every view is filled from the same record even if setItem runs meanwhile.
        GpsRouteResult item = mItem;
        java.lang.String itemDOTtitleStr = null;
        java.lang.String itemDOTdateStr = null;
        int itemDOTiconResInt = 0;
        java.lang.String itemDOTheartRateStr = null;
        java.lang.String itemDOTdistanceStr = null;

        // 0x3 covers both a new record (0x1) and a full rebind (0x2); with either bit set, all
        // views are refreshed together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null record every local keeps its default, so the views below are set to
                // null text and icon 0 rather than skipped.
                if (item != null) {
                    // read item.stepCount
                    itemStepValueStr = item.stepCount;
                    // read item.duration
                    itemDurationValueStr = item.duration;
                    // read item.pace
                    itemPaceValueStr = item.pace;
                    // read item.consumption
                    itemCaloriesValueStr = item.consumption;
                    // read item.title
                    itemDOTtitleStr = item.title;
                    // read item.startTime
                    itemDOTdateStr = item.startTime;
                    // read item.iconRes
                    itemDOTiconResInt = item.iconRes;
                    // read item.heartRate
                    itemDOTheartRateStr = item.heartRate;
                    // read item.distance
                    itemDOTdistanceStr = item.distance;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDOTtitleStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, itemDOTdateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, itemDurationValueStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceText, itemDOTdistanceStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paceText, itemPaceValueStr);
            this.iconView.setImageResource(itemDOTiconResInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.caloriesText, itemCaloriesValueStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.heartRateText, itemDOTheartRateStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepText, itemStepValueStr);
        }
    }
}
