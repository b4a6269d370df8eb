/*
 * Specializes the data page for calories. It supplies four CalorieFragment pages for the day,
 * week, month and year types, a calorie title and color scheme, and a StepDayRequest that loads
 * step data. Changing the selected day also asks that request to load the day, and createSchemeMap
 * marks every stored step day on the calendar.
 */
package com.evnenex.iot.fit.ui.datapage.calorie;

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

public class CalorieActivity extends BaseDataActivity {

    public StepDayRequest stepDayRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
         ArrayList<Fragment> fragments = new ArrayList<>();
        // Types 0 to 3 line up with the day, week, month and year titles set by the base class.
        fragments.add(CalorieFragment.newInstance(0));
        fragments.add(CalorieFragment.newInstance(1));
        fragments.add(CalorieFragment.newInstance(2));
        fragments.add(CalorieFragment.newInstance(3));

        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {

        HashMap map = new HashMap();
        // Needs initViewModel to have run, since stepDayRequest is assigned there.
        List<StepDayEntity> stepDaoList = stepDayRequest.loadAllDays(Utils.getApp());
        for (int i = 0; i < stepDaoList.size(); i++) {
            // Stored times are turned into milliseconds by appending three zeros as text, so 86400
            // becomes 86400000 before the year, month and day are parsed.
            String strTime = stepDaoList.get(i).getTime() + "000";
            int year = Integer.parseInt(DateFormatUtils.formatYear(Long.parseLong(strTime)));
            int month = Integer.parseInt(DateFormatUtils.formatMonth(Long.parseLong(strTime)));
            int day = Integer.parseInt(DateFormatUtils.formatDay(Long.parseLong(strTime)));
            // Each day is keyed by its calendar's string form, so a later record whose calendar
            // gives the same string replaces the earlier one.
            map.put(BaseDataActivity.createCalendar(year, month, day, 0xFFE65F36).toString(),
                    BaseDataActivity.createCalendar(year, month, day, 0xFFE65F36));
        }
        return map;
    }

    @Override
    public final void setSelectedTime(long selectedTime) {
        super.setSelectedTime(selectedTime);
        // Loads the newly selected day; stepDayRequest must already exist, which holds once
        // initViewModel has run.
        stepDayRequest.loadDay(Utils.getApp(), selectedTime);
    }

    @Override
    public final void initViewModel() {
        // The base call creates state first, so the calorie title, header and color set below
        // overwrite its sleep defaults.
        super.initViewModel();
        stepDayRequest = getActivityScopeViewModel(StepDayRequest.class);

        state.title.set(StringUtils.getString(R.string.data_calorie, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.kcal_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.cal_color));
    }
}
