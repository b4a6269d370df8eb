// Stand-in for the vendor SDK's SPUtil (vendor AAR not available): the band SDK's settings in SharedPreferences.
package com.yc.pedometer.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.blankj.utilcode.util.Utils;

public class SPUtil {
    private static SPUtil instance;
    private final SharedPreferences sp;

    private SPUtil(Context context) {
        sp = (context != null ? context : Utils.getApp()).getSharedPreferences("band_sdk", Context.MODE_PRIVATE);
    }

    public static synchronized SPUtil getInstance(Context context) {
        if (instance == null) instance = new SPUtil(context);
        return instance;
    }

    private void put(String key, int value) { sp.edit().putInt(key, value).apply(); }

    private void put(String key, boolean value) { sp.edit().putBoolean(key, value).apply(); }

    private void put(String key, String value) { sp.edit().putString(key, value).apply(); }

    public void setMetriceUnit(boolean metric) { put("metric_unit", metric); }

    public void setSmsReceivedNumber(String number) { put("sms_received_number", number); }

    public void setBandLanguageType(int type) { put("band_language_type", type); }

    public void setDoNotDisturbFromHour(int hour) { put("dnd_from_hour", hour); }

    public void setDoNotDisturbFromMinute(int minute) { put("dnd_from_minute", minute); }

    public void setDoNotDisturbToHour(int hour) { put("dnd_to_hour", hour); }

    public void setDoNotDisturbToMinute(int minute) { put("dnd_to_minute", minute); }

    public void setDoNotDisturbMessageSwitch(boolean on) { put("dnd_message_switch", on); }

    public void setDoNotDisturbMotorSwitch(boolean on) { put("dnd_motor_switch", on); }

    public void setDoNotDisturbTimeSwitch(boolean on) { put("dnd_time_switch", on); }

    public boolean getEndCallSwitch() { return sp.getBoolean("end_call_switch", false); }

    public void setEndCallSwitch(boolean on) { put("end_call_switch", on); }

    public int getMaxCommunicationLength() { return sp.getInt("max_communication_length", 20); }

    public boolean getBleConnectStatus() { return sp.getBoolean("ble_connect_status", false); }

    public String getLocalWatchList() { return sp.getString("local_watch_list", ""); }

    public void setLocalWatchList(String json) { put("local_watch_list", json); }

    public String getResolutionWidthHeight() { return sp.getString("resolution_width_height", ""); }

    /** Screen width and height, read from the stored "W*H" resolution; 0 while none is stored. */
    public int getResolutionWidth() { return resolutionPart(0); }

    public int getResolutionHeight() { return resolutionPart(1); }

    private int resolutionPart(int i) {
        String[] parts = getResolutionWidthHeight().split("\\*");
        return parts.length == 2 ? Integer.parseInt(parts[i].trim()) : 0;
    }

    public String getDialMaxDataSize() { return sp.getString("dial_max_data_size", ""); }

    public int getDialScreenCompatibleLevel() { return sp.getInt("dial_screen_compatible_level", 0); }

    public int getSportManagementShowMaxSports() { return sp.getInt("sport_management_show_max_sports", 0); }

    public int getSportManagementShowMinSports() { return sp.getInt("sport_management_show_min_sports", 0); }

    public void setSportManagementShowMaxSports(int max) { put("sport_management_show_max_sports", max); }

    public void setSportManagementShowMinSports(int min) { put("sport_management_show_min_sports", min); }

    public String getSportManagementSupLists() { return sp.getString("sport_management_sup_lists", ""); }

    public void setSportManagementSupLists(String list) { put("sport_management_sup_lists", list); }

    public void setSportManagementSelectedSports(String list) { put("sport_management_selected_sports", list); }

    /** The band's five supported-sport bit masks, as the band SDK stores them when the band reports them. */
    public int getBandSupportSports1() { return sp.getInt("band_support_sports_1", 0); }

    public int getBandSupportSports2() { return sp.getInt("band_support_sports_2", 0); }

    public int getBandSupportSports3() { return sp.getInt("band_support_sports_3", 0); }

    public int getBandSupportSports4() { return sp.getInt("band_support_sports_4", 0); }

    public int getBandSupportSports5() { return sp.getInt("band_support_sports_5", 0); }
}
