/*
 * Maps each layout resource id, and the tag string on a layout's root view, to the binding class
 * that wraps that layout once inflated, and maps binding-variable ids to their names. A layout id
 * passed to getDataBinder is first turned into a small private number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number then checks the root view's tag against the
 * one string expected for that layout before it builds the matching binding. getLayoutId works the
 * other way, from tag string back to layout id, through InnerLayoutIdLookup, and
 * convertBrIdToString reads InnerBrLookup. All tables are static and filled once in static
 * initialisers, so every instance shares them and later calls only read them.
 */
package com.evnenex.iot.fit;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evnenex.iot.fit.databinding.ActivityAiwatichDialBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityAlarmBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityBaseDataBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityBrightTimeBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityChangePwdBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityCustomDialBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityDisturbBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityEditNickNameBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityFaqactivityBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityFaqoneBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityFeekbackBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityForgetPasswordBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityHealthConnectAuthBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityImageWatchFaceBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityLoginBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityMainBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityMoreBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityPermissionManagerBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityPermissionsRationaleBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityPrivacyBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityRegisterBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityRemindSettingBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityRemindSettingTimeBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityScanDeviceBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySetDistanceBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySetTargetBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityShowGpsRecordMapBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySkinColorBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySplashBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySportBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySportNewBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySportSettingBindingImpl;
import com.evnenex.iot.fit.databinding.ActivitySportTargetBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityStressSettingBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityStressTipBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityTemperatureSetBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityThirdServiceBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityUserInfoBindingImpl;
import com.evnenex.iot.fit.databinding.ActivityWechatLoginBindingImpl;
import com.evnenex.iot.fit.databinding.BnTitleViewBindingImpl;
import com.evnenex.iot.fit.databinding.DeviceDataItemLayoutBindingImpl;
import com.evnenex.iot.fit.databinding.DeviceFunctionItemLayoutBindingImpl;
import com.evnenex.iot.fit.databinding.DeviceTitleViewBindingImpl;
import com.evnenex.iot.fit.databinding.DialogPicUpgradeBindingImpl;
import com.evnenex.iot.fit.databinding.FeedbackIconItemLayoutBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentAiWatchFaceBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentCalorieBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentCreateAiDialBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentCreateAiDialHistoryBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentDataPageBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentDevicePageBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentHeartRateBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentHeartRateDayBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentMinePageBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentOxygenDayBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentSleepDayBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentSleepHistoryBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentSportBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentSportDateRecordBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentSportHistoryRecordBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentStepDayBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentStepHistoryBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentStressDataBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentTemperatureBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentWatchSportBindingImpl;
import com.evnenex.iot.fit.databinding.FragmentWatchSportHistoryBindingImpl;
import com.evnenex.iot.fit.databinding.ItemAlarmBindingImpl;
import com.evnenex.iot.fit.databinding.ItemFaqLayoutBindingImpl;
import com.evnenex.iot.fit.databinding.ItemRunBindingImpl;
import com.evnenex.iot.fit.databinding.ItemScanWatchBindingImpl;
import com.evnenex.iot.fit.databinding.ItemSportRecordLayoutBindingImpl;
import com.evnenex.iot.fit.databinding.ItemSportWatchHistoryBindingImpl;
import com.evnenex.iot.fit.databinding.LoginTitleViewBindingImpl;
import com.evnenex.iot.fit.databinding.NoBindVmTitleViewBindingImpl;
import com.evnenex.iot.fit.databinding.SportTitleViewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each method answers one question a DataBinderMapper is asked: which binding fits a view, which
 * layout a tag names, which name a variable id has, and which other mappers come with this one.
 * Answers for this module's own layouts come from the static tables, and collectDependencies lists
 * the rest. The class keeps no instance fields, so separate instances behave the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private layout numbers run from 1 to 75 with no gaps, one per layout in the order listed. They
   * must stay positive, because SparseIntArray.get returns 0 for a missing key and getDataBinder
   * treats any result not above 0 as an unknown layout, so a constant of 0 would make its layout
   * unreachable. Two equal constants would be rejected as duplicate switch labels.
   */
  private static final int LAYOUT_ACTIVITYAIWATICHDIAL = 1;

  private static final int LAYOUT_ACTIVITYALARM = 2;

  private static final int LAYOUT_ACTIVITYBASEDATA = 3;

  private static final int LAYOUT_ACTIVITYBRIGHTTIME = 4;

  private static final int LAYOUT_ACTIVITYCHANGEPWD = 5;

  private static final int LAYOUT_ACTIVITYCUSTOMDIAL = 6;

  private static final int LAYOUT_ACTIVITYDISTURB = 7;

  private static final int LAYOUT_ACTIVITYEDITNICKNAME = 8;

  private static final int LAYOUT_ACTIVITYFAQACTIVITY = 9;

  private static final int LAYOUT_ACTIVITYFAQONE = 10;

  private static final int LAYOUT_ACTIVITYFEEKBACK = 11;

  private static final int LAYOUT_ACTIVITYFORGETPASSWORD = 12;

  private static final int LAYOUT_ACTIVITYHEALTHCONNECTAUTH = 13;

  private static final int LAYOUT_ACTIVITYIMAGEWATCHFACE = 14;

  private static final int LAYOUT_ACTIVITYLOGIN = 15;

  private static final int LAYOUT_ACTIVITYMAIN = 16;

  private static final int LAYOUT_ACTIVITYMORE = 17;

  private static final int LAYOUT_ACTIVITYPERMISSIONMANAGER = 18;

  private static final int LAYOUT_ACTIVITYPERMISSIONSRATIONALE = 19;

  private static final int LAYOUT_ACTIVITYPRIVACY = 20;

  private static final int LAYOUT_ACTIVITYREGISTER = 21;

  private static final int LAYOUT_ACTIVITYREMINDSETTING = 22;

  private static final int LAYOUT_ACTIVITYREMINDSETTINGTIME = 23;

  private static final int LAYOUT_ACTIVITYSCANDEVICE = 24;

  private static final int LAYOUT_ACTIVITYSETDISTANCE = 25;

  private static final int LAYOUT_ACTIVITYSETTARGET = 26;

  private static final int LAYOUT_ACTIVITYSHOWGPSRECORDMAP = 27;

  private static final int LAYOUT_ACTIVITYSKINCOLOR = 28;

  private static final int LAYOUT_ACTIVITYSPLASH = 29;

  private static final int LAYOUT_ACTIVITYSPORT = 30;

  private static final int LAYOUT_ACTIVITYSPORTNEW = 31;

  private static final int LAYOUT_ACTIVITYSPORTSETTING = 32;

  private static final int LAYOUT_ACTIVITYSPORTTARGET = 33;

  private static final int LAYOUT_ACTIVITYSTRESSSETTING = 34;

  private static final int LAYOUT_ACTIVITYSTRESSTIP = 35;

  private static final int LAYOUT_ACTIVITYTEMPERATURESET = 36;

  private static final int LAYOUT_ACTIVITYTHIRDSERVICE = 37;

  private static final int LAYOUT_ACTIVITYUSERINFO = 38;

  private static final int LAYOUT_ACTIVITYWECHATLOGIN = 39;

  /**
   * From here the numbers carry on past the activity group without restarting, so the switch in
   * getDataBinder can tell every layout apart by this single integer.
   */
  private static final int LAYOUT_BNTITLEVIEW = 40;

  private static final int LAYOUT_DEVICEDATAITEMLAYOUT = 41;

  private static final int LAYOUT_DEVICEFUNCTIONITEMLAYOUT = 42;

  private static final int LAYOUT_DEVICETITLEVIEW = 43;

  private static final int LAYOUT_DIALOGPICUPGRADE = 44;

  private static final int LAYOUT_FEEDBACKICONITEMLAYOUT = 45;

  /**
   * Fragment layouts take 46 to 66. The split between the two switches in getDataBinder falls
   * inside this group, after 50.
   */
  private static final int LAYOUT_FRAGMENTAIWATCHFACE = 46;

  private static final int LAYOUT_FRAGMENTCALORIE = 47;

  private static final int LAYOUT_FRAGMENTCREATEAIDIAL = 48;

  private static final int LAYOUT_FRAGMENTCREATEAIDIALHISTORY = 49;

  /**
   * 50 is the last number handled by the first switch in getDataBinder. Every number from 1 to 75
   * must have a case in one of the two switches, or its layout reaches the final null return.
   */
  private static final int LAYOUT_FRAGMENTDATAPAGE = 50;

  /**
   * 51 opens the range handled by the second switch in getDataBinder, which runs only when the
   * first switch matched no case.
   */
  private static final int LAYOUT_FRAGMENTDEVICEPAGE = 51;

  private static final int LAYOUT_FRAGMENTHEARTRATE = 52;

  private static final int LAYOUT_FRAGMENTHEARTRATEDAY = 53;

  private static final int LAYOUT_FRAGMENTMINEPAGE = 54;

  private static final int LAYOUT_FRAGMENTOXYGENDAY = 55;

  private static final int LAYOUT_FRAGMENTSLEEPDAY = 56;

  private static final int LAYOUT_FRAGMENTSLEEPHISTORY = 57;

  private static final int LAYOUT_FRAGMENTSPORT = 58;

  private static final int LAYOUT_FRAGMENTSPORTDATERECORD = 59;

  private static final int LAYOUT_FRAGMENTSPORTHISTORYRECORD = 60;

  private static final int LAYOUT_FRAGMENTSTEPDAY = 61;

  private static final int LAYOUT_FRAGMENTSTEPHISTORY = 62;

  private static final int LAYOUT_FRAGMENTSTRESSDATA = 63;

  private static final int LAYOUT_FRAGMENTTEMPERATURE = 64;

  private static final int LAYOUT_FRAGMENTWATCHSPORT = 65;

  private static final int LAYOUT_FRAGMENTWATCHSPORTHISTORY = 66;

  /**
   * Item layouts occupy 67 to 72. As with every other entry, the tag each one is checked against
   * in getDataBinder is its layout name written as layout/<name>_0.
   */
  private static final int LAYOUT_ITEMALARM = 67;

  private static final int LAYOUT_ITEMFAQLAYOUT = 68;

  private static final int LAYOUT_ITEMRUN = 69;

  private static final int LAYOUT_ITEMSCANWATCH = 70;

  private static final int LAYOUT_ITEMSPORTRECORDLAYOUT = 71;

  private static final int LAYOUT_ITEMSPORTWATCHHISTORY = 72;

  private static final int LAYOUT_LOGINTITLEVIEW = 73;

  private static final int LAYOUT_NOBINDVMTITLEVIEW = 74;

  /**
   * 75 is the highest number and equals the number of entries, which is why both lookup tables are
   * created with a capacity of 75.
   */
  private static final int LAYOUT_SPORTTITLEVIEW = 75;

  /**
   * Keyed by the app's R.layout resource id and holding the private number above. Being static, it
   * is built once when the class loads and shared by all instances. The initial capacity of 75
   * matches the 75 put calls below, so the backing arrays do not grow while the static block runs.
   * The key values come from R, so nothing here should depend on their size or order.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(75);

  static {
    // SparseIntArray keeps its keys sorted and finds them by binary search, so the order of these
    // put calls does not affect lookups; putting a key already present replaces its earlier value.
    // After this line, get(R.layout.activity_aiwatich_dial) yields 1, while any resource id never
    // put here yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_aiwatich_dial, LAYOUT_ACTIVITYAIWATICHDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_alarm, LAYOUT_ACTIVITYALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_data, LAYOUT_ACTIVITYBASEDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bright_time, LAYOUT_ACTIVITYBRIGHTTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_change_pwd, LAYOUT_ACTIVITYCHANGEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_custom_dial, LAYOUT_ACTIVITYCUSTOMDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_disturb, LAYOUT_ACTIVITYDISTURB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_nick_name, LAYOUT_ACTIVITYEDITNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqactivity, LAYOUT_ACTIVITYFAQACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faqone, LAYOUT_ACTIVITYFAQONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feekback, LAYOUT_ACTIVITYFEEKBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_forget_password, LAYOUT_ACTIVITYFORGETPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_connect_auth, LAYOUT_ACTIVITYHEALTHCONNECTAUTH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_watch_face, LAYOUT_ACTIVITYIMAGEWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more, LAYOUT_ACTIVITYMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_manager, LAYOUT_ACTIVITYPERMISSIONMANAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permissions_rationale, LAYOUT_ACTIVITYPERMISSIONSRATIONALE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_setting, LAYOUT_ACTIVITYREMINDSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_remind_setting_time, LAYOUT_ACTIVITYREMINDSETTINGTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_device, LAYOUT_ACTIVITYSCANDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_distance, LAYOUT_ACTIVITYSETDISTANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_target, LAYOUT_ACTIVITYSETTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_show_gps_record_map, LAYOUT_ACTIVITYSHOWGPSRECORDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_skin_color, LAYOUT_ACTIVITYSKINCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport, LAYOUT_ACTIVITYSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_new, LAYOUT_ACTIVITYSPORTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_setting, LAYOUT_ACTIVITYSPORTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sport_target, LAYOUT_ACTIVITYSPORTTARGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stress_setting, LAYOUT_ACTIVITYSTRESSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_stress_tip, LAYOUT_ACTIVITYSTRESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature_set, LAYOUT_ACTIVITYTEMPERATURESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_service, LAYOUT_ACTIVITYTHIRDSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_info, LAYOUT_ACTIVITYUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wechat_login, LAYOUT_ACTIVITYWECHATLOGIN);
    // Layouts without an activity_ or fragment_ prefix are registered the same way. Each R.layout
    // id must appear once here, once in InnerLayoutIdLookup and once as a switch case, or the
    // three lookups disagree about that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bn_title_view, LAYOUT_BNTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_data_item_layout, LAYOUT_DEVICEDATAITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_function_item_layout, LAYOUT_DEVICEFUNCTIONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.device_title_view, LAYOUT_DEVICETITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pic_upgrade, LAYOUT_DIALOGPICUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.feedback_icon_item_layout, LAYOUT_FEEDBACKICONITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_watch_face, LAYOUT_FRAGMENTAIWATCHFACE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calorie, LAYOUT_FRAGMENTCALORIE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_ai_dial, LAYOUT_FRAGMENTCREATEAIDIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_ai_dial_history, LAYOUT_FRAGMENTCREATEAIDIALHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_data_page, LAYOUT_FRAGMENTDATAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_page, LAYOUT_FRAGMENTDEVICEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate, LAYOUT_FRAGMENTHEARTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_heart_rate_day, LAYOUT_FRAGMENTHEARTRATEDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine_page, LAYOUT_FRAGMENTMINEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_oxygen_day, LAYOUT_FRAGMENTOXYGENDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_day, LAYOUT_FRAGMENTSLEEPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sleep_history, LAYOUT_FRAGMENTSLEEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport, LAYOUT_FRAGMENTSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_date_record, LAYOUT_FRAGMENTSPORTDATERECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sport_history_record, LAYOUT_FRAGMENTSPORTHISTORYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_day, LAYOUT_FRAGMENTSTEPDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_history, LAYOUT_FRAGMENTSTEPHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stress_data, LAYOUT_FRAGMENTSTRESSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_temperature, LAYOUT_FRAGMENTTEMPERATURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_sport, LAYOUT_FRAGMENTWATCHSPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watch_sport_history, LAYOUT_FRAGMENTWATCHSPORTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_alarm, LAYOUT_ITEMALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_faq_layout, LAYOUT_ITEMFAQLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_run, LAYOUT_ITEMRUN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scan_watch, LAYOUT_ITEMSCANWATCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_record_layout, LAYOUT_ITEMSPORTRECORDLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sport_watch_history, LAYOUT_ITEMSPORTWATCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_title_view, LAYOUT_LOGINTITLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.no_bind_vm_title_view, LAYOUT_NOBINDVMTITLEVIEW);
    // After this last entry the table holds 75 keys, mapped to the numbers 1 through 75.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sport_title_view, LAYOUT_SPORTTITLEVIEW);
  }

  /**
   * Builds the binding for a layout whose root is a single view. The layout id is first translated
   * to a private number, and an id missing from the table gives 0, which leads to a null return.
   * For a known id the view's tag must be exactly the string for that layout; otherwise an
   * exception is thrown instead of returning null. Example: layoutId R.layout.activity_alarm gives
   * 2, the tag must equal layout/activity_alarm_0, and the result is a new
   * ActivityAlarmBindingImpl wrapping the view.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // 0 means the layout is not one of this module's. Negative values cannot occur, since every
    // stored value lies between 1 and 75.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known, so a view from some other layout is never
      // touched here. A null view passed with a known id would throw NullPointerException at this
      // call.
      final Object tag = view.getTag();
      // A missing tag is reported apart from a wrong one: RuntimeException here, and
      // IllegalArgumentException in the cases below.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds cases 1 to 50. A matching case always leaves the method, either by
      // returning a binding or by throwing, so only numbers 51 to 75 get past it.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAIWATICHDIAL: {
          // Calling equals on the literal makes the match exact. A tag that is any object other
          // than an equal String, even a StringBuilder holding the same characters, fails and goes
          // to the throw below.
          if ("layout/activity_aiwatich_dial_0".equals(tag)) {
            // The tagged view and the component argument are passed unchanged to the binding
            // constructor.
            return new ActivityAiwatichDialBindingImpl(view, component);
          }
          // The message carries the received tag, so the wrong value can be read from the
          // exception. For instance, a view tagged layout/activity_alarm_0 passed with the id for
          // activity_aiwatich_dial ends here.
          throw new IllegalArgumentException("The tag for activity_aiwatich_dial is invalid. Received: " + tag);
        }
        // Case 2 is reached when layoutId is R.layout.activity_alarm, because the static table
        // maps that id to 2.
        case  LAYOUT_ACTIVITYALARM: {
          if ("layout/activity_alarm_0".equals(tag)) {
            return new ActivityAlarmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBASEDATA: {
          if ("layout/activity_base_data_0".equals(tag)) {
            return new ActivityBaseDataBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_base_data is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBRIGHTTIME: {
          if ("layout/activity_bright_time_0".equals(tag)) {
            return new ActivityBrightTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_bright_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHANGEPWD: {
          if ("layout/activity_change_pwd_0".equals(tag)) {
            return new ActivityChangePwdBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_change_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCUSTOMDIAL: {
          if ("layout/activity_custom_dial_0".equals(tag)) {
            return new ActivityCustomDialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_custom_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISTURB: {
          if ("layout/activity_disturb_0".equals(tag)) {
            return new ActivityDisturbBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_disturb is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITNICKNAME: {
          if ("layout/activity_edit_nick_name_0".equals(tag)) {
            return new ActivityEditNickNameBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_edit_nick_name is invalid. Received: " + tag);
        }
        // The expected tag follows the layout file name, not the binding class name:
        // layout/activity_faqactivity_0 leads to ActivityFaqactivityBindingImpl.
        case  LAYOUT_ACTIVITYFAQACTIVITY: {
          if ("layout/activity_faqactivity_0".equals(tag)) {
            return new ActivityFaqactivityBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_faqactivity is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFAQONE: {
          if ("layout/activity_faqone_0".equals(tag)) {
            return new ActivityFaqoneBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_faqone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEKBACK: {
          if ("layout/activity_feekback_0".equals(tag)) {
            return new ActivityFeekbackBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_feekback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFORGETPASSWORD: {
          if ("layout/activity_forget_password_0".equals(tag)) {
            return new ActivityForgetPasswordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_forget_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHEALTHCONNECTAUTH: {
          if ("layout/activity_health_connect_auth_0".equals(tag)) {
            return new ActivityHealthConnectAuthBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_health_connect_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEWATCHFACE: {
          if ("layout/activity_image_watch_face_0".equals(tag)) {
            return new ActivityImageWatchFaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_image_watch_face is invalid. Received: " + tag);
        }
        // A view inflated from some other layout but passed with the login layout id fails at this
        // check, because the id and the tag must name the same layout.
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        // Every case follows the same pattern. Adding a layout takes a new constant, an entry in
        // INTERNAL_LAYOUT_ID_LOOKUP, an entry in InnerLayoutIdLookup and a case in whichever
        // switch covers its number.
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMORE: {
          if ("layout/activity_more_0".equals(tag)) {
            return new ActivityMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_more is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONMANAGER: {
          if ("layout/activity_permission_manager_0".equals(tag)) {
            return new ActivityPermissionManagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_permission_manager is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONSRATIONALE: {
          if ("layout/activity_permissions_rationale_0".equals(tag)) {
            return new ActivityPermissionsRationaleBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_permissions_rationale is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if ("layout/activity_privacy_0".equals(tag)) {
            return new ActivityPrivacyBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDSETTING: {
          if ("layout/activity_remind_setting_0".equals(tag)) {
            return new ActivityRemindSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_remind_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREMINDSETTINGTIME: {
          if ("layout/activity_remind_setting_time_0".equals(tag)) {
            return new ActivityRemindSettingTimeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_remind_setting_time is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANDEVICE: {
          if ("layout/activity_scan_device_0".equals(tag)) {
            return new ActivityScanDeviceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_scan_device is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETDISTANCE: {
          if ("layout/activity_set_distance_0".equals(tag)) {
            return new ActivitySetDistanceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_set_distance is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTARGET: {
          if ("layout/activity_set_target_0".equals(tag)) {
            return new ActivitySetTargetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_set_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHOWGPSRECORDMAP: {
          if ("layout/activity_show_gps_record_map_0".equals(tag)) {
            return new ActivityShowGpsRecordMapBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_show_gps_record_map is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSKINCOLOR: {
          if ("layout/activity_skin_color_0".equals(tag)) {
            return new ActivitySkinColorBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_skin_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        // activity_sport and activity_sport_new, case 31 next, are separate layouts. Because
        // equals needs the whole string, the tag layout/activity_sport_0 never matches case 31,
        // and layout/activity_sport_new_0 never matches this case.
        case  LAYOUT_ACTIVITYSPORT: {
          if ("layout/activity_sport_0".equals(tag)) {
            return new ActivitySportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTNEW: {
          if ("layout/activity_sport_new_0".equals(tag)) {
            return new ActivitySportNewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTSETTING: {
          if ("layout/activity_sport_setting_0".equals(tag)) {
            return new ActivitySportSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPORTTARGET: {
          if ("layout/activity_sport_target_0".equals(tag)) {
            return new ActivitySportTargetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_sport_target is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRESSSETTING: {
          if ("layout/activity_stress_setting_0".equals(tag)) {
            return new ActivityStressSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_stress_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSTRESSTIP: {
          if ("layout/activity_stress_tip_0".equals(tag)) {
            return new ActivityStressTipBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_stress_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTEMPERATURESET: {
          if ("layout/activity_temperature_set_0".equals(tag)) {
            return new ActivityTemperatureSetBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_temperature_set is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHIRDSERVICE: {
          if ("layout/activity_third_service_0".equals(tag)) {
            return new ActivityThirdServiceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_third_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUSERINFO: {
          if ("layout/activity_user_info_0".equals(tag)) {
            return new ActivityUserInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWECHATLOGIN: {
          if ("layout/activity_wechat_login_0".equals(tag)) {
            return new ActivityWechatLoginBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_wechat_login is invalid. Received: " + tag);
        }
        // Layouts named without an activity_ or fragment_ prefix are matched the same way; only
        // the exact tag string differs.
        case  LAYOUT_BNTITLEVIEW: {
          if ("layout/bn_title_view_0".equals(tag)) {
            return new BnTitleViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for bn_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEDATAITEMLAYOUT: {
          if ("layout/device_data_item_layout_0".equals(tag)) {
            return new DeviceDataItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_data_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICEFUNCTIONITEMLAYOUT: {
          if ("layout/device_function_item_layout_0".equals(tag)) {
            return new DeviceFunctionItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_function_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DEVICETITLEVIEW: {
          if ("layout/device_title_view_0".equals(tag)) {
            return new DeviceTitleViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for device_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPICUPGRADE: {
          if ("layout/dialog_pic_upgrade_0".equals(tag)) {
            return new DialogPicUpgradeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for dialog_pic_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACKICONITEMLAYOUT: {
          if ("layout/feedback_icon_item_layout_0".equals(tag)) {
            return new FeedbackIconItemLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for feedback_icon_item_layout is invalid. Received: " + tag);
        }
        // Case 46 wraps the view in FragmentAiWatchFaceBindingImpl. Fragment layouts are handled
        // no differently from activity layouts.
        case  LAYOUT_FRAGMENTAIWATCHFACE: {
          if ("layout/fragment_ai_watch_face_0".equals(tag)) {
            return new FragmentAiWatchFaceBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_ai_watch_face is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALORIE: {
          if ("layout/fragment_calorie_0".equals(tag)) {
            return new FragmentCalorieBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_calorie is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEAIDIAL: {
          if ("layout/fragment_create_ai_dial_0".equals(tag)) {
            return new FragmentCreateAiDialBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_create_ai_dial is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATEAIDIALHISTORY: {
          if ("layout/fragment_create_ai_dial_history_0".equals(tag)) {
            return new FragmentCreateAiDialHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_create_ai_dial_history is invalid. Received: " + tag);
        }
        // Case 50 is the last in this switch. fragment_device_page, numbered 51, is handled in the
        // next block.
        case  LAYOUT_FRAGMENTDATAPAGE: {
          if ("layout/fragment_data_page_0".equals(tag)) {
            return new FragmentDataPageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_data_page is invalid. Received: " + tag);
        }
      }
    }
    // Reached either with 0, which goes straight to the null return, or with 51 to 75, which the
    // second switch handles after reading the view's tag again.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch holds cases 51 to 75, and as in the first switch, each matching case either
      // returns or throws.
      switch(localizedLayoutId) {
        // Case 51, for example, needs the view tag layout/fragment_device_page_0 and returns a
        // FragmentDevicePageBindingImpl.
        case  LAYOUT_FRAGMENTDEVICEPAGE: {
          if ("layout/fragment_device_page_0".equals(tag)) {
            return new FragmentDevicePageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_device_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTRATE: {
          if ("layout/fragment_heart_rate_0".equals(tag)) {
            return new FragmentHeartRateBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHEARTRATEDAY: {
          if ("layout/fragment_heart_rate_day_0".equals(tag)) {
            return new FragmentHeartRateDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_heart_rate_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINEPAGE: {
          if ("layout/fragment_mine_page_0".equals(tag)) {
            return new FragmentMinePageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_mine_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOXYGENDAY: {
          if ("layout/fragment_oxygen_day_0".equals(tag)) {
            return new FragmentOxygenDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_oxygen_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPDAY: {
          if ("layout/fragment_sleep_day_0".equals(tag)) {
            return new FragmentSleepDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSLEEPHISTORY: {
          if ("layout/fragment_sleep_history_0".equals(tag)) {
            return new FragmentSleepHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sleep_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORT: {
          if ("layout/fragment_sport_0".equals(tag)) {
            return new FragmentSportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTDATERECORD: {
          if ("layout/fragment_sport_date_record_0".equals(tag)) {
            return new FragmentSportDateRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_date_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPORTHISTORYRECORD: {
          if ("layout/fragment_sport_history_record_0".equals(tag)) {
            return new FragmentSportHistoryRecordBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_sport_history_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPDAY: {
          if ("layout/fragment_step_day_0".equals(tag)) {
            return new FragmentStepDayBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_step_day is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTEPHISTORY: {
          if ("layout/fragment_step_history_0".equals(tag)) {
            return new FragmentStepHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_step_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSTRESSDATA: {
          if ("layout/fragment_stress_data_0".equals(tag)) {
            return new FragmentStressDataBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_stress_data is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTEMPERATURE: {
          if ("layout/fragment_temperature_0".equals(tag)) {
            return new FragmentTemperatureBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_temperature is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHSPORT: {
          if ("layout/fragment_watch_sport_0".equals(tag)) {
            return new FragmentWatchSportBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_sport is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHSPORTHISTORY: {
          if ("layout/fragment_watch_sport_history_0".equals(tag)) {
            return new FragmentWatchSportHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_watch_sport_history is invalid. Received: " + tag);
        }
        // Item layouts follow the same rule: R.layout.item_alarm maps to 67, and the tag must be
        // layout/item_alarm_0.
        case  LAYOUT_ITEMALARM: {
          if ("layout/item_alarm_0".equals(tag)) {
            return new ItemAlarmBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_alarm is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFAQLAYOUT: {
          if ("layout/item_faq_layout_0".equals(tag)) {
            return new ItemFaqLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_faq_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRUN: {
          if ("layout/item_run_0".equals(tag)) {
            return new ItemRunBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_run is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSCANWATCH: {
          if ("layout/item_scan_watch_0".equals(tag)) {
            return new ItemScanWatchBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_scan_watch is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTRECORDLAYOUT: {
          if ("layout/item_sport_record_layout_0".equals(tag)) {
            return new ItemSportRecordLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sport_record_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSPORTWATCHHISTORY: {
          if ("layout/item_sport_watch_history_0".equals(tag)) {
            return new ItemSportWatchHistoryBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for item_sport_watch_history is invalid. Received: " + tag);
        }
        // The title-view layouts, 73 to 75, come last both in numbering and in this switch.
        case  LAYOUT_LOGINTITLEVIEW: {
          if ("layout/login_title_view_0".equals(tag)) {
            return new LoginTitleViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for login_title_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NOBINDVMTITLEVIEW: {
          if ("layout/no_bind_vm_title_view_0".equals(tag)) {
            return new NoBindVmTitleViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for no_bind_vm_title_view is invalid. Received: " + tag);
        }
        // Case 75 is the highest number and no stored number exceeds it, so every positive lookup
        // result has a case in one of the two switches.
        case  LAYOUT_SPORTTITLEVIEW: {
          if ("layout/sport_title_view_0".equals(tag)) {
            return new SportTitleViewBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for sport_title_view is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids absent from INTERNAL_LAYOUT_ID_LOOKUP reach this line, because every known
    // number is handled by a case that returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose content has more than one root view. A null or empty array gives
   * null at once. For a known id the first view's tag must be non-null, but no case here builds a
   * binding, so the method returns null for every input that does not throw.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checking the array first keeps views[0] below from throwing ArrayIndexOutOfBoundsException
    // or NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view method, where 0 stands for an unknown layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached for unknown ids, and for known ids whose first view has a non-null tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string such as layout/item_run_0 becomes
   * R.layout.item_run. Null and unknown tags both give 0, the same value SparseIntArray returns
   * for missing keys, so throughout this class 0 means no layout.
   */
  @Override
  public final int getLayoutId(String tag) {
    // HashMap.get would accept null as well, but returning here makes null give 0 without a map
    // lookup.
    if (tag == null) {
      return 0;
    }
    // Integer rather than int, so a missing key comes back as null instead of failing on unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only on the non-null branch. Keys must match exactly, so a tag with another
    // suffix, such as layout/item_run_1, returns 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a binding-variable id to its name through InnerBrLookup. 0 gives _all, 13 gives vm,
   * and any id outside 0 to 13 gives null because SparseArray.get returns null for a missing key.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    // No default is substituted, so callers receive null directly for ids not in the table.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list of six mappers from other modules, built fresh on each call, so changing
   * the returned list has no effect on later calls. Layouts and variable ids from those modules
   * are not answered by this class.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // A capacity of 6 matches the six add calls, so the list is never resized.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    // Each entry is a newly constructed instance, so no mapper object is shared between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.evnenex.datastore.DataBinderMapperImpl());
    result.add(new com.kunminx.architecture.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_recyclerview.DataBinderMapperImpl());
    result.add(new com.kunminx.binding_state.DataBinderMapperImpl());
    result.add(new com.kunminx.strictdatabinding.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names of binding variables keyed by integer id, covering 0 to 13 with no gaps; the capacity of
   * 14 equals the number of entries. As a static nested class it is initialised on first use,
   * which happens at the first convertBrIdToString call or the first direct read of sKeys.
   */
  public static final class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is named _all. The other thirteen names follow in ascending id order, which is also
      // alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "alarmEntity");
      sKeys.put(3, "click");
      sKeys.put(4, "deviceData");
      sKeys.put(5, "deviceFunction");
      sKeys.put(6, "deviceVm");
      sKeys.put(7, "navBarClick");
      sKeys.put(8, "navBarState");
      sKeys.put(9, "onCheckedChange");
      sKeys.put(10, "recordVm");
      sKeys.put(11, "state");
      sKeys.put(12, "urlPath");
      sKeys.put(13, "vm");
    }
  }

  /**
   * Maps tag strings to R.layout ids, the reverse of the tag tests in getDataBinder. Every key
   * here is also the literal expected in the matching switch case, so the two must change
   * together. HashMap(75) with the default load factor of 0.75 rounds up to 128 buckets with a
   * resize threshold of 96, so the 75 entries fit without rehashing.
   */
  public static final class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(75);

    static {
      // Values use the fully qualified R class of this package. Keys follow the pattern
      // layout/<name>_0, in the same order as the numbered constants.
      sKeys.put("layout/activity_aiwatich_dial_0", com.evnenex.iot.fit.R.layout.activity_aiwatich_dial);
      sKeys.put("layout/activity_alarm_0", com.evnenex.iot.fit.R.layout.activity_alarm);
      sKeys.put("layout/activity_base_data_0", com.evnenex.iot.fit.R.layout.activity_base_data);
      sKeys.put("layout/activity_bright_time_0", com.evnenex.iot.fit.R.layout.activity_bright_time);
      sKeys.put("layout/activity_change_pwd_0", com.evnenex.iot.fit.R.layout.activity_change_pwd);
      sKeys.put("layout/activity_custom_dial_0", com.evnenex.iot.fit.R.layout.activity_custom_dial);
      sKeys.put("layout/activity_disturb_0", com.evnenex.iot.fit.R.layout.activity_disturb);
      sKeys.put("layout/activity_edit_nick_name_0", com.evnenex.iot.fit.R.layout.activity_edit_nick_name);
      sKeys.put("layout/activity_faqactivity_0", com.evnenex.iot.fit.R.layout.activity_faqactivity);
      sKeys.put("layout/activity_faqone_0", com.evnenex.iot.fit.R.layout.activity_faqone);
      sKeys.put("layout/activity_feekback_0", com.evnenex.iot.fit.R.layout.activity_feekback);
      sKeys.put("layout/activity_forget_password_0", com.evnenex.iot.fit.R.layout.activity_forget_password);
      sKeys.put("layout/activity_health_connect_auth_0", com.evnenex.iot.fit.R.layout.activity_health_connect_auth);
      sKeys.put("layout/activity_image_watch_face_0", com.evnenex.iot.fit.R.layout.activity_image_watch_face);
      sKeys.put("layout/activity_login_0", com.evnenex.iot.fit.R.layout.activity_login);
      sKeys.put("layout/activity_main_0", com.evnenex.iot.fit.R.layout.activity_main);
      sKeys.put("layout/activity_more_0", com.evnenex.iot.fit.R.layout.activity_more);
      sKeys.put("layout/activity_permission_manager_0", com.evnenex.iot.fit.R.layout.activity_permission_manager);
      sKeys.put("layout/activity_permissions_rationale_0", com.evnenex.iot.fit.R.layout.activity_permissions_rationale);
      sKeys.put("layout/activity_privacy_0", com.evnenex.iot.fit.R.layout.activity_privacy);
      sKeys.put("layout/activity_register_0", com.evnenex.iot.fit.R.layout.activity_register);
      sKeys.put("layout/activity_remind_setting_0", com.evnenex.iot.fit.R.layout.activity_remind_setting);
      sKeys.put("layout/activity_remind_setting_time_0", com.evnenex.iot.fit.R.layout.activity_remind_setting_time);
      sKeys.put("layout/activity_scan_device_0", com.evnenex.iot.fit.R.layout.activity_scan_device);
      sKeys.put("layout/activity_set_distance_0", com.evnenex.iot.fit.R.layout.activity_set_distance);
      sKeys.put("layout/activity_set_target_0", com.evnenex.iot.fit.R.layout.activity_set_target);
      sKeys.put("layout/activity_show_gps_record_map_0", com.evnenex.iot.fit.R.layout.activity_show_gps_record_map);
      sKeys.put("layout/activity_skin_color_0", com.evnenex.iot.fit.R.layout.activity_skin_color);
      sKeys.put("layout/activity_splash_0", com.evnenex.iot.fit.R.layout.activity_splash);
      sKeys.put("layout/activity_sport_0", com.evnenex.iot.fit.R.layout.activity_sport);
      sKeys.put("layout/activity_sport_new_0", com.evnenex.iot.fit.R.layout.activity_sport_new);
      sKeys.put("layout/activity_sport_setting_0", com.evnenex.iot.fit.R.layout.activity_sport_setting);
      sKeys.put("layout/activity_sport_target_0", com.evnenex.iot.fit.R.layout.activity_sport_target);
      sKeys.put("layout/activity_stress_setting_0", com.evnenex.iot.fit.R.layout.activity_stress_setting);
      sKeys.put("layout/activity_stress_tip_0", com.evnenex.iot.fit.R.layout.activity_stress_tip);
      sKeys.put("layout/activity_temperature_set_0", com.evnenex.iot.fit.R.layout.activity_temperature_set);
      sKeys.put("layout/activity_third_service_0", com.evnenex.iot.fit.R.layout.activity_third_service);
      sKeys.put("layout/activity_user_info_0", com.evnenex.iot.fit.R.layout.activity_user_info);
      sKeys.put("layout/activity_wechat_login_0", com.evnenex.iot.fit.R.layout.activity_wechat_login);
      sKeys.put("layout/bn_title_view_0", com.evnenex.iot.fit.R.layout.bn_title_view);
      sKeys.put("layout/device_data_item_layout_0", com.evnenex.iot.fit.R.layout.device_data_item_layout);
      sKeys.put("layout/device_function_item_layout_0", com.evnenex.iot.fit.R.layout.device_function_item_layout);
      sKeys.put("layout/device_title_view_0", com.evnenex.iot.fit.R.layout.device_title_view);
      sKeys.put("layout/dialog_pic_upgrade_0", com.evnenex.iot.fit.R.layout.dialog_pic_upgrade);
      sKeys.put("layout/feedback_icon_item_layout_0", com.evnenex.iot.fit.R.layout.feedback_icon_item_layout);
      sKeys.put("layout/fragment_ai_watch_face_0", com.evnenex.iot.fit.R.layout.fragment_ai_watch_face);
      sKeys.put("layout/fragment_calorie_0", com.evnenex.iot.fit.R.layout.fragment_calorie);
      sKeys.put("layout/fragment_create_ai_dial_0", com.evnenex.iot.fit.R.layout.fragment_create_ai_dial);
      sKeys.put("layout/fragment_create_ai_dial_history_0", com.evnenex.iot.fit.R.layout.fragment_create_ai_dial_history);
      sKeys.put("layout/fragment_data_page_0", com.evnenex.iot.fit.R.layout.fragment_data_page);
      sKeys.put("layout/fragment_device_page_0", com.evnenex.iot.fit.R.layout.fragment_device_page);
      sKeys.put("layout/fragment_heart_rate_0", com.evnenex.iot.fit.R.layout.fragment_heart_rate);
      sKeys.put("layout/fragment_heart_rate_day_0", com.evnenex.iot.fit.R.layout.fragment_heart_rate_day);
      sKeys.put("layout/fragment_mine_page_0", com.evnenex.iot.fit.R.layout.fragment_mine_page);
      sKeys.put("layout/fragment_oxygen_day_0", com.evnenex.iot.fit.R.layout.fragment_oxygen_day);
      sKeys.put("layout/fragment_sleep_day_0", com.evnenex.iot.fit.R.layout.fragment_sleep_day);
      sKeys.put("layout/fragment_sleep_history_0", com.evnenex.iot.fit.R.layout.fragment_sleep_history);
      sKeys.put("layout/fragment_sport_0", com.evnenex.iot.fit.R.layout.fragment_sport);
      sKeys.put("layout/fragment_sport_date_record_0", com.evnenex.iot.fit.R.layout.fragment_sport_date_record);
      sKeys.put("layout/fragment_sport_history_record_0", com.evnenex.iot.fit.R.layout.fragment_sport_history_record);
      sKeys.put("layout/fragment_step_day_0", com.evnenex.iot.fit.R.layout.fragment_step_day);
      sKeys.put("layout/fragment_step_history_0", com.evnenex.iot.fit.R.layout.fragment_step_history);
      sKeys.put("layout/fragment_stress_data_0", com.evnenex.iot.fit.R.layout.fragment_stress_data);
      sKeys.put("layout/fragment_temperature_0", com.evnenex.iot.fit.R.layout.fragment_temperature);
      sKeys.put("layout/fragment_watch_sport_0", com.evnenex.iot.fit.R.layout.fragment_watch_sport);
      sKeys.put("layout/fragment_watch_sport_history_0", com.evnenex.iot.fit.R.layout.fragment_watch_sport_history);
      sKeys.put("layout/item_alarm_0", com.evnenex.iot.fit.R.layout.item_alarm);
      sKeys.put("layout/item_faq_layout_0", com.evnenex.iot.fit.R.layout.item_faq_layout);
      sKeys.put("layout/item_run_0", com.evnenex.iot.fit.R.layout.item_run);
      sKeys.put("layout/item_scan_watch_0", com.evnenex.iot.fit.R.layout.item_scan_watch);
      sKeys.put("layout/item_sport_record_layout_0", com.evnenex.iot.fit.R.layout.item_sport_record_layout);
      sKeys.put("layout/item_sport_watch_history_0", com.evnenex.iot.fit.R.layout.item_sport_watch_history);
      sKeys.put("layout/login_title_view_0", com.evnenex.iot.fit.R.layout.login_title_view);
      sKeys.put("layout/no_bind_vm_title_view_0", com.evnenex.iot.fit.R.layout.no_bind_vm_title_view);
      // Last of 75 entries, matching the size of INTERNAL_LAYOUT_ID_LOOKUP, so every layout there
      // also has a tag here.
      sKeys.put("layout/sport_title_view_0", com.evnenex.iot.fit.R.layout.sport_title_view);
    }
  }
}
