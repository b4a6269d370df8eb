/*
 * Day tab of the sleep screen: it binds SleepDayState as vm and a DayListAdapter as adapter,
 * observes dayResult through SportCallBackImpl, and loads today's data when its view is created.
 * Both the state and the request live at activity scope. They outlast view recreation and are
 * shared with SleepActivity, whose date selection reloads the same request.
 */
package com.evnenex.iot.fit.ui.datapage.sleep;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SleepDayRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.ChartConfig;

import adapter.DayListAdapter;

import callback.SportCallBackImpl;

public class SleepDayFragment extends BaseFragment {
    public DayListAdapter chartAdapter;
    public SleepDayRequest request;
    public SleepDayState sleepState;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // Each call makes a new adapter and stores it in chartAdapter, replacing any earlier one.
        chartAdapter = new DayListAdapter(getActivity());
        return new DataBindingConfig(R.layout.fragment_sleep_day, BR.vm, sleepState).addBindingParam(BR.adapter, chartAdapter);
    }

    @Override
    public final void initViewModel() {
        sleepState = getActivityScopeViewModel(SleepDayState.class);
        request = getActivityScopeViewModel(SleepDayRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is bound to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        request.dayResult.observe(getViewLifecycleOwner(), new SportCallBackImpl(this, 0));
        // The current time in milliseconds selects today for the first load.
        request.loadDay(getActivity().getApplication(), System.currentTimeMillis());
    }

    /**
     * Defaults shown before any data arrives: ten zero stats, a full-day range 00:00 to 23:59, and
     * a goal of 8 hours.
     * The binding also gives goalHours to healthCardView as its visibility, where 8 is
     * View.GONE, so that card stays hidden.
     */
    public static class SleepDayState extends StateHolder {
        public final State<String> statValue1 = new State<>("0");
        public final State<String> statValue2 = new State<>("0");
        public final State<String> statValue3 = new State<>("0");
        public final State<String> statValue4 = new State<>("0");
        public final State<String> statValue5 = new State<>("0");
        public final State<String> statValue6 = new State<>("0");
        public final State<String> statValue7 = new State<>("0");
        public final State<String> statValue8 = new State<>("0");
        public final State<String> statValue9 = new State<>("0");
        public final State<String> statValue10 = new State<>("0");

        public final State<String> startTime = new State<>("00:00");
        public final State<String> endTime = new State<>("23:59");
        public final State<ChartConfig> chartData = new State<>(new ChartConfig());
        public final State<Integer> goalHours = new State<>(8);
    }
}
