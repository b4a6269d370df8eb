/*
 * Shows one stress period page whose period type, read from the arguments, picks both the request
 * instance and which of its results is observed. initViewModel must run first to set pageType,
 * request and dataState. onViewCreated then registers an observer on the matching result and
 * starts a load for the current time. Each result is copied into DataState fields that the layout
 * binds as vm, and a null result puts the chart and summary text back to placeholders.
 */
package com.evnenex.iot.fit.ui.datapage.stress;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.StressRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;


import app.watch.settings.AxisLabels;
import app.watch.settings.StressResult;

/**
 * Stress chart page for one period (0 day, 1 week, 2 month, 3 year).
 */
public class StressDataFragment extends BaseFragment {

    /**
     * It is shared with the Activity for the day page and private to this fragment for the others.
     */
    public StressRequest request;
    public DataState dataState;
    public int pageType;

    /**
     * The period type is kept under the "type" argument so it is still there when the fragment is
     * recreated.
     */
    public static StressDataFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("type", pageType);
        final StressDataFragment dataFragment = new StressDataFragment();
        dataFragment.setArguments(args);
        return dataFragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_stress_data,
                BR.vm, dataState);
    }

    @Override
    public final void initViewModel() {
        // Without arguments pageType keeps its default 0, so the page acts as the day page.
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        }

        // Only the day page takes the Activity-scope request, so the Activity's setSelectedTime
        // reloads drive it while week, month and year pages load on their own.
        if (pageType == 0) {
            request = getActivityScopeViewModel(StressRequest.class);
        } else {
            request = getFragmentScopeViewModel(StressRequest.class);
        }
        dataState = getFragmentScopeViewModel(DataState.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigs.getInstance();
        Observer<StressResult> observer = stressData -> {
            if (stressData != null) {
                // This reuses the AxisLabels already held in chartData, keeping its y labels, and
                // only swaps its entries for the new items.
                final AxisLabels axisLabels = dataState.chartData.get();
                String[] xLabels = new String[stressData.items.size()];
                for (int i = 0; i < stressData.items.size(); i++) {
                    xLabels[i] = ((ColumnarItem) stressData.items.get(i)).getLabel();
                }
                axisLabels.entries.clear();
                axisLabels.entries.addAll(stressData.items);
                dataState.chartData.set(axisLabels);
                dataState.averageText.set(stressData.average + "");
                dataState.maxText.set(stressData.max + "");
                dataState.minText.set(stressData.min + "");
                // Each percentage is rounded on its own, so the shown values need not add to 100:
                // if percentages returned 33.4, 33.3, 33.3 and 0, the first three all round to 33
                // and the total shown is 99.
                double[] percents = StressRequest.percentages(new int[]{stressData.level1, stressData.level2, stressData.level3, stressData.level4});
                // The rounded ints and the same numbers with "%" appended go to separate fields,
                // so the two always agree.
                dataState.levelValue1.set((int) Math.round(percents[0]));
                dataState.levelValue2.set((int) Math.round(percents[1]));
                dataState.levelValue3.set((int) Math.round(percents[2]));
                dataState.levelValue4.set((int) Math.round(percents[3]));
                dataState.levelPercent1.set((int) Math.round(percents[0]) + "%");
                dataState.levelPercent2.set((int) Math.round(percents[1]) + "%");
                dataState.levelPercent3.set((int) Math.round(percents[2]) + "%");
                dataState.levelPercent4.set((int) Math.round(percents[3]) + "%");
            } else {
                //No data, set default value
                AxisLabels axisLabels = new AxisLabels();
                axisLabels.labels = new String[]{"0", "25", "50", "75", "100"};
                dataState.chartData.set(axisLabels);

                dataState.averageText.set("--");
                dataState.maxText.set("--");
                dataState.minText.set("--");
            }
        };

        // A pageType outside 0 to 3 registers no observer, yet the load below still runs.
        if (pageType == 0) {
            request.dayResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), observer);
        }
        // Every page loads for the current time when its view is created, and its observer is tied
        // to the view lifecycle, so it goes away with the view.
        request.load(getActivity().getApplication(), pageType, System.currentTimeMillis());
    }


    /**
     * Bound state for one page, with defaults that match the no-data look: "--" text, zero levels
     * and y labels from 0 to 100 in steps of 25.
     */
    public static class DataState extends StateHolder {
        public final State<String> averageText = new State<>("--");
        public final State<String> maxText = new State<>("--");
        public final State<String> minText = new State<>("--");
        public final State<AxisLabels> chartData;
        public final State<Integer> levelValue1 = new State<>(0);
        public final State<Integer> levelValue2 = new State<>(0);
        public final State<Integer> levelValue3 = new State<>(0);
        public final State<Integer> levelValue4 = new State<>(0);
        public final State<String> levelPercent1 = new State<>("0%");
        public final State<String> levelPercent2 = new State<>("0%");
        public final State<String> levelPercent3 = new State<>("0%");
        public final State<String> levelPercent4 = new State<>("0%");

        public DataState() {
            AxisLabels axisLabels = new AxisLabels();
            axisLabels.labels = new String[]{"0", "25", "50", "75", "100"};
            chartData = new State<>(axisLabels);
        }
    }

}
