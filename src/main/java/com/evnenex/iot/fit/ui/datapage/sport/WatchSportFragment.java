/*
 * Shows one day's sport totals and its record list. An activity-scoped DataState holds the bound
 * values. The activity-scoped WatchSportDayRequest delivers results to a SportCallBackImpl
 * observer. The fragment loads today's data when its view is created, and the hosting activity
 * later reloads the same request for other days.
 */
package com.evnenex.iot.fit.ui.datapage.sport;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.WatchSportDayRequest;
import com.evnenex.iot.fit.ui.adapter.WatchSportRecordAdapter;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;
import app.watch.settings.GpsRouteResult;

import java.util.ArrayList;
import java.util.List;

import callback.SportCallBackImpl;

public class WatchSportFragment extends BaseFragment {

    public DataState dataState;
    public WatchSportRecordAdapter recordAdapter;
    public WatchSportDayRequest dayRequest;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        // The adapter is built before the binding config and registered as its adapter parameter,
        // so recordAdapter holds the same instance the layout uses.
        recordAdapter = new WatchSportRecordAdapter(getContext());
        return new DataBindingConfig(R.layout.fragment_watch_sport, BR.vm, dataState)
                .addBindingParam(BR.adapter, recordAdapter);
    }

    @Override
    public final void initViewModel() {
        // Activity scope lets this fragment and the hosting activity share one DataState and one
        // day request.
        dataState = getActivityScopeViewModel(DataState.class);
        dayRequest = getActivityScopeViewModel(WatchSportDayRequest.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setNestedScrollingEnabled(false);
        // Uses the view lifecycle owner so delivery follows the view's lifetime. Registering
        // before the load below means today's result reaches this observer.
        dayRequest.dayResult.observe(getViewLifecycleOwner(), new SportCallBackImpl(this));
        dayRequest.loadDayData(getActivity().getApplication(), System.currentTimeMillis());
    }

    public static class DataState extends StateHolder {
        /**
         * These defaults show until the first result arrives: a zero time, zero steps and
         * calories, a default chart and an empty record list.
         */
        public final State<String> time = new State<>("00:00:00");

        public final State<String> steps = new State<>("0");

        public final State<String> calories = new State<>("0");

        public final State<AxisLabels> chartData = new State<>(AxisLabels.createDefault());

        public final State<List<GpsRouteResult>> records = new State<>(new ArrayList<>());
    }
}
