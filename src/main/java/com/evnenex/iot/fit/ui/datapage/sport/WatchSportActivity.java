/*
 * Hosts the sport data page. It supplies four pages: a day view and three history views. It marks
 * calendar days that have stored sport records, and it passes a chosen day to a day request that
 * is shared at activity scope with WatchSportFragment.
 */
package com.evnenex.iot.fit.ui.datapage.sport;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.WatchSportEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.WatchSportDayRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import app.util.DateFormatUtils;

public class WatchSportActivity extends BaseDataActivity {

    /**
     * This is activity-scoped, so it is the same instance that WatchSportFragment observes. It is
     * assigned in initViewModel, so setSelectedTime depends on that call having run first.
     */
    public WatchSportDayRequest sportDayRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
        // List order gives the page positions: the day view comes first, then history types 1, 2
        // and 3, which WatchSportHistoryFragment reads as the last 7 days, the last 30 days and
        // the last 12 months.
        ArrayList<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WatchSportFragment());
        fragmentList.add(WatchSportHistoryFragment.newInstance(1));
        fragmentList.add(WatchSportHistoryFragment.newInstance(2));
        fragmentList.add(WatchSportHistoryFragment.newInstance(3));
        return fragmentList;
    }

    @Override
    public final HashMap createSchemeMap() {
        HashMap map = new HashMap();
        Application application = getApplication();
        EvnenexSportDB database = EvnenexSportDB.Companion.getInstance(application);
        // Falls back to user id 0 when no user is stored, so the query still runs.
        int userId = AppConfigs.getInstance().getUserBean() != null ? AppConfigs.getInstance().getUserBean().getUserId() : 0;
        for (WatchSportEntity sportEntity : database.getWatchSportDao()
                .getAll(userId, DeviceConfig.getInstance().getDeviceAddress())) {
            // Start times are stored in seconds and are turned into milliseconds before the year,
            // month and day are formatted.
            long time = sportEntity.getStartTime() * 1000L;
            int year = Integer.parseInt(DateFormatUtils.formatYear(time));
            int month = Integer.parseInt(DateFormatUtils.formatMonth(time));
            int day = Integer.parseInt(DateFormatUtils.formatDay(time));
            // Entries are keyed by the calendar's string form, so several records on one day
            // collapse into a single marked day.
            map.put(createCalendar(year, month, day, ColorUtils.getColor(R.color.color_sport_theme)).toString(),
                    createCalendar(year, month, day, ColorUtils.getColor(R.color.color_sport_theme)));
        }
        return map;
    }

    @Override
    public final void setSelectedTime(long timeStamp) {
        // Reloading the shared request updates the day page through the observer that
        // WatchSportFragment registered.
        this.selectedTime = timeStamp;
        sportDayRequest.loadDayData(Utils.getApp(), timeStamp);
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();
        sportDayRequest = getActivityScopeViewModel(WatchSportDayRequest.class);
        state.title.set(StringUtils.getString(R.string.sport_title, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.sport_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.color_sport_theme));
    }

    @Override
    public final void updateTitle(String[] titles, int type) {
        super.updateTitle(titles, type);
        // Clears the day-tab flag after the base update, whatever title type is passed.
        state.isDayTab.set(false);
    }
}
