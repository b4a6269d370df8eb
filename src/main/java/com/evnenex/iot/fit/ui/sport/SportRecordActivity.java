/*
 * Configures the shared data screen for one sport type, read from the `SportType` intent extra
 * (default 3). It supplies a date page and the week, month and year history pages, marks in the
 * calendar every day that has a record, and applies the sport title, header and accent colour.
 * Choosing a date forwards it to `SportDayRequest`, which loads that day's data.
 */
package com.evnenex.iot.fit.ui.sport;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SportDayRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;
import app.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class SportRecordActivity extends BaseDataActivity {

    public int sportType;

    public SportDayRequest dayRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
        // Read again in each override, so each one gets the sport type whatever order the base
        // class calls them in.
        sportType = getIntent().getIntExtra("SportType", 3);
        ArrayList<Fragment> fragments = new ArrayList<>();
        Bundle args = new Bundle();
        args.putInt("sportType", sportType);
        Fragment dateFragment = new SportDateRecordFragment();
        dateFragment.setArguments(args);
        fragments.add(dateFragment);
        // The second argument selects the period: 1 week, 2 month, 3 year.
        fragments.add(SportHistoryRecordFragment.newInstance(sportType, 1));
        fragments.add(SportHistoryRecordFragment.newInstance(sportType, 2));
        fragments.add(SportHistoryRecordFragment.newInstance(sportType, 3));
        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {
        HashMap map = new HashMap<>();
        sportType = getIntent().getIntExtra("SportType", 3);
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(getApplication());
        // Falls back to user id 0 when no user bean is stored.
        int userId = AppConfigs.getInstance().getUserBean() != null
                ? com.evnenex.datastore.data.AppConfigs.getInstance().getUserBean().getUserId() : 0;
        // mark every day that has a record of this sport type
        for (SportEntity entity : db.getSportDao().getAllSportTypeData(userId, sportType)) {
            long startTime = entity.getStartTime();
            Integer year = Integer.valueOf(DateFormatUtils.formatYear(startTime));
            Integer month = Integer.valueOf(DateFormatUtils.formatMonth(startTime));
            Integer day = Integer.valueOf(DateFormatUtils.formatDay(startTime));
            // A day with several records is put once per record, each time with the same year,
            // month and day.
            map.put(BaseDataActivity.createCalendar(year, month, day, ColorUtils.getColor(R.color.color_sport_theme)).toString(),
                    BaseDataActivity.createCalendar(year, month, day, ColorUtils.getColor(R.color.color_sport_theme)));
        }
        return map;
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();

        // `setSelectedTime` relies on this field, so it must be assigned before a date is
        // selected.
        dayRequest = getActivityScopeViewModel(SportDayRequest.class);

        state.title.set(StringUtils.getString(R.string.sport_title, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.sport_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.color_sport_theme));
    }

    @Override
    public final void setSelectedTime(long time) {
        this.selectedTime = time;
        sportType = getIntent().getIntExtra("SportType", 3);
        // Loading is delegated to the day request with the application and the remembered sport
        // type.
        dayRequest.loadDay(getApplication(), sportType, time);
    }

}
