/*
 * Binds the sleep history state to four text views and a columnar graph. The state's five observed
 * fields use slots 0 to 4 and bits 0x1 to 0x10, a new state sets 0x20 and invalidateAll sets 0x40,
 * and every mask executeBindings tests is 0x60 plus one field bit. setVariable and onFieldChange
 * only set bits and request a rebind; executeBindings later takes and clears the bits under the
 * lock, rereads the flagged fields, re-registers their listeners and writes the matching views.
 */
package com.evnenex.iot.fit.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.state.SleepHistoryState;
import com.evnenex.iot.fit.widgets.VerticalColumnarGraphView;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.binding.ViewBindingAdapters;
import app.watch.settings.AxisLabels;

public class FragmentSleepHistoryBindingImpl extends FragmentSleepHistoryBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // The id-only views take slots 6 and 7, after the root in slot 0 and the five bound views
        // in slots 1 to 5, which is why mapBindings is asked for 8 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_show2, 6);
        sViewsWithIds.put(R.id.ll_show3, 7);
    }

    /**
     * The initial -1 is overwritten with 0x40 by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentSleepHistoryBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private FragmentSleepHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type expected in that slot, so a layout with a different view type
        // there fails with ClassCastException.
        super(bindingComponent, root
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (VerticalColumnarGraphView) bindings[1]
            );
        // views with ids but without bindings are only type-checked
        CardView cdShow2 = (CardView) bindings[6];
        LinearLayout llShow3 = (LinearLayout) bindings[7];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags drops the markers mapBindings used to find these views.
        this.sleepHours.setTag(null);
        this.sleepTimeView.setTag(null);
        this.deepSleepView.setTag(null);
        this.sleepLight1Hours.setTag(null);
        this.sleepGraphView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 is in every mask executeBindings tests, so this single bit forces every
                // field to be reread and every view rewritten.
                mDirtyFlags = 0x40L;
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

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.vm is accepted and any other id returns false. A wrong type throws
        // ClassCastException; a null state drops every listener on the next pass and binds null
        // values.
        if (BR.vm == variableId) {
            this.mSleepHistoryState = (SleepHistoryState) variable;
            synchronized(this) {
                // 0x20 is in every field mask, so a new state refreshes all five views.
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1L;
                    }
                    return true;
                }
                return false;
            }
            case 1 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2L;
                    }
                    return true;
                }
                return false;
            }
            case 2 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x4L;
                    }
                    return true;
                }
                return false;
            }
            case 3 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x8L;
                    }
                    return true;
                }
                return false;
            }
            // Example: a new sleepTime value sets 0x10, so the next pass runs only the 0x70 block
            // and rewrites only sleepTimeView.
            case 4 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x10L;
                    }
                    return true;
                }
                return false;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sleepHistoryStateDeepSleepGetValue = null;
        String sleepHistoryStateSleepHoursGetValue = null;
        ObservableField sleepHistoryStateDeepSleep = null;
        SleepHistoryState sleepHistoryState = mSleepHistoryState;
        ObservableField sleepHistoryStateLightSleep = null;
        AxisLabels sleepHistoryStateAxisDataGetValue = null;
        ObservableField sleepHistoryStateSleepHours = null;
        ObservableField sleepHistoryStateAxisData = null;
        String sleepHistoryStateLightSleepGetValue = null;
        ObservableField sleepHistoryStateSleepTime = null;
        String sleepHistoryStateSleepTimeGetValue = null;

        // 0x7f covers all seven bits, so this block is skipped only when nothing is dirty.
        if ((dirtyFlags & 0x7fL) != 0) {


            if ((dirtyFlags & 0x61L) != 0) {

                    if (sleepHistoryState != null) {
                        // read sleepHistoryState.deepSleep
                        sleepHistoryStateDeepSleep = sleepHistoryState.deepSleep;
                    }
                    // updateRegistration moves the slot 0 listener onto the current field object
                    // and off any earlier one; with null it leaves the slot unobserved.
                    updateRegistration(0, sleepHistoryStateDeepSleep);


                    if (sleepHistoryStateDeepSleep != null) {
                        // read sleepHistoryState.deepSleep.value
                        sleepHistoryStateDeepSleepGetValue = (String) sleepHistoryStateDeepSleep.get();
                    }
            }
            if ((dirtyFlags & 0x62L) != 0) {

                    if (sleepHistoryState != null) {
                        // read sleepHistoryState.sleepHours
                        sleepHistoryStateSleepHours = sleepHistoryState.sleepHours;
                    }
                    updateRegistration(1, sleepHistoryStateSleepHours);


                    if (sleepHistoryStateSleepHours != null) {
                        // read sleepHistoryState.sleepHours.value
                        sleepHistoryStateSleepHoursGetValue = (String) sleepHistoryStateSleepHours.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {

                    if (sleepHistoryState != null) {
                        // read sleepHistoryState.lightSleep
                        sleepHistoryStateLightSleep = sleepHistoryState.lightSleep;
                    }
                    updateRegistration(2, sleepHistoryStateLightSleep);


                    if (sleepHistoryStateLightSleep != null) {
                        // read sleepHistoryState.lightSleep.value
                        sleepHistoryStateLightSleepGetValue = (String) sleepHistoryStateLightSleep.get();
                    }
            }
            // axisData holds AxisLabels rather than text; the local stays null when the state or
            // the field is null.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (sleepHistoryState != null) {
                        // read sleepHistoryState.axisData
                        sleepHistoryStateAxisData = sleepHistoryState.axisData;
                    }
                    updateRegistration(3, sleepHistoryStateAxisData);


                    if (sleepHistoryStateAxisData != null) {
                        // read sleepHistoryState.axisData.value
                        sleepHistoryStateAxisDataGetValue = (AxisLabels) sleepHistoryStateAxisData.get();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (sleepHistoryState != null) {
                        // read sleepHistoryState.sleepTime
                        sleepHistoryStateSleepTime = sleepHistoryState.sleepTime;
                    }
                    updateRegistration(4, sleepHistoryStateSleepTime);


                    if (sleepHistoryStateSleepTime != null) {
                        // read sleepHistoryState.sleepTime.value
                        sleepHistoryStateSleepTimeGetValue = (String) sleepHistoryStateSleepTime.get();
                    }
            }
        }

        if ((dirtyFlags & 0x62L) != 0) {

            TextViewBindingAdapter.setText(this.sleepHours, sleepHistoryStateSleepHoursGetValue);
        }
        if ((dirtyFlags & 0x70L) != 0) {

            TextViewBindingAdapter.setText(this.sleepTimeView, sleepHistoryStateSleepTimeGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.deepSleepView, sleepHistoryStateDeepSleepGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            TextViewBindingAdapter.setText(this.sleepLight1Hours, sleepHistoryStateLightSleepGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The graph adapter is called whenever the axis bit, the state bit or the refresh bit
            // is set, including with null labels.
            ViewBindingAdapters.bindColumnarGraph(this.sleepGraphView, sleepHistoryStateAxisDataGetValue);
        }
    }
}
