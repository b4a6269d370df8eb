/*
 * Binds the sport screen's view tree to a fixed array of slots. The public constructor has
 * ViewDataBinding.mapBindings fill a 14-slot array from the root using the id table. The private
 * constructor casts the slots, clears the tags on the two container slots, and checks that the
 * included layouts in slots 2 and 3 hold their required children. mDirtyFlags carries the dirty
 * state: invalidateAll sets a bit and requests a rebind, hasPendingBindings reports any set bit,
 * and executeBindings clears the flags. setVariable matches only the vm variable id.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.sport.SportActivity;
import com.evnenex.iot.fit.widgets.CirclePercentBar;
import com.kunminx.architecture.BR;

public class ActivitySportBindingImpl extends ActivitySportBinding  {

    /**
     * Maps each view id to the slot index it fills in the bindings array, so slots 4 through 13
     * are reached by id; slots 0 to 3 have no entry here.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_title, 4);
        sViewsWithIds.put(R.id.tv_gps_one, 5);
        sViewsWithIds.put(R.id.iv_parent_settings, 6);
        sViewsWithIds.put(R.id.layout_google, 7);
        sViewsWithIds.put(R.id.iv_map_dis_google, 8);
        sViewsWithIds.put(R.id.iv_map_add_google, 9);
        sViewsWithIds.put(R.id.layout_google_title, 10);
        sViewsWithIds.put(R.id.tv_distance_google, 11);
        sViewsWithIds.put(R.id.tv_unit_google, 12);
        sViewsWithIds.put(R.id.tv_time_google, 13);
    }

    public ActivitySportBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 14 is the slot count, one more than the highest index 13; no included-layouts table is
        // passed.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, null, sViewsWithIds));
    }
    /**
     * Each cast must match the view class the layout puts in that slot; a slot holding another
     * class throws ClassCastException here.
     */
    private ActivitySportBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        ImageView mapAddButton = (ImageView) bindings[9];
        ImageView mapDisButton = (ImageView) bindings[8];
        ImageView settingsButton = (ImageView) bindings[6];
        RelativeLayout googleLayout = (RelativeLayout) bindings[7];
        LinearLayout googleTitleLayout = (LinearLayout) bindings[10];
        LinearLayout titleLayout = (LinearLayout) bindings[4];
        TextView distanceText = (TextView) bindings[11];
        TextView gpsText = (TextView) bindings[5];
        TextView timeText = (TextView) bindings[13];
        TextView unitText = (TextView) bindings[12];
        ((LinearLayout) bindings[0]).setTag(null);
        ((RelativeLayout) bindings[1]).setTag(null);
        // The included layouts must contain all of their required children.
        if (bindings[2] != null) {
            // The slot 2 check runs only when that include was found, and a missing tv_timer child
            // stops construction.
            View timerView = (View) bindings[2];
            RelativeLayout timerLayout = (RelativeLayout) timerView;
            if ((TextView) ViewBindings.findChildViewById(timerView, R.id.tv_timer) == null) {
                // getResourceName turns the numeric id into a readable resource name for the
                // exception message.
                String resourceName = timerView.getResources().getResourceName(R.id.tv_timer);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        if (bindings[3] != null) {
            View controlView = (View) bindings[3];
            // Zero stands for nothing missing, since a valid resource id is never zero. The
            // else-if chain records only the first absent child in the listed order: if circle_bar
            // and circle_bar_biking exist but iv_continue does not, missingId becomes
            // R.id.iv_continue and the later checks are skipped.
            int missingId = 0;
            if ((CirclePercentBar) ViewBindings.findChildViewById(controlView, R.id.circle_bar) == null) {
                missingId = R.id.circle_bar;
            } else if ((CirclePercentBar) ViewBindings.findChildViewById(controlView, R.id.circle_bar_biking) == null) {
                missingId = R.id.circle_bar_biking;
            } else if ((ImageView) ViewBindings.findChildViewById(controlView, R.id.iv_continue) == null) {
                missingId = R.id.iv_continue;
            } else if ((ImageView) ViewBindings.findChildViewById(controlView, R.id.iv_map) == null) {
                missingId = R.id.iv_map;
            } else if ((ImageView) ViewBindings.findChildViewById(controlView, R.id.iv_pause) == null) {
                missingId = R.id.iv_pause;
            } else if ((ImageView) ViewBindings.findChildViewById(controlView, R.id.iv_stop) == null) {
                missingId = R.id.iv_stop;
            } else if ((LinearLayout) ViewBindings.findChildViewById(controlView, R.id.ll_pause) == null) {
                missingId = R.id.ll_pause;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_consumption) == null) {
                missingId = R.id.tv_consumption;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_introduce) == null) {
                missingId = R.id.tv_introduce;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_speed) == null) {
                missingId = R.id.tv_speed;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_sport_distance) == null) {
                missingId = R.id.tv_sport_distance;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_time) == null) {
                missingId = R.id.tv_time;
            } else if ((TextView) ViewBindings.findChildViewById(controlView, R.id.tv_unit) == null) {
                missingId = R.id.tv_unit;
            }
            if (missingId != 0) {
                String resourceName = controlView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            LinearLayout controlLayout = (LinearLayout) controlView;
        }
        // Stores this binding in the root's tag so it can be looked up from the view later.
        setRootTag(root);
        // Runs last, so the first rebind is requested only after every slot has been read and
        // checked.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so 0x2 replaces any earlier flags, including the
                // all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending; the read uses the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id leaves variableSet false and is reported as not handled.
        if (BR.vm == variableId) {
            SportActivity.SportState sportState = (SportActivity.SportState) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clears the flags without writing to any view, so hasPendingBindings returns false
            // until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding reads as pending until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
