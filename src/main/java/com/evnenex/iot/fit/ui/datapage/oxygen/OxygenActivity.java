/*
 * Blood-oxygen data screen: it supplies four OxygenDayFragment tabs, marks each date that has
 * stored oxygen records in the calendar scheme map, and reloads day data when a date is chosen.
 * initViewModel must run before setSelectedTime, because setSelectedTime dereferences the
 * activity-scoped OxygenRequest that initViewModel fetches. That same request instance is the one
 * the type 0 tab observes, so a calendar selection updates that tab.
 */
package com.evnenex.iot.fit.ui.datapage.oxygen;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.OxygenDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.OxygenRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.util.DateFormatUtils;

public class OxygenActivity extends BaseDataActivity {

    public OxygenRequest oxygenRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
        // Types 0 to 3 pick the day, week, month and year LiveData each fragment observes, in that
        // order.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(OxygenDayFragment.newInstance(0));
        fragments.add(OxygenDayFragment.newInstance(1));
        fragments.add(OxygenDayFragment.newInstance(2));
        fragments.add(OxygenDayFragment.newInstance(3));
        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {
        HashMap schemeMap = new HashMap();
        Application application = Utils.getApp();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        // With no logged-in user bean the query runs under user id 0.
        int userId = AppConfigs.getInstance().getUserBean() != null ? AppConfigs.getInstance().getUserBean().getUserId() : 0;
        List<OxygenDayEntity> days = db.getOxygenDayDao().getAll(userId, DeviceConfig.getInstance().getDeviceAddress());
        for (int i = 0; i < days.size(); i++) {
            OxygenDayEntity entity = days.get(i);

            // stored time is in seconds, append "000" for milliseconds
            String time = entity.getTime() + "000";
            // A stored time of 1700000000 becomes "1700000000000", which is parsed as milliseconds
            // before the year, month and day are taken from it.
            Integer year = Integer.parseInt(DateFormatUtils.formatYear(Long.parseLong(time)));
            Integer month = Integer.parseInt(DateFormatUtils.formatMonth(Long.parseLong(time)));
            Integer day = Integer.parseInt(DateFormatUtils.formatDay(Long.parseLong(time)));
            Integer c = -1679562;
            // Keying by the calendar's toString means several records on one date collapse into a
            // single entry.
            schemeMap.put(createCalendar(year, month, day, c).toString(), createCalendar(year, month, day, c));
        }
        return schemeMap;
    }

    @Override
    public final void setSelectedTime(long time) {
        this.selectedTime = time;
        oxygenRequest.loadOxygen(Utils.getApp(), 0, time);
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();
        oxygenRequest = getActivityScopeViewModel(OxygenRequest.class);
        state.title.set(StringUtils.getString(R.string.oxygen_now, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.oxygen_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.oxygen_color));
    }
}
