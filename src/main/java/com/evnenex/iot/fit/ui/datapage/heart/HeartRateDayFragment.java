/*
 * Shows one heart-rate period as a chart plus average, maximum, minimum and five zone values, all
 * held in bindable DataState fields. initViewModel reads the type argument and picks the request:
 * the day type uses the activity-scoped HeartRateRequest that HeartActivity also reloads on date
 * picks, while other types get a fragment-scoped one. onViewCreated then subscribes to the
 * LiveData matching the type and asks for data at the current time; each result, or a null one,
 * rewrites every field.
 */
package com.evnenex.iot.fit.ui.datapage.heart;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.HeartRateRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;
import app.watch.settings.HeartRateResult;

public class HeartRateDayFragment extends BaseFragment {

    /**
     * Type value for the day period; it is also what type stays at when no arguments are set.
     */
    public static final int TYPE_DAY = 0;

    public HeartRateRequest request;
    public DataState state;
    public int type;

    /**
     * Fields bound to the layout through BR.vm; "--" and "0%" are the placeholders shown before
     * data arrives and after a null result.
     */
    public static class DataState extends StateHolder {

        public final State<String> firstValue = new State<>("--");
        public final State<String> secondValue = new State<>("--");
        public final State<String> thirdValue = new State<>("--");
        public final State<Boolean> hasData = new State<>(false);

        public final State<Integer> value1 = new State<>(0);
        public final State<Integer> value2 = new State<>(0);
        public final State<Integer> value3 = new State<>(0);
        public final State<Integer> value4 = new State<>(0);
        public final State<Integer> value5 = new State<>(0);
        public final State<String> percent1 = new State<>("0%");
        public final State<String> percent2 = new State<>("0%");
        public final State<String> percent3 = new State<>("0%");
        public final State<String> percent4 = new State<>("0%");
        public final State<String> percent5 = new State<>("0%");

        /**
         * The chart starts from step-range axis labels; its entry list is later reused and
         * refilled on each result.
         */
        public final State<AxisLabels> chartData = new State<>(AxisLabels.createStepRange());

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_heart_rate_day, BR.vm, state);
    }

    @Override
    public void initViewModel() {
        // Without arguments type keeps its default of 0, which is the day type.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // The day type shares the activity's request so date picks in the activity reach this
        // fragment; any other type keeps its own request and its own loaded data.
        if (type == HeartRateDayFragment.TYPE_DAY) {
            request = getActivityScopeViewModel(HeartRateRequest.class);
        } else {
            request = getFragmentScopeViewModel(HeartRateRequest.class);
        }
        state = getFragmentScopeViewModel(DataState.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppConfigs.getInstance();
        // One observer serves whichever LiveData the type selects below.
        Observer<HeartRateResult> observer = result -> {
            if (result != null) {
                AxisLabels axisLabels = state.chartData.get();
                String[] labels = new String[result.items.size()];
                for (int i = 0; i < result.items.size(); i++) {
                    labels[i] = ((ColumnarItem) result.items.get(i)).getLabel();
                }
                // Entries are replaced in place on the existing AxisLabels, and set is called
                // again so bound views are told of the change.
                axisLabels.entries.clear();
                axisLabels.entries.addAll(result.items);
                state.chartData.set(axisLabels);
                // Numbers become text directly, so an average of 72 shows as "72".
                state.firstValue.set(result.average + "");
                state.secondValue.set(result.max + "");
                state.thirdValue.set(result.min + "");
                state.value1.set(result.zone1);
                state.value2.set(result.zone2);
                state.value3.set(result.zone3);
                state.value4.set(result.zone4);
                state.value5.set(result.zone5);
                // Each zone value feeds both a number field and a percent label, e.g. zone1 of 35
                // gives 35 and "35%".
                state.percent1.set(result.zone1 + "%");
                state.percent2.set(result.zone2 + "%");
                state.percent3.set(result.zone3 + "%");
                state.percent4.set(result.zone4 + "%");
                state.percent5.set(result.zone5 + "%");

            } else {
                // A null result returns the screen to the same defaults DataState starts with,
                // with a fresh step-range chart.
                state.chartData.set(AxisLabels.createStepRange());
                state.firstValue.set("--");
                state.secondValue.set("--");
                state.thirdValue.set("--");
                state.value1.set(0);
                state.value2.set(0);
                state.value3.set(0);
                state.value4.set(0);
                state.value5.set(0);
                state.percent1.set("0%");
                state.percent2.set("0%");
                state.percent3.set("0%");
                state.percent4.set("0%");
                state.percent5.set("0%");
            }
        };
        // Types 1, 2 and 3 watch week, month and year data; any other type subscribes to nothing
        // but still triggers the load below.
        if (type == HeartRateDayFragment.TYPE_DAY) {
            // Bound to the view lifecycle, so the observer is dropped when the view is destroyed
            // and registered again with a new view.
            request.dayData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 1) {
            request.weekData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 2) {
            request.monthData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 3) {
            request.yearData.observe(getViewLifecycleOwner(), observer);
        }

        // hasData is true only for the day type, whatever the result.
        state.hasData.set(type == TYPE_DAY);

        // The first load uses the current time; for the day type, the activity's setSelectedTime
        // later reloads the same request with a chosen time.
        request.loadHeartRates(
                getActivity().getApplication(),
                type,
                System.currentTimeMillis()
        );

    }

}
