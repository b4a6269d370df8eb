/*
 * Hosts the four body temperature period pages and marks calendar days that have stored
 * temperature records. createSchemeMap reads the day records for the current user and device and
 * turns each into a marker in the temperature color, and setSelectedTime reloads day data for a
 * chosen time. initViewModel obtains the Activity-scope temperatureRequest and sets the title,
 * header background and accent color, so it must run before setSelectedTime.
 */
package com.evnenex.iot.fit.ui.datapage.temperature;

import android.app.Application;

import com.evnenex.datastore.data.AppConfigs;
import androidx.fragment.app.Fragment;

import com.evnenex.datastore.data.AppConfigs;
import com.evnenex.datastore.data.DeviceConfig;
import com.evnenex.datastore.database.EvnenexSportDB;
import com.evnenex.datastore.database.entity.TemperatureDayEntity;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.request.TemperatureRequest;
import com.evnenex.iot.fit.ui.datapage.BaseDataActivity;
import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.Utils;
import com.blankj.utilcode.util.ResourceUtils; import com.blankj.utilcode.util.LogUtils;

import app.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TemperatureActivity extends BaseDataActivity {

    /**
     * The day page obtains this same request through getActivityScopeViewModel, so loads started
     * here update that page.
     */
    public TemperatureRequest temperatureRequest;

    @Override
    public final ArrayList<Fragment> createFragments() {
        final ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(TemperatureFragment.newInstance(0));
        fragments.add(TemperatureFragment.newInstance(1));
        fragments.add(TemperatureFragment.newInstance(2));
        fragments.add(TemperatureFragment.newInstance(3));
        return fragments;
    }

    @Override
    public final HashMap createSchemeMap() {
        final HashMap map = new HashMap();
        Application application = Utils.getApp();
        EvnenexSportDB db = EvnenexSportDB.Companion.getInstance(application);
        // without a logged-in user the records are stored under id 0
        int userId = AppConfigs.getInstance().getUserBean() != null ? AppConfigs.getInstance().getUserBean().getUserId() : 0;
        final List<TemperatureDayEntity> entities = db.getTemperatureDayDao()
                .getAll(userId, DeviceConfig.getInstance().getDeviceAddress());
        // Each record adds one marker keyed by the calendar's toString, and the color is looked up
        // twice per record, once for the key calendar and once for the stored one.
        for (int index = 0; index < entities.size(); index++) {
            // stored time with "000" appended, read as a millisecond timestamp
            long dateStamp = Long.parseLong(entities.get(index).getTime() + "000");
            int year = Integer.parseInt(DateFormatUtils.formatYear(dateStamp));
            int month = Integer.parseInt(DateFormatUtils.formatMonth(dateStamp));
            int day = Integer.parseInt(DateFormatUtils.formatDay(dateStamp));

            map.put(createCalendar(year, month, day, ColorUtils.getColor(R.color.temperature_color)).toString(),
                    createCalendar(year, month, day, ColorUtils.getColor(R.color.temperature_color)));
        }
        return map;
    }

    @Override
    public final void setSelectedTime(long milliscond) {
        selectedTime = milliscond;
        temperatureRequest.load(Utils.getApp(), 0, milliscond);
    }

    @Override
    public final void initViewModel() {
        super.initViewModel();
        temperatureRequest = getActivityScopeViewModel(TemperatureRequest.class);
        state.title.set(StringUtils.getString(R.string.data_temperature, (Object[]) null));
        state.headBackground.set(ResourceUtils.getDrawable(R.drawable.temp_head_bg));
        state.accentColor.set(ColorUtils.getColor(R.color.temperature_color));
    }

}
