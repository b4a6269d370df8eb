/*
 * Assembles every row of the watch settings page and wires its handlers. The rows are built first
 * from title and hint string resources. Then the activity, request and permission helper are
 * stored, the two switch rows read their saved states from device config, and each row receives a
 * click callback. The heart rate and raise-hand rows also get switch listeners that send the new
 * state to the device and save it under the same config keys read here. Handlers given this reach
 * the device through request and the screen through activity when they fire.
 */
package app.watch.settings;

import androidx.fragment.app.FragmentActivity;

import app.devicesync.CustomWatchHandler;
import app.devicesync.DeviceTypeHandler;
import app.devicesync.FindWatchHandler;
import app.devicesync.MinSdkHelper;
import app.devicesync.MoreSettingHandler;
import app.devicesync.OtaDialCallback;
import app.devicesync.SettingsActionHandler;
import app.devicesync.TargetSdkHelper;
import app.listeners.MultiEventListener;
import app.util.PermissionHelper;

import com.evnenex.datastore.data.enums.DeviceConfigType;
import com.evnenex.iot.fit.R;
import com.evnenex.iot.fit.base.EvnenexBaseActivity;
import com.evnenex.iot.fit.request.GlobalRequest;

/**
 * The rows and dependencies are public and assigned once in the constructor; listeners created
 * with this read them later through these fields.
 */
public final class WatchSettingsPresenter {
   /**
    * Used by the shake photo row to start its screen, and by the unbind dialog listener to show
    * and hide the loading dialog.
    */
   public EvnenexBaseActivity activity;
   /**
    * Supplies deviceDelegate for commands to the watch and deviceConfig for the saved switch
    * states.
    */
   public GlobalRequest request;
   /**
    * Asked for camera permission before the shake photo screen opens.
    */
   public PermissionHelper helper;
   public SettingItem callItem;
   /**
    * Together with raiseHandItem, the only rows created rounded, and the only ones whose checked
    * field is loaded from config.
    */
   public SettingItem heartRateItem;
   public SettingItem raiseHandItem;
   public SettingItem watchSettingItem;
   public SettingItem messageItem;
   public SettingItem healthItem;
   public SettingItem oxygenItem;
   public SettingItem stressItem;
   public SettingItem temperatureItem;
   public SettingItem alarmItem;
   public SettingItem disturbItem;
   public SettingItem brightTimeItem;
   public SettingItem findWatchItem;
   public SettingItem sportItem;
   public SettingItem shakePhotoItem;
   public SettingItem moreItem;
   /**
    * Has an empty title and subtitle, but still receives a click callback that is given this.
    */
   public SettingItem emptyItem;

   /**
    * The activity must be a EvnenexBaseActivity, otherwise the cast throws ClassCastException. Rows
    * are created before activity and request are stored, so handlers holding this must read those
    * fields only when they fire.
    */
   public WatchSettingsPresenter(GlobalRequest request, FragmentActivity activity) {
      // Passing false selects the ripple background in SettingItem; only the two switch rows pass
      // true.
      this.callItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_bluetooth_call, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.set_address_book, (Object[])null), false);
      this.heartRateItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_continuous_heart, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_continuous_heart_hint, (Object[])null), true);
      this.raiseHandItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_taiwan, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_wrist_bright_hint, (Object[])null), true);
      this.watchSettingItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_setting, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_watch_setting_hint, (Object[])null), false);
      this.messageItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_message, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_msg_notif_hint, (Object[])null), false);
      this.healthItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_health, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_remind_setting_hint, (Object[])null), false);
      this.oxygenItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.oxygen_set, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_oxygen_hint, (Object[])null), false);
      this.stressItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.stress_setting, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.stress_setting_info, (Object[])null), false);
      this.temperatureItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.temperature_setting, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_temperature_hint, (Object[])null), false);
      this.alarmItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_alarm_set, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_alarm_hint, (Object[])null), false);
      this.disturbItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_disturb_model, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_nodis_hint, (Object[])null), false);
      this.brightTimeItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.seeting_brightscreen_time, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_bright_time_hint, (Object[])null), false);
      this.findWatchItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_find, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_find_device_hint, (Object[])null), false);
      this.sportItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.sport_sports_manager, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.sport_choose_diffient_sport, (Object[])null), false);
      this.shakePhotoItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.watch_shake_photo, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_shake_photo_hint, (Object[])null), false);
      this.moreItem = new SettingItem(com.blankj.utilcode.util.StringUtils.getString(R.string.device_setting_more, (Object[])null), com.blankj.utilcode.util.StringUtils.getString(R.string.device_setting_more_hint, (Object[])null), false);
      this.emptyItem = new SettingItem("", "", false);
      this.activity = (EvnenexBaseActivity)activity;
      this.request = request;
      // Built from the raw FragmentActivity argument rather than from the cast field.
      this.helper = new PermissionHelper(activity);
      // Reads the same HeartRateTestSwitch key that HeartRateSwitchListener writes, passing true
      // as the second argument. Assigning checked here calls no listener, because it only sets a
      // field.
      this.heartRateItem.checked = request.deviceConfig.getDeviceConfigBoolean(DeviceConfigType.HeartRateTestSwitch, true);
      // Same pairing for RaiseHandSwitch with RaiseHandSwitchListener.
      this.raiseHandItem.checked = request.deviceConfig.getDeviceConfigBoolean(DeviceConfigType.RaiseHandSwitch, true);
      // Most click handlers are built with an int argument; of these, only the message, find watch
      // and empty rows are also passed this.
      this.callItem.setOnClickFunctionItemListener(new androidx.constraintlayout.core.state.PhoneCallRowCallbacks(3));
      // The heart rate row carries this click callback and, separately, the checked listener set
      // below.
      this.heartRateItem.setOnClickFunctionItemListener(new androidx.health.platform.client.impl.ApiVersionCallbacks(6));
      this.raiseHandItem.setOnClickFunctionItemListener(new CustomWatchHandler(4));
      // The switch listeners are attached after checked is loaded, and each sends the toggle to
      // the device before saving it.
      this.heartRateItem.setOnCheckedChangeListener(new HeartRateSwitchListener(this));
      this.raiseHandItem.setOnCheckedChangeListener(new RaiseHandSwitchListener(this));
      // The watch-face row opens the watch-face market.
      this.watchSettingItem.setOnClickFunctionItemListener(new OtaDialCallback(6));
      this.messageItem.setOnClickFunctionItemListener(new androidx.core.view.inputmethod.AccountAndDeviceCallbacks(this, 9));
      this.healthItem.setOnClickFunctionItemListener(new SettingsActionHandler(7));
      // The oxygen and stress rows open their screens directly through ActivityUtils and need
      // nothing from the presenter.
      this.oxygenItem.setOnClickFunctionItemListener(new OxygenSettingClickListener());
      this.stressItem.setOnClickFunctionItemListener(new StressSettingClickListener());
      this.temperatureItem.setOnClickFunctionItemListener(new TargetSdkHelper(6));
      this.alarmItem.setOnClickFunctionItemListener(new MinSdkHelper(4));
      this.disturbItem.setOnClickFunctionItemListener(new DeviceTypeHandler(7));
      this.brightTimeItem.setOnClickFunctionItemListener(new androidx.constraintlayout.core.state.OxygenOrBrightTimeRowCallbacks(7));
      // Receives this; FindDialogClickListener and FindWatchConsumer, which also take the
      // presenter, reach the device through request.deviceDelegate.
      this.findWatchItem.setOnClickFunctionItemListener(new FindWatchHandler(this, 4));
      this.sportItem.setOnClickFunctionItemListener(new androidx.constraintlayout.core.state.SportsManagerRowCallbacks(6));
      // The lambda reads helper and activity when the row fires, after the constructor has stored
      // them; if requestPermission returns false, this click opens nothing.
      this.shakePhotoItem.setOnClickFunctionItemListener(() -> {
         if (helper.requestPermission(android.Manifest.permission.CAMERA)) {
            this.activity.startActivity(new android.content.Intent(this.activity, com.evnenex.iot.fit.ui.devicepage.photo.ShakePhotoActivity.class));
         }
      });
      this.moreItem.setOnClickFunctionItemListener(new MoreSettingHandler(4));
      this.emptyItem.setOnClickFunctionItemListener(new MultiEventListener(this, 5));
   }
}
