/*
 * Hosts the step data screen: it supplies four pages (the single-day detail, then week, month and
 * year history), fills a calendar marker map from every stored step day, and reloads the day data
 * when a date is picked. initViewModel must run before createSchemeMap or setSelectedTime, because
 * both use dayRequest and only initViewModel obtains it.
 */
package com.evnenex.iot.fit.ui.datapage.step;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.database.entity.StepDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.StepDayRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.DateFormatUtils;

public class StepActivity extends BaseDataActivity {
    /**
     * Activity-scoped, so StepDayFragment receives the same instance and observes the day results
     * that setSelectedTime triggers.
     */
    public StepDayRequest dayRequest;
    @Override
    public final ArrayList<Fragment> createFragments() {
        // Page order matters: index 0 is the single-day page, and history types 1, 2 and 3 select
        // week, month and year in StepHistoryFragment.
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new StepDayFragment());
        fragments.add(StepHistoryFragment.newInstance(1));
        fragments.add(StepHistoryFragment.newInstance(2));
        fragments.add(StepHistoryFragment.newInstance(3));
        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {
        HashMap map = new HashMap<>();

        List<StepDayEntity> list = dayRequest.loadAllDays(Utils.getApp());

        for (int i = 0; i < list.size(); i++) {
            // Stored time is in seconds; append "000" to get milliseconds
            String key = list.get(i).getTime() + "000";
            int year = Integer.parseInt(DateFormatUtils.formatYear(Long.parseLong(key)));
            int month = Integer.parseInt(DateFormatUtils.formatMonth(Long.parseLong(key)));
            int day = Integer.parseInt(DateFormatUtils.formatDay(Long.parseLong(key)));
            // Each stored day becomes one entry keyed by the string form of its createCalendar
            // result; days giving the same string overwrite each other, so the map holds at most
            // one entry per key.
            map.put(createCalendar(year, month, day, ColorUtils.getColor(R.color.main_color)).toString(), createCalendar(year, month, day, ColorUtils.getColor(R.color.main_color)));
        }

        return map;
    }

    @Override
    public final void setSelectedTime(long selectedTime) {
        this.selectedTime = selectedTime;
        dayRequest.loadDay(Utils.getApp(), selectedTime);
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();
        dayRequest = getActivityScopeViewModel(StepDayRequest.class);
        state.title.set(StringUtils.getString(R.string.step, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.step_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.main_color));
    }
}
