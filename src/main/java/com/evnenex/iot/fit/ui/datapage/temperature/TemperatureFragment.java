/*
 * Shows one body temperature period page and fills its chart, average, maximum and minimum from
 * the GaugeData result for that period. initViewModel reads the period type, picks the shared or
 * private request and sets the unit label from the device's temperature unit setting.
 * onViewCreated then observes the matching result and starts a load for the current time. A null
 * result restores placeholder y labels from 32.0 to 40.0 and "--" text.
 */
package com.evnenex.iot.fit.ui.datapage.temperature;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.bean.ColumnarItem;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.TemperatureUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.TemperatureRequest;
import com.blankj.utilcode.util.NumberUtils;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;
import app.watch.settings.GaugeData;

/**
 * Body temperature chart page for one period; the day page
 * shares the Activity-scope TemperatureRequest.
 */
public class TemperatureFragment extends BaseFragment {

    public TemperatureRequest request;
    public DataState dataState;
    public int pageType;

    /**
     * The period type travels in the "type" argument, from 0 for day to 3 for year.
     */
    public static TemperatureFragment newInstance(int pageType) {
        Bundle args = new Bundle();
        args.putInt("type", pageType);
        final TemperatureFragment dataFragment = new TemperatureFragment();
        dataFragment.setArguments(args);
        return dataFragment;
    }

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_temperature,
                BR.vm, dataState);
    }

    @Override
    public final void initViewModel() {
        // Missing arguments leave pageType at 0, which makes this the day page.
        if (getArguments() != null) {
            pageType = getArguments().getInt("type");
        }

        // Pages 1 to 3 each get their own fragment-scope request, so their loads never touch the
        // day page's data.
        if (pageType == 0) {
            request = getActivityScopeViewModel(TemperatureRequest.class);
        } else {
            request = getFragmentScopeViewModel(TemperatureRequest.class);
        }
        dataState = getFragmentScopeViewModel(DataState.class);

        // With no stored setting the default is Celsius, and any stored unit other than Celsius
        // shows the Fahrenheit label.
        if (DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.TemperatureUnit, TemperatureUnit.CELSIUS.getUnit()) == TemperatureUnit.CELSIUS.getUnit()) {
            dataState.unitLabel.set(StringUtils.getString(R.string.celsius, (Object[]) null));
        } else {
            dataState.unitLabel.set(StringUtils.getString(R.string.fahrenheit, (Object[]) null));
        }
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigs.getInstance();

        Observer<GaugeData> observer = gaugeData -> {
            if (gaugeData != null) {
                // This keeps the existing y labels of the held AxisLabels and replaces only its
                // entries with the new points.
                final AxisLabels axisLabels = dataState.chartData.get();
                String[] xLabels = new String[gaugeData.points.size()];
                for (int index = 0; index < gaugeData.points.size(); index++) {
                    xLabels[index] = ((ColumnarItem) gaugeData.points.get(index)).getLabel();
                }
                axisLabels.entries.clear();
                axisLabels.entries.addAll(gaugeData.points);
                dataState.chartData.set(axisLabels);

                // Average, maximum and minimum are shown with one decimal place.
                dataState.averageText.set(NumberUtils.format(gaugeData.avg, 1));
                dataState.maxText.set(NumberUtils.format(gaugeData.max, 1));
                dataState.minText.set(NumberUtils.format(gaugeData.min, 1));
            } else {
                //No data, set default value
                AxisLabels axisLabels = new AxisLabels();
                // These are the same placeholder labels as in DataState's constructor, so a
                // cleared page looks like a fresh one.
                axisLabels.labels = new String[]{"32.0", "34.0", "36.0", "38.0", "40.0"};
                dataState.chartData.set(axisLabels);

                dataState.averageText.set("--");
                dataState.maxText.set("--");
                dataState.minText.set("--");
            }
        };

        // Only types 0 to 3 get an observer, and any other value still triggers the load below
        // with nothing watching it.
        if (pageType == 0) {
            request.dayResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 1) {
            request.weekResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 2) {
            request.monthResult.observe(getViewLifecycleOwner(), observer);
        } else if (pageType == 3) {
            request.yearResult.observe(getViewLifecycleOwner(), observer);
        }
        // The page loads for the current time each time its view is created, and the observer is
        // tied to the view lifecycle, so it is removed with the view.
        request.load(getActivity().getApplication(), pageType, System.currentTimeMillis());
    }


    /**
     * Bound state for one page, where unitLabel starts as Celsius until initViewModel replaces it
     * from the device setting.
     */
    public static class DataState extends StateHolder {
        public final State<String> averageText = new State<>("--");
        public final State<String> maxText = new State<>("--");
        public final State<String> minText = new State<>("--");
        public final State<String> unitLabel;
        public final State<AxisLabels> chartData;

        public DataState() {
            String celsius = StringUtils.getString(R.string.celsius, (Object[]) null);
            unitLabel = new State<>(celsius);
            AxisLabels axisLabels = new AxisLabels();
            axisLabels.labels = new String[]{"32.0", "34.0", "36.0", "38.0", "40.0"};
            chartData = new State<>(axisLabels);
        }
    }

}
