/*
 * Builds the seven home data cards, one per device data type, each titled from a string resource
 * with its own icon and unit. Each card's value starts as today's date, formatted once in the
 * constructor and shared through the date field, and each card then gets a click callback.
 */
package app.watch.settings;

import app.devicesync.DeviceTypeHandler;
import app.devicesync.MinSdkHelper;
import app.devicesync.SettingsActionHandler;
import app.devicesync.TargetSdkHelper;

import com.evnenex.datastore.data.enums.DeviceDataType;
import com.evnenex.iot.fit.R;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class HomeDataItems {
   public DataItem heartItem;
   public DataItem sleepItem;
   public DataItem temperatureItem;
   public DataItem oxygenItem;
   public DataItem calorieItem;
   public DataItem sportItem;
   public DataItem stressItem;
   /**
    * Fixed to Locale.CHINA, so the formatting does not follow the device's default locale.
    */
   public String date;

    public HomeDataItems() {
      // The time is read once, so a card shows the date on which this object was built, not the
      // date on which it is displayed.
      long timestamp = System.currentTimeMillis();
      Date currentDate = new Date(timestamp);
      date = (new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)).format(currentDate);
      // The date string is passed as each card's value; units come from resources for heart, sleep
      // and temperature, and are literals for the rest.
      heartItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.data_heart, null), date, com.blankj.utilcode.util.StringUtils.getString(R.string.heart_rate_unit, null), com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_heart), DeviceDataType.HeartRate);
      sleepItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.sleep, null), date, com.blankj.utilcode.util.StringUtils.getString(R.string.sleep_unit, null), com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_sleep), DeviceDataType.Sleep);
      temperatureItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.data_temperature, null), date, com.blankj.utilcode.util.StringUtils.getString(R.string.temperature_unit_c, null), com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_temperature), DeviceDataType.Temperature);
      // Oxygen uses a percent unit, calorie and sport share kcal, and stress has an empty unit.
      oxygenItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.oxygen_now, null), date, "%", com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_oxygen), DeviceDataType.Oxygen);
      calorieItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.data_calorie, null), date, "kcal", com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_calorie), DeviceDataType.Calories);
      sportItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.sport_title, null), date, "kcal", com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_sport), DeviceDataType.Sport);
      stressItem = new DataItem(com.blankj.utilcode.util.StringUtils.getString(R.string.stress_now, null), date, "", com.blankj.utilcode.util.ResourceUtils.getDrawable(R.mipmap.icon_home_stress), DeviceDataType.Stress);
      // Callbacks are attached only after all seven cards exist; each handler gets only an int
      // argument, and none is given this object or a card.
      heartItem.setOnClickDataItemListener(new SettingsActionHandler(6));
      sleepItem.setOnClickDataItemListener(new TargetSdkHelper(5));
      calorieItem.setOnClickDataItemListener(new MinSdkHelper(3));
      temperatureItem.setOnClickDataItemListener(new DeviceTypeHandler(6));
      oxygenItem.setOnClickDataItemListener(new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(6));
      sportItem.setOnClickDataItemListener(new androidx.constraintlayout.core.state.WatchSportRowCallbacks(5));
      stressItem.setOnClickDataItemListener(new androidx.constraintlayout.core.state.StressRowCallbacks(3));
   }
}
