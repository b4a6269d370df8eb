/*
 * Shows week, month or year heart-rate summaries as a chart with average, maximum, minimum and
 * five zone figures. HeartActivity builds it through newInstance with a type of 1, 2 or 3;
 * initViewModel reads that type back and, for any non-day type, creates a request owned by this
 * fragment alone. onViewCreated subscribes to the matching LiveData, then loads data for the
 * current time; every delivered result overwrites all bound fields in DataState.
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

public class HeartRateFragment extends BaseFragment {

    /**
     * Period selector: 0 day, 1 week, 2 month, 3 year; it stays 0 when no arguments are given.
     */
    public int type;
    public HeartRateRequest request;
    public DataState state;

    /**
     * Stores the type in the fragment arguments so it survives fragment recreation and is read
     * again in initViewModel.
     */
    public static HeartRateFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        HeartRateFragment fragment = new HeartRateFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bindable values for fragment_heart_rate; the defaults "--" and "0%" mark missing data.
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

        public final State<AxisLabels> chartData = new State<>(AxisLabels.createStepRange());

    }

    @Override
    public DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_heart_rate, BR.vm, state);
    }

    @Override
    public void initViewModel() {
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Only a type of 0 would share the activity's request; the week, month and year tabs each
        // get a separate request, so their LiveData values do not mix.
        if (type == HeartRateDayFragment.TYPE_DAY) {
            request = getActivityScopeViewModel(HeartRateRequest.class);
        } else {
            request = getFragmentScopeViewModel(HeartRateRequest.class);
        }
        // State is fragment-scoped, so each tab keeps its own figures.
        state = getFragmentScopeViewModel(DataState.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppConfigs.getInstance();
        Observer<HeartRateResult> observer = result -> {
            if (result != null) {
                // The AxisLabels held in state is refilled rather than replaced, then set again to
                // notify bindings.
                AxisLabels axisLabels = state.chartData.get();
                String[] labels = new String[result.items.size()];
                for (int i = 0; i < result.items.size(); i++) {
                    labels[i] = ((ColumnarItem) result.items.get(i)).getLabel();
                }
                axisLabels.entries.clear();
                axisLabels.entries.addAll(result.items);
                state.chartData.set(axisLabels);
                // An average of 68, maximum 120 and minimum 55 appear as "68", "120" and "55".
                state.firstValue.set(result.average + "");
                state.secondValue.set(result.max + "");
                state.thirdValue.set(result.min + "");
                state.value1.set(result.zone1);
                state.value2.set(result.zone2);
                state.value3.set(result.zone3);
                state.value4.set(result.zone4);
                state.value5.set(result.zone5);
                // Zone values go to the bar fields unchanged and to labels with a percent sign, so
                // a zone3 of 20 shows 20 and "20%".
                state.percent1.set(result.zone1 + "%");
                state.percent2.set(result.zone2 + "%");
                state.percent3.set(result.zone3 + "%");
                state.percent4.set(result.zone4 + "%");
                state.percent5.set(result.zone5 + "%");

            } else {
                // Null means no data for the period: every field returns to its starting default
                // and the chart gets fresh step-range labels.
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
        // Each type subscribes to one LiveData; a type outside 0 to 3 leaves the observer
        // unregistered.
        if (type == HeartRateDayFragment.TYPE_DAY) {
            request.dayData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 1) {
            request.weekData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 2) {
            request.monthData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 3) {
            request.yearData.observe(getViewLifecycleOwner(), observer);
        }

        // Week, month and year tabs always set hasData to false here.
        state.hasData.set(type == HeartRateDayFragment.TYPE_DAY);

        // Loads data for the period at the current time; results arrive through the observer
        // registered above.
        request.loadHeartRates(
                getActivity().getApplication(),
                type,
                System.currentTimeMillis()
        );

    }

}
