/*
 * Shows the step summary for one day: it binds the layout to DataState, sets the distance unit
 * label from the device setting, and passes day results from StepDayRequest to a StepDayObserver
 * together with the user's step goal. Both the state and the request are activity-scoped, so a
 * later loadDay from StepActivity.setSelectedTime reaches the same observer and refreshes this
 * page.
 */
package com.evnenex.iot.fit.ui.datapage.step;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.datastore.data.enums.DistanceUnit;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.StepDayRequest;
import com.blankj.utilcode.util.StringUtils;
import com.kunminx.architecture.BR;
import com.kunminx.architecture.ui.page.DataBindingConfig;
import com.kunminx.architecture.ui.state.State;
import com.mvvm.architecture.ui.page.BaseFragment;
import com.mvvm.architecture.ui.page.StateHolder;

import app.watch.settings.AxisLabels;

import observer.StepDayObserver;

public class StepDayFragment extends BaseFragment {

    public DataState state;
    public StepDayRequest request;

    @Override
    public final DataBindingConfig getDataBindingConfig() {
        return new DataBindingConfig(R.layout.fragment_step_day, BR.vm, state);
    }

    @Override
    public final void initViewModel() {
        state = getActivityScopeViewModel(DataState.class);
        request = getActivityScopeViewModel(StepDayRequest.class);
    }


    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppConfigs appConfigs = AppConfigs.getInstance();
        // Metric is the default when the device has no stored distance unit, so the label reads
        // kilometers unless the setting says otherwise.
        int deviceConfigInt = DeviceConfig.getInstance().getDeviceConfigInt(DeviceConfigType.DistanceUnit, DistanceUnit.METRICE.getUnit());
        state.distanceUnit.set(StringUtils.getString(deviceConfigInt == DistanceUnit.METRICE.getUnit() ? R.string.kilometers : R.string.mi, null));

        // Fall back to 8000 steps when the user has no step goal
        int planStep = appConfigs.getUserBean().getPlanStep() == 0 ? 8000 : appConfigs.getUserBean().getPlanStep();

        // The observer is tied to the view lifecycle, so it stops with the view; the load right
        // after it fills the page for the current time.
        request.dayResult.observe(getViewLifecycleOwner(), new StepDayObserver(this, planStep));
        request.loadDay(getActivity().getApplication(), System.currentTimeMillis());
    }

    /**
     * The bound fields show zero or the default 8000-step goal until the first day result arrives.
     */
    public static class DataState extends StateHolder {
        public final State<String> totalSteps = new State<>("0");
        public final State<String> averageSteps = new State<>("0");
        public final State<String> totalCalories= new State<>("0");
        public final State<String> totalDistance = new State<>("0");
        public final State<String> percent = new State<>("0%");
        public final State<String> distanceUnit = new State<>("km");

        public final State<Integer> goalProgress = new State<>(0);
        public final State<AxisLabels> chart;

        public final State<String> planLabel = new State<>("(8000)");

        public DataState() {
            // The initial chart labels use the same 8000-step default as the goal fallback in
            // onViewCreated.
            AxisLabels axisLabels = new AxisLabels();
            axisLabels.labels = AxisLabels.buildCompactLabels(8000);
            chart = new State<>(axisLabels);
        }
    }
}
