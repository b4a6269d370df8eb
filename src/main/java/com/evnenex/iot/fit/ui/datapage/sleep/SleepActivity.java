/*
 * Sleep data screen: one SleepDayFragment followed by three SleepHistoryFragment tabs of types 1
 * to 3, plus a calendar scheme map that marks each date with stored sleep records in the sleep
 * colour. Selecting a date reloads the day view. SleepDayRequest is fetched at activity scope, the
 * same instance SleepDayFragment observes, so setSelectedTime drives that fragment. initViewModel
 * must therefore run before any selection.
 */
package com.evnenex.iot.fit.ui.datapage.sleep;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.SleepDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.SleepDayRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.DateFormatUtils;

public class SleepActivity extends BaseDataActivity {
    public SleepDayRequest sleepRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new SleepDayFragment());
        fragments.add(SleepHistoryFragment.newInstance(1));
        fragments.add(SleepHistoryFragment.newInstance(2));
        fragments.add(SleepHistoryFragment.newInstance(3));
        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {
        HashMap schemeMap = new HashMap();
        Application application = Utils.getApp();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        // No user bean means the query uses user id 0.
        int userId = AppConfigs.getInstance().getUserBean() != null ? AppConfigs.getInstance().getUserBean().getUserId() : 0;
        List<SleepDayEntity> days = db.getSleepDayDao().getAll(userId, DeviceConfig.getInstance().getDeviceAddress());
        for (int i = 0; i < days.size(); i++) {
            SleepDayEntity entity = days.get(i);
            // stored time is in seconds, append "000" for milliseconds
            String time = entity.getTime() + "000";
            Integer year = Integer.parseInt(DateFormatUtils.formatYear(Long.parseLong(time)));
            Integer month = Integer.parseInt(DateFormatUtils.formatMonth(Long.parseLong(time)));
            Integer day = Integer.parseInt(DateFormatUtils.formatDay(Long.parseLong(time)));
            // The mark colour is read from resources instead of being a fixed integer as on the
            // oxygen screen.
            Integer c = ColorUtils.getColor(R.color.sleep_color);
            // Keying by the calendar's toString keeps one entry per date when several records
            // share it.
            schemeMap.put(createCalendar(year, month, day, c).toString(), createCalendar(year, month, day, c));
        }
        return schemeMap;
    }

    @Override
    public final void setSelectedTime(long time) {
        this.selectedTime = time;
        // Reloads the day through the shared request, whose dayResult SleepDayFragment observes.
        sleepRequest.loadDay(Utils.getApp(), time);
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();
        sleepRequest = getActivityScopeViewModel(SleepDayRequest.class);

        state.title.set(StringUtils.getString(R.string.sleep, null));
    }
}
