/*
 * Shows one day's records for a sport type: a chart summary, totals for duration, count and
 * distance, and a list of records. initViewModel reads sportType and takes the state and request
 * from activity scope, so they are shared with other fragments of the same activity. onViewCreated
 * configures the RecyclerView, observes request.dayResult and then calls loadDay for the current
 * time. Each ChartSeries emission is copied into DataState, and a null emission resets every field
 * to its initial value.
 */
package com.evnenex.iot.fit.ui.sport;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SportDayRequest;
import com.evnenex.iot.fit.ui.adapter.SportRecordAdapter;
import com.blankj.utilcode.util.NumberUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;
import app.watch.settings.ChartSeries;
import app.watch.settings.GpsRouteResult;

import java.util.ArrayList;
import java.util.List;

public class SportDateRecordFragment extends BaseFragment {

    public SportRecordAdapter adapter;
    public DataState state;
    public int sportType;
    public SportDayRequest request;
    public static final int DEFAULT_POSITION=0;

    public static class DataState extends StateHolder {
        public final State<String> duration = new State<>("00:00:00");
        public final State<String> steps = new State<>("0");
        public final State<String> distance = new State<>("0");
        public final State<AxisLabels> summary = new State<>(AxisLabels.createDefault());
        public final State<List<GpsRouteResult>> records = new State<>(new ArrayList<>());
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // A new adapter is created each time the binding config is built and passed to the layout
        // as BR.adapter.
        adapter = new SportRecordAdapter(getContext());

        return new DataBindingConfig(R.layout.fragment_sport_date_record, BR.vm, state)
                .addBindingParam(BR.adapter, adapter);
    }

    @Override
    public final void initViewModel() {
        if (getArguments() != null) {
            // A missing key yields 0.
            sportType = getArguments().getInt("sportType");
        }
        state = getActivityScopeViewModel(DataState.class);
        request = getActivityScopeViewModel(SportDayRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        // Nested scrolling is disabled so the list does not scroll independently of its container.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // The observer is registered before loadDay starts the query for today.
        request.dayResult.observe(getViewLifecycleOwner(), new Observer<ChartSeries>() {
            @Override
            public final void onChanged(ChartSeries series) {
                if (series != null) {
                    // The existing labels object is changed in place and set again so the bound
                    // view receives the update.
                    AxisLabels labels = state.summary.get();
                    // The largest single session (max) is truncated to an int for the labels.
                    labels.labels = AxisLabels.buildLabels((int) series.max);
                    labels.entries = series.points;
                    state.summary.set(labels);
                    state.records.set(series.marks);
                    state.duration.set(series.label);
                    // The count becomes a string by concatenation, for example 4 gives "4".
                    state.steps.set(series.count + "");
                    // The distance total is taken from series.min and formatted with two decimals.
                    state.distance.set(NumberUtils.format(series.min, 2));
                } else {
                    // The same defaults as the DataState initial values, so a day without data
                    // looks like a fresh screen.
                    state.summary.set(AxisLabels.createDefault());
                    state.records.set(new ArrayList<>());
                    state.duration.set("00:00:00");
                    state.steps.set("0");
                    state.distance.set("0");
                }
            }
        });
        // Passes the current time in milliseconds, which selects the day to load.
        request.loadDay(getActivity().getApplication(), sportType,System.currentTimeMillis());
    }
}
