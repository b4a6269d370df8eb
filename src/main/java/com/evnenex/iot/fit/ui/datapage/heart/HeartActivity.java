/*
 * Builds the heart-rate data screen: four tabs for day, week, month and year, a calendar whose
 * marked days come from stored daily heart records, and a date pick that reloads the day tab. The
 * activity and the day tab obtain the same activity-scoped HeartRateRequest, so loadHeartRates
 * calls made in setSelectedTime reach the day tab's observer. initViewModel must run before
 * setSelectedTime, since it assigns heartRequest.
 */
package com.evnenex.iot.fit.ui.datapage.heart;

import android.app.Application;
import android.os.Bundle;

import com.evnenex.datastore.data.AppConfigs;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.HeartDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.GlobalRequest;
import com.evnenex.iot.fit.request.HeartRateRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.state.DeviceSdk;
import app.util.DateFormatUtils;

public class HeartActivity extends BaseDataActivity {

    /**
     * Activity-scoped request shared with the day tab; it stays null until initViewModel assigns
     * it.
     */
    public HeartRateRequest heartRequest;

    @Override
    public ArrayList<Fragment> createFragments() {
        // Tab order is day, week, month, year; the type given to each fragment picks which
        // LiveData it watches and which period it loads.
        ArrayList<Fragment> fragments = new ArrayList<>();
        
        Bundle bundle = new Bundle();
        bundle.putInt("type", HeartRateDayFragment.TYPE_DAY);
        HeartRateDayFragment dayFragment = new HeartRateDayFragment();
        dayFragment.setArguments(bundle);
        fragments.add(dayFragment);
        fragments.add(HeartRateFragment.newInstance(1));
        fragments.add(HeartRateFragment.newInstance(2));
        fragments.add(HeartRateFragment.newInstance(3));
        
        return fragments;
    }

    @Override
    public HashMap createSchemeMap() {
        HashMap map = new HashMap<>();
        Application application = Utils.getApp();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        // With no user bean, records are looked up under user id 0.
        int userId = AppConfigs.getInstance().getUserBean() != null ? AppConfigs.getInstance().getUserBean().getUserId() : 0;
        List<HeartDayEntity> heartDayEntities = db.getHeartDayDao().getAll(userId, DeviceConfig.getInstance().getDeviceAddress());
        for (int i = 0; i < heartDayEntities.size(); i++) {
            // the stored time is in seconds; "000" turns it into milliseconds
            String s = heartDayEntities.get(i).getTime() + "000";
            // Each formatted part is parsed back to an integer; a stored time of 86400 is read as
            // 86400000 ms before formatting.
            Integer year = Integer.parseInt(DateFormatUtils.formatYear(Long.parseLong(s)));
            Integer month = Integer.parseInt(DateFormatUtils.formatMonth(Long.parseLong(s)));
            Integer day = Integer.parseInt(DateFormatUtils.formatDay(Long.parseLong(s)));
            // Entries whose calendars give equal strings replace each other, so the map holds at
            // most one marker per distinct key, all in the heart accent color.
            map.put(createCalendar(year, month, day, ColorUtils.getColor(R.color.heart_color)).toString(),
                    createCalendar(year, month, day, ColorUtils.getColor(R.color.heart_color)));
        }
        return map;
    }

    @Override
    public void setSelectedTime(long millis) {
        // Keeps the pick, then reloads type 0 (day) for it on the shared request so the day tab
        // redraws.
        selectedTime = millis;
        heartRequest.loadHeartRates(Utils.getApp(), 0, millis);
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        heartRequest = getActivityScopeViewModel(HeartRateRequest.class);

        // A watch data sync starts only when the global request holds a device delegate.
        DeviceSdk wristDevice = getActivityScopeViewModel(GlobalRequest.class).deviceDelegate;
        if (wristDevice != null) {
            wristDevice.syncWatchData();
        }

        // Title, header image and accent color go into the base activity's state for the heart
        // page.
        state.title.set(StringUtils.getString(R.string.data_heart, null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.heart_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.heart_color));
    }

}
