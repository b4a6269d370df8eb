/*
 * Binds the sleep day screen's state and list adapter to its inflated views: a pie chart, a list,
 * a card and twelve text views. Setting a variable or a change in one of the state's fourteen
 * observed fields only sets a bit in mDirtyFlags and asks for a rebind. executeBindings later
 * takes and clears those bits under the lock, rereads only the flagged fields and writes only the
 * views they feed. updateRegistration keeps a change listener on whichever field object the
 * current state holds, so onFieldChange can report changes by slot number 0 to 13. Bits 14, 15 and
 * 16 stand for the state, the adapter and a full refresh, and every state-derived mask contains
 * bits 14 and 16.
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
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.ui.datapage.sleep.SleepDayFragment;
import com.evnenex.iot.fit.widgets.NoScrollListView;
import com.evnenex.iot.fit.widgets.PinChart;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.state.State;

import app.watch.settings.ChartConfig;

import adapter.DayListAdapter;

/**
 * The fields pinChart, mSleepDayState, mDayListAdapter and the text views are not declared here
 * and come from FragmentSleepDayBinding; this subclass fills the views in its constructor and
 * drives every later update.
 */
public class FragmentSleepDayBindingImpl extends FragmentSleepDayBinding {

    /**
     * Views that have an id but no binding expression, mapped to their slot in the binding array.
     * Slots 16 to 29 follow the root in slot 0 and the fifteen bound views in slots 1 to 15, which
     * is why mapBindings is asked for 30 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.dayTotalSleepLayout, 16);
        sViewsWithIds.put(R.id.line_day, 17);
        sViewsWithIds.put(R.id.ll_day_time, 18);
        sViewsWithIds.put(R.id.rl_day_view_indicate, 19);
        sViewsWithIds.put(R.id.lightTvLabel, 20);
        sViewsWithIds.put(R.id.deepTvLabel, 21);
        sViewsWithIds.put(R.id.eyeTvLabel, 22);
        sViewsWithIds.put(R.id.awayTvLabel, 23);
        sViewsWithIds.put(R.id.daySleepInfoLayout, 24);
        sViewsWithIds.put(R.id.lightSleepCardView, 25);
        sViewsWithIds.put(R.id.light_sleep_indicate, 26);
        sViewsWithIds.put(R.id.deepSleepCardView, 27);
        sViewsWithIds.put(R.id.rapidEyeCarView, 28);
        sViewsWithIds.put(R.id.awayView, 29);
    }

    /**
     * Pending-change bitmask, read and written only under this object's lock: bits 0 to 13 are
     * observed fields by slot, 0x4000 the state, 0x8000 the adapter and 0x10000 a full refresh.
     * The initial -1 is overwritten by invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public FragmentSleepDayBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // mapBindings walks the inflated tree and fills a 30-slot array, finding the id-only views
        // through sViewsWithIds; null means the layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }
    private FragmentSleepDayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast fixes the type expected in that slot, so a layout whose view at that slot has
        // another type fails here with ClassCastException.
        super(bindingComponent, root
            , (PinChart) bindings[3]
            , (NoScrollListView) bindings[15]
            , (CardView) bindings[14]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[10]
            , (TextView) bindings[11]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            );
        // views with ids but without bindings are only type-checked
        TextView awayTvLabel = (TextView) bindings[23];
        CardView awayView = (CardView) bindings[29];
        LinearLayout daySleepInfoLayout = (LinearLayout) bindings[24];
        LinearLayout dayTotalSleepLayout = (LinearLayout) bindings[16];
        CardView deepSleepCardView = (CardView) bindings[27];
        TextView deepTvLabel = (TextView) bindings[21];
        TextView eyeTvLabel = (TextView) bindings[22];
        CardView lightSleepCardView = (CardView) bindings[25];
        ImageView lightSleepIndicate = (ImageView) bindings[26];
        TextView lightTvLabel = (TextView) bindings[20];
        View lineDay = (View) bindings[17];
        LinearLayout llDayTime = (LinearLayout) bindings[18];
        CardView rapidEyeCarView = (CardView) bindings[28];
        RelativeLayout rlDayViewIndicate = (RelativeLayout) bindings[19];
        ((LinearLayout) bindings[0]).setTag(null);
        // Clearing the tags drops the markers the inflated layout carried for mapBindings, which
        // are no longer needed once the views sit in their slots.
        this.pinChart.setTag(null);
        this.dayListView.setTag(null);
        this.healthCardView.setTag(null);
        this.lightSleepTimeView.setTag(null);
        this.deepSleepTimeView.setTag(null);
        this.goalCompletionView.setTag(null);
        this.deepSleepViewP.setTag(null);
        this.deepSleepViewT.setTag(null);
        this.lightSleepTimeViewT.setTag(null);
        this.lightSleepViewP.setTag(null);
        this.statValue3Text.setTag(null);
        this.statValue4Text.setTag(null);
        this.startText.setTag(null);
        this.sleepViewP.setTag(null);
        this.awayText.setTag(null);
        // Stores this binding on the root view so that looking up the binding from the view finds
        // it.
        setRootTag(root);
        // Marks everything dirty and schedules the first full bind, so the views show the state
        // even before any field changes.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10000 is in every mask executeBindings tests, so this
                // one bit already forces every read, every listener registration and every write.
                mDirtyFlags = 0x10000L;
        }
        // requestRebind schedules executeBindings instead of running it inline, so several
        // invalidations before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means some view is out of date; there are no included bindings to ask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            this.mSleepDayState = (SleepDayFragment.SleepDayState) variable;
            synchronized(this) {
                // 0x4000 is in every state-derived mask, so a new state rereads all fourteen
                // fields and moves all their listeners.
                mDirtyFlags |= 0x4000L;
            }
            // Observers of this binding's bindable properties hear about the new value first;
            // requestRebind then schedules the view update.
            notifyPropertyChanged(BR.vm);
            super.requestRebind();
        }
        else if (BR.adapter == variableId) {
            this.mDayListAdapter = (DayListAdapter) variable;
            synchronized(this) {
                // 0x8000 is tested only by the adapter mask 0x18000 and is outside 0x17fff, so an
                // adapter change skips all state reads and touches only the list view.
                mDirtyFlags |= 0x8000L;
            }
            notifyPropertyChanged(BR.adapter);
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
            case 5 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x20L;
                    }
                    return true;
                }
                return false;
            }
            case 6 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x40L;
                    }
                    return true;
                }
                return false;
            }
            case 7 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x80L;
                    }
                    return true;
                }
                return false;
            }
            // Example: a new endTime value arrives as slot 8 and sets 0x100, so the next pass
            // rereads only endTime and rewrites only deepSleepViewT.
            case 8 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x100L;
                    }
                    return true;
                }
                return false;
            }
            case 9 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x200L;
                    }
                    return true;
                }
                return false;
            }
            case 10 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x400L;
                    }
                    return true;
                }
                return false;
            }
            case 11 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x800L;
                    }
                    return true;
                }
                return false;
            }
            case 12 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x1000L;
                    }
                    return true;
                }
                return false;
            }
            case 13 : {
                State state = (State) object;
                if (fieldId == BR._all) {
                    synchronized(this) {
                            mDirtyFlags |= 0x2000L;
                    }
                    return true;
                }
                return false;
            }
        }
        // An unknown slot reports no change, so no rebind is requested.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String sleepDayStateStatValue4GetValue = null;
        DayListAdapter dayListAdapter = mDayListAdapter;
        String sleepDayStateStatValue2GetValue = null;
        String sleepDayStateStatValue1GetValue = null;
        String sleepDayStateStatValue6GetValue = null;
        String sleepDayStateStatValue5GetValue = null;
        ObservableField sleepDayStateEndTime = null;
        ObservableField sleepDayStateGoalHours = null;
        ObservableField sleepDayStateStatValue6 = null;
        SleepDayFragment.SleepDayState sleepDayState = mSleepDayState;
        String sleepDayStateEndTimeGetValue = null;
        ObservableField sleepDayStateStartTime = null;
        ObservableField sleepDayStateStatValue10 = null;
        ObservableField sleepDayStateStatValue4 = null;
        int sleepDayStateGoalHoursGetValue = 0;
        ObservableField sleepDayStateChartData = null;
        ChartConfig sleepDayStateChartDataGetValue = null;
        String sleepDayStateStatValue10GetValue = null;
        ObservableField sleepDayStateStatValue5 = null;
        String sleepDayStateStatValue9GetValue = null;
        ObservableField sleepDayStateStatValue3 = null;
        String sleepDayStateStatValue7GetValue = null;
        ObservableField sleepDayStateStatValue9 = null;
        ObservableField sleepDayStateStatValue2 = null;
        ObservableField sleepDayStateStatValue8 = null;
        ObservableField sleepDayStateStatValue1 = null;
        String sleepDayStateStatValue8GetValue = null;
        String sleepDayStateStartTimeGetValue = null;
        String sleepDayStateStatValue3GetValue = null;
        ObservableField sleepDayStateStatValue7 = null;

        // 0x17fff covers bits 0 to 14 and the full-refresh bit but not the adapter bit, so an
        // adapter-only change skips this whole block.
        if ((dirtyFlags & 0x17fffL) != 0) {


            // Example: after a goalHours change only bit 0 is set; 0x14001 & 0x1 is non-zero, so
            // this block runs, while 0x14002 & 0x1 is zero and the statValue4 block is skipped.
            if ((dirtyFlags & 0x14001L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.goalHours
                        sleepDayStateGoalHours = sleepDayState.goalHours;
                    }
                    // updateRegistration moves the slot 0 listener onto the field object the
                    // current state holds and off any earlier one; given null, it leaves the slot
                    // with no listener.
                    updateRegistration(0, sleepDayStateGoalHours);


                    // read sleepDayState.goalHours.value
                    sleepDayStateGoalHoursGetValue = ViewDataBinding.safeUnbox(sleepDayStateGoalHours != null ? (Integer) sleepDayStateGoalHours.get() : null);
            }
            // Each remaining block repeats the pattern: fetch the field from the state, move that
            // slot's listener to it, then read its value; a null state or null field leaves the
            // local null.
            if ((dirtyFlags & 0x14002L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue4
                        sleepDayStateStatValue4 = sleepDayState.statValue4;
                    }
                    updateRegistration(1, sleepDayStateStatValue4);


                    if (sleepDayStateStatValue4 != null) {
                        // read sleepDayState.statValue4.value
                        sleepDayStateStatValue4GetValue = (String) sleepDayStateStatValue4.get();
                    }
            }
            if ((dirtyFlags & 0x14004L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue2
                        sleepDayStateStatValue2 = sleepDayState.statValue2;
                    }
                    updateRegistration(2, sleepDayStateStatValue2);


                    if (sleepDayStateStatValue2 != null) {
                        // read sleepDayState.statValue2.value
                        sleepDayStateStatValue2GetValue = (String) sleepDayStateStatValue2.get();
                    }
            }
            if ((dirtyFlags & 0x14008L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue1
                        sleepDayStateStatValue1 = sleepDayState.statValue1;
                    }
                    updateRegistration(3, sleepDayStateStatValue1);


                    if (sleepDayStateStatValue1 != null) {
                        // read sleepDayState.statValue1.value
                        sleepDayStateStatValue1GetValue = (String) sleepDayStateStatValue1.get();
                    }
            }
            if ((dirtyFlags & 0x14010L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.startTime
                        sleepDayStateStartTime = sleepDayState.startTime;
                    }
                    updateRegistration(4, sleepDayStateStartTime);


                    if (sleepDayStateStartTime != null) {
                        // read sleepDayState.startTime.value
                        sleepDayStateStartTimeGetValue = (String) sleepDayStateStartTime.get();
                    }
            }
            if ((dirtyFlags & 0x14020L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue6
                        sleepDayStateStatValue6 = sleepDayState.statValue6;
                    }
                    updateRegistration(5, sleepDayStateStatValue6);


                    if (sleepDayStateStatValue6 != null) {
                        // read sleepDayState.statValue6.value
                        sleepDayStateStatValue6GetValue = (String) sleepDayStateStatValue6.get();
                    }
            }
            if ((dirtyFlags & 0x14040L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue10
                        sleepDayStateStatValue10 = sleepDayState.statValue10;
                    }
                    updateRegistration(6, sleepDayStateStatValue10);


                    if (sleepDayStateStatValue10 != null) {
                        // read sleepDayState.statValue10.value
                        sleepDayStateStatValue10GetValue = (String) sleepDayStateStatValue10.get();
                    }
            }
            if ((dirtyFlags & 0x14080L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue5
                        sleepDayStateStatValue5 = sleepDayState.statValue5;
                    }
                    updateRegistration(7, sleepDayStateStatValue5);


                    if (sleepDayStateStatValue5 != null) {
                        // read sleepDayState.statValue5.value
                        sleepDayStateStatValue5GetValue = (String) sleepDayStateStatValue5.get();
                    }
            }
            if ((dirtyFlags & 0x14100L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.endTime
                        sleepDayStateEndTime = sleepDayState.endTime;
                    }
                    updateRegistration(8, sleepDayStateEndTime);


                    if (sleepDayStateEndTime != null) {
                        // read sleepDayState.endTime.value
                        sleepDayStateEndTimeGetValue = (String) sleepDayStateEndTime.get();
                    }
            }
            // Slot 9 holds a ChartConfig rather than a String; it stays null when the state or the
            // field is null, and that null later stops the chart update.
            if ((dirtyFlags & 0x14200L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.chartData
                        sleepDayStateChartData = sleepDayState.chartData;
                    }
                    updateRegistration(9, sleepDayStateChartData);


                    if (sleepDayStateChartData != null) {
                        // read sleepDayState.chartData.value
                        sleepDayStateChartDataGetValue = (ChartConfig) sleepDayStateChartData.get();
                    }
            }
            if ((dirtyFlags & 0x14400L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue9
                        sleepDayStateStatValue9 = sleepDayState.statValue9;
                    }
                    updateRegistration(10, sleepDayStateStatValue9);


                    if (sleepDayStateStatValue9 != null) {
                        // read sleepDayState.statValue9.value
                        sleepDayStateStatValue9GetValue = (String) sleepDayStateStatValue9.get();
                    }
            }
            if ((dirtyFlags & 0x14800L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue7
                        sleepDayStateStatValue7 = sleepDayState.statValue7;
                    }
                    updateRegistration(11, sleepDayStateStatValue7);


                    if (sleepDayStateStatValue7 != null) {
                        // read sleepDayState.statValue7.value
                        sleepDayStateStatValue7GetValue = (String) sleepDayStateStatValue7.get();
                    }
            }
            if ((dirtyFlags & 0x15000L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue8
                        sleepDayStateStatValue8 = sleepDayState.statValue8;
                    }
                    updateRegistration(12, sleepDayStateStatValue8);


                    if (sleepDayStateStatValue8 != null) {
                        // read sleepDayState.statValue8.value
                        sleepDayStateStatValue8GetValue = (String) sleepDayStateStatValue8.get();
                    }
            }
            if ((dirtyFlags & 0x16000L) != 0) {

                    if (sleepDayState != null) {
                        // read sleepDayState.statValue3
                        sleepDayStateStatValue3 = sleepDayState.statValue3;
                    }
                    updateRegistration(13, sleepDayStateStatValue3);


                    if (sleepDayStateStatValue3 != null) {
                        // read sleepDayState.statValue3.value
                        sleepDayStateStatValue3GetValue = (String) sleepDayStateStatValue3.get();
                    }
            }
        }

        // A null config leaves the chart's previous bounds, colors and total in place rather than
        // clearing them.
        if ((dirtyFlags & 0x14200L) != 0 && sleepDayStateChartDataGetValue != null) {
            // copy the chart data into the chart and redraw it
            PinChart pinChart = this.pinChart;
            pinChart.lowerBounds = sleepDayStateChartDataGetValue.lowerBounds;
            pinChart.upperBounds = sleepDayStateChartDataGetValue.upperBounds;
            pinChart.colors = sleepDayStateChartDataGetValue.zoneColors;
            // The config's defaultIndex is what the chart receives as total.
            pinChart.total = sleepDayStateChartDataGetValue.defaultIndex;
            // The fields are set directly rather than through setters, so invalidate is what
            // schedules the redraw; without it the new values would appear only on some later
            // redraw.
            pinChart.invalidate();
        }
        // Runs on an adapter change or a full refresh; a null adapter is passed through to
        // setAdapter.
        if ((dirtyFlags & 0x18000L) != 0) {

            this.dayListView.setAdapter(dayListAdapter);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            // goalHours goes straight to setVisibility, so its value is read as a View visibility
            // constant such as View.VISIBLE (0), View.INVISIBLE (4) or View.GONE (8); a missing
            // state or field unboxes to 0 through safeUnbox, which shows the card.
            this.healthCardView.setVisibility(sleepDayStateGoalHoursGetValue);
        }
        if ((dirtyFlags & 0x14008L) != 0) {

            // TextViewBindingAdapter.setText skips the write when the text has not changed, and a
            // null value empties the view; each of the following writes depends on one field only,
            // so their order does not matter.
            TextViewBindingAdapter.setText(this.lightSleepTimeView, sleepDayStateStatValue1GetValue);
        }
        if ((dirtyFlags & 0x14004L) != 0) {

            TextViewBindingAdapter.setText(this.deepSleepTimeView, sleepDayStateStatValue2GetValue);
        }
        if ((dirtyFlags & 0x14080L) != 0) {

            TextViewBindingAdapter.setText(this.goalCompletionView, sleepDayStateStatValue5GetValue);
        }
        if ((dirtyFlags & 0x14020L) != 0) {

            TextViewBindingAdapter.setText(this.deepSleepViewP, sleepDayStateStatValue6GetValue);
        }
        if ((dirtyFlags & 0x14100L) != 0) {

            TextViewBindingAdapter.setText(this.deepSleepViewT, sleepDayStateEndTimeGetValue);
        }
        if ((dirtyFlags & 0x14800L) != 0) {

            TextViewBindingAdapter.setText(this.lightSleepTimeViewT, sleepDayStateStatValue7GetValue);
        }
        if ((dirtyFlags & 0x15000L) != 0) {

            TextViewBindingAdapter.setText(this.lightSleepViewP, sleepDayStateStatValue8GetValue);
        }
        if ((dirtyFlags & 0x16000L) != 0) {

            TextViewBindingAdapter.setText(this.statValue3Text, sleepDayStateStatValue3GetValue);
        }
        if ((dirtyFlags & 0x14002L) != 0) {

            TextViewBindingAdapter.setText(this.statValue4Text, sleepDayStateStatValue4GetValue);
        }
        if ((dirtyFlags & 0x14010L) != 0) {

            TextViewBindingAdapter.setText(this.startText, sleepDayStateStartTimeGetValue);
        }
        if ((dirtyFlags & 0x14400L) != 0) {

            TextViewBindingAdapter.setText(this.sleepViewP, sleepDayStateStatValue9GetValue);
        }
        if ((dirtyFlags & 0x14040L) != 0) {

            // statValue10, slot 6 and bit 0x40, feeds awayText; views not written here keep what
            // the layout gave them.
            TextViewBindingAdapter.setText(this.awayText, sleepDayStateStatValue10GetValue);
        }
    }
}
