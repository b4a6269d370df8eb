/*
 * One tab of the oxygen screen, whose type (0 day, 1 week, 2 month, 3 year) picks which
 * OxygenRequest LiveData it observes and which period it loads. newInstance stores the type in the
 * arguments, and initViewModel reads it back and chooses the request scope. onViewCreated
 * registers the observer, then starts the load with the current time. The observer fills
 * DataState, which the layout binds as vm, and falls back to placeholders when the emitted data is
 * null.
 */
package com.evnenex.iot.fit.ui.datapage.oxygen;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.OxygenRequest;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;
import app.watch.settings.CountData;

public class OxygenDayFragment extends BaseFragment {

    public DataState dataState;
    public int type;
    public OxygenRequest request;

    public static OxygenDayFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        OxygenDayFragment fragment = new OxygenDayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_oxygen_day, BR.vm, dataState);
    }

    @Override
    public final void initViewModel() {
        // Without arguments, type keeps its default of 0, so the fragment acts as the day tab.
        if (getArguments() != null) {
            type = getArguments().getInt("type");
        }
        // Only the day tab shares the activity-scoped request that OxygenActivity.setSelectedTime
        // reloads. The other tabs each get their own fragment-scoped request, so calendar
        // selection does not affect them.
        if (type == 0) {
            request = getActivityScopeViewModel(OxygenRequest.class);
        } else {
            request = getFragmentScopeViewModel(OxygenRequest.class);
        }
        dataState = getFragmentScopeViewModel(DataState.class);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigs.getInstance();

        Observer<CountData> observer = countData -> {
            if (countData != null) {
                AxisLabels labels = dataState.chartData.get();
                String[] lbs = new String[countData.values.size()];
                for (int i = 0; i < countData.values.size(); i++) {
                    // Each value is cast to ColumnarItem, so any other element type in
                    // countData.values throws ClassCastException.
                    lbs[i] = ((ColumnarItem) countData.values.get(i)).getLabel();
                }
                // Clearing before adding stops repeated emissions from piling up entries in the
                // same AxisLabels object.
                labels.entries.clear();
                labels.entries.addAll(countData.values);
                dataState.chartData.set(labels);
                // String concatenation formats the numbers, so a low of 95 shows as "95".
                dataState.primaryValue.set(countData.low + "");
                dataState.secondaryValue.set(countData.high + "");
                dataState.tertiaryValue.set(countData.count + "");
            } else {
                // A null result swaps in a fresh labels object with the default 84 to 100 axis,
                // matching DataState's starting value.
                AxisLabels labels = new AxisLabels();
                labels.labels = new String[]{"84", "88", "92", "96", "100"};
                dataState.chartData.set(labels);
                dataState.primaryValue.set("--");
                dataState.secondaryValue.set("--");
                dataState.tertiaryValue.set("--");
            }
        };
        // A type outside 0 to 3 registers no observer but still triggers the load below.
        if (type == 0) {
            request.dayData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 1) {
            request.weekData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 2) {
            request.monthData.observe(getViewLifecycleOwner(), observer);
        } else if (type == 3) {
            request.yearData.observe(getViewLifecycleOwner(), observer);
        }
        request.loadOxygen(getActivity().getApplication(), type, System.currentTimeMillis());
    }

    public static class DataState extends StateHolder {
        public final State<String> primaryValue = new State<>("--");
        public final State<String> secondaryValue = new State<>("--");
        public final State<String> tertiaryValue = new State<>("--");
        public final State<AxisLabels> chartData;

        public DataState() {
            AxisLabels labels = new AxisLabels();
            labels.labels = new String[]{"84", "88", "92", "96", "100"};
            chartData = new State<>(labels);
        }
    }
}
