/*
 * Inflates each heart-rate layout, builds its generated binding class straight over the inflated
 * view, sets a page's DataState as the vm variable and checks that the bound views show the
 * state's values.
 */
package com.evnenex.iot.fit.ui.datapage.heart;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.databinding.FragmentHeartRateBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentHeartRateDayBindingImpl;
import com.kunminx.architecture.BR;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

// The heart pages' layouts bound as the mapper binds them, and their states shown.
@Config(application = Application.class)
@RunWith(RobolectricTestRunner.class)
public class HeartRatePageBindingTest {

    @Test
    public void periodAndDayPagesShowTheirStatesZones() {
        Application app = RuntimeEnvironment.getApplication();
        View week = LayoutInflater.from(app).inflate(R.layout.fragment_heart_rate, null);
        FragmentHeartRateBindingImpl weekBinding = new FragmentHeartRateBindingImpl(week, null);
        HeartRateFragment.DataState weekState = new HeartRateFragment.DataState();
        weekState.percent2.set("40%");
        // The progress bar takes the number and the text takes its own formatted string, so both
        // are set, and each is checked on its own view.
        weekState.value2.set(40);
        weekBinding.setVariable(BR.vm, weekState);
        // Runs the pending bindings now; without it they wait for a frame, and the views would
        // still hold the layout's own text and progress when the asserts read them.
        weekBinding.executePendingBindings();
        assertEquals("40%", weekBinding.secondRowValueText.getText().toString());
        assertEquals(40, weekBinding.secondRowProgressBar.getProgress());

        View day = LayoutInflater.from(app).inflate(R.layout.fragment_heart_rate_day, null);
        FragmentHeartRateDayBindingImpl dayBinding = new FragmentHeartRateDayBindingImpl(day, null);
        HeartRateDayFragment.DataState dayState = new HeartRateDayFragment.DataState();
        dayState.percent3.set("15%");
        dayBinding.setVariable(BR.vm, dayState);
        dayBinding.executePendingBindings();
        assertEquals("15%", dayBinding.percent3Text.getText().toString());
        // The day state's chart data is not set here, so the chart must hold as many items as that
        // default has entries, whatever the count.
        assertEquals(dayState.chartData.get().entries.size(), dayBinding.chartView.items.size());
    }
}
